/*
 * An immutable set of text look values. The constructor stores all eleven and each has only a
 * getter, so a changed style needs a new instance. TemplateTextLayerDrawer reads the size, colour
 * and font name.
 */
package app.androidx;

/**
 * Look of a template text: size in canvas units, colour text, font, gravities, letter spacing in
 * em, line height, outline, and background colour and alpha (0 and 0 for none).
 */
public final class TextStyle {
    private final float fontSize;
    private final String color;
    private final String fontName;
    private final int horizontalGravity;
    private final int verticalGravity;
    private final String fontFamily;
    private final float letterSpacing;
    private final float lineHeight;
    private final BorderStyle outline;
    private final int backgroundColor;
    private final int backgroundAlpha;

    /**
     * Neighbouring parameters share types: the two gravities, letter spacing and line height, and
     * background colour and alpha. Swapped arguments still compile, so callers must keep this
     * order.
     */
    public TextStyle(float fontSize, String color, String fontName, int horizontalGravity, int verticalGravity,
                     String fontFamily, float letterSpacing, float lineHeight, BorderStyle outline,
                     int backgroundColor, int backgroundAlpha) {
        this.fontSize = fontSize;
        this.color = color;
        this.fontName = fontName;
        this.horizontalGravity = horizontalGravity;
        this.verticalGravity = verticalGravity;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.outline = outline;
        this.backgroundColor = backgroundColor;
        this.backgroundAlpha = backgroundAlpha;
    }

    public float getFontSize() {
        return fontSize;
    }

    /**
     * TemplateTextLayerDrawer's constructor passes this straight to Color.parseColor without a
     * catch, so text that parseColor rejects throws there.
     */
    public String getColor() {
        return color;
    }

    /**
     * TemplateTextLayerDrawer resolves this through TemplateFiles.resolvePath. A null name, or a
     * path to no existing file, keeps the default typeface.
     */
    public String getFontName() {
        return fontName;
    }

    public int getHorizontalGravity() {
        return horizontalGravity;
    }

    public int getVerticalGravity() {
        return verticalGravity;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public BorderStyle getOutline() {
        return outline;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBackgroundAlpha() {
        return backgroundAlpha;
    }
}
