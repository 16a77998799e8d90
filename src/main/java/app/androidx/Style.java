/*
 * Holds a text style as Gson fills it from a template config, one field per serialized key, with
 * getters that return the fields exactly as read. A key missing from the JSON leaves Java's
 * default: null for the strings and lists, 0 for the floats, so readers must allow for a zero font
 * size or a null list.
 */
package app.androidx;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Look of a text layer in a template's config.
 */
public class Style {
    @SerializedName("alignment")
    public String alignment;
    @SerializedName("font_size")
    public float fontSize;
    @SerializedName("text_color")
    public String textColor;
    @SerializedName("font_name")
    public String fontName;
    @SerializedName("font_family")
    public String fontFamily;
    /**
     * Stored in canvas units; TemplateFiles.getLetterSpacing divides it by fontSize to get em, so
     * 2 with a font size of 20 gives 0.1, and a font size of 0 gives 0.
     */
    @SerializedName("letter_spacing")
    public float letterSpacing;
    @SerializedName("line_height")
    public float lineHeight;
    @SerializedName("borders")
    public List<BorderBean> borders;
    @SerializedName("shadows")
    public List<TextColorBean> shadows;
    /** The text's background colour with its alpha ("0xAARRGGBB"); none when absent. */
    @SerializedName("background_color")
    public String backgroundColor;

    public String getAlignment() {
        return this.alignment;
    }

    public float getFontSize() {
        return this.fontSize;
    }

    public String getTextColor() {
        return this.textColor;
    }

    public String getFontName() {
        return this.fontName;
    }

    public String getFontFamily() {
        return this.fontFamily;
    }

    public float getLetterSpacing() {
        return this.letterSpacing;
    }

    public float getLineHeight() {
        return this.lineHeight;
    }

    public List<BorderBean> getBorders() {
        return this.borders;
    }

    public List<TextColorBean> getShadows() {
        return this.shadows;
    }

    public String getBackgroundColor() {
        return this.backgroundColor;
    }
}
