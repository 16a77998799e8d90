/*
 * Holds, without change, where a template element sits and how it is styled. The constructor
 * stores each value as given, with no checks, and wraps the angle in a Rotation that getTransform
 * returns. The shadow list is stored by reference, so the caller's later changes to it show
 * through getShadows.
 */
package app.androidx;

import java.util.List;

/**
 * Place of a template element on its canvas (canvas size, position and size in canvas units),
 * with its outline, shadows and rotation.
 */
public final class ElementLayout {
    /**
     * The canvas size gives the units of x, y, width and height. For example, x 50 on a canvas 500
     * wide lies a tenth of the way across.
     */
    private final float canvasWidth;
    private final float canvasHeight;
    private final float x;
    private final float y;
    private final float width;
    private final float height;
    private final StrokeStyle stroke;
    private final List<ShadowStyle> shadows;
    private final Rotation transform;

    public ElementLayout(float canvasWidth, float canvasHeight, float x, float y, float width, float height,
                         StrokeStyle stroke, List<ShadowStyle> shadows, float rotation) {
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.stroke = stroke;
        this.shadows = shadows;
        // Only the angle goes into the Rotation, and the same Rotation instance is returned on
        // every call.
        this.transform = new Rotation(rotation);
    }

    public float getCanvasWidth() {
        return canvasWidth;
    }

    public float getCanvasHeight() {
        return canvasHeight;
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

    public StrokeStyle getStroke() {
        return stroke;
    }

    public List<ShadowStyle> getShadows() {
        return shadows;
    }

    public Rotation getTransform() {
        return transform;
    }

    /** Rotation of an element, in degrees. */
    public static final class Rotation {
        private final float rotation;

        public Rotation(float rotation) {
            this.rotation = rotation;
        }

        public float getRotation() {
            return rotation;
        }
    }
}
