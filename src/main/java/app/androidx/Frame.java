package app.androidx;

import com.google.gson.annotations.SerializedName;

/**
 * Box of a layer in a template's config, in canvas units.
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
}
