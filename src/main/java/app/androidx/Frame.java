package app.androidx;

import com.google.gson.annotations.SerializedName;

/**
 * Box of a layer in a template's config, in canvas units, and its rotation in degrees.
 */
public class Frame {
    @SerializedName("x")
    public float x;
    @SerializedName("y")
    public float y;
    @SerializedName("width")
    public float width;
    @SerializedName("height")
    public float height;
    @SerializedName("rotation")
    public float rotation;

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public float getWidth() {
        return this.width;
    }

    public float getHeight() {
        return this.height;
    }

    public float getRotation() {
        return this.rotation;
    }
}
