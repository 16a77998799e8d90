package app.androidx;

/**
 * Outline of a template element: colour, whether it is drawn and whether it is dashed.
 */
public final class StrokeStyle {
    private final int color;
    private final boolean enabled;
    private final boolean dashed;

    public StrokeStyle(int color, boolean enabled, boolean dashed) {
        this.color = color;
        this.enabled = enabled;
        this.dashed = dashed;
    }

    public int getColor() {
        return color;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDashed() {
        return dashed;
    }
}
