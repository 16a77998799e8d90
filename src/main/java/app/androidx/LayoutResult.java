package app.androidx;

/**
 * A box on the canvas: position of its top-left corner and size.
 */
public final class LayoutResult {
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public LayoutResult(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
