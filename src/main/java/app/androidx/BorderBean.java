package app.androidx;

import com.google.gson.annotations.SerializedName;

/**
 * A text border in a template's config: colour text, width and whether it is drawn.
 */
public class BorderBean {
    @SerializedName("color")
    public String color;
    @SerializedName("width")
    public float width;
    @SerializedName("enabled")
    public boolean enabled;

    public BorderBean(String color, float width, boolean enabled) {
        this.color = color;
        this.width = width;
        this.enabled = enabled;
    }

    public String getColor() {
        return this.color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public float getWidth() {
        return this.width;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
