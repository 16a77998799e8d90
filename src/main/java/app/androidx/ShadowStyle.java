package app.androidx;

/**
 * Shadow of a template element: offset in canvas units, colour, blur radius, spread, whether it is
 * drawn and its opacity from 0 to 1.
 */
public final class ShadowStyle {
    private final float offsetX;
    private final float offsetY;
    private final int color;
    private final int blur;
    private final float spread;
    private final boolean enabled;
    private final float opacity;

    public ShadowStyle(float offsetX, float offsetY, int color, int blur, float spread, boolean enabled, float opacity) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.color = color;
        this.blur = blur;
        this.spread = spread;
        this.enabled = enabled;
        this.opacity = opacity;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public int getColor() {
        return color;
    }

    public int getBlur() {
        return blur;
    }

    public float getSpread() {
        return spread;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public float getOpacity() {
        return opacity;
    }
}
