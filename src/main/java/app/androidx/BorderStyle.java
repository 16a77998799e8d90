package app.androidx;

/**
 * Outline of a template text: colour text, width and whether it is drawn.
 */
public final class BorderStyle {
    private final String color;
    private final float width;
    private final boolean enabled;

    public BorderStyle(String color, float width, boolean enabled) {
        this.color = color;
        this.width = width;
        this.enabled = enabled;
    }

    public String getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
