package app.androidx;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An image layer in a template's config. Its picture is the PNG beside the config whose name,
 * before "@" and the extension, is the layer's name.
 */
public class ShapeBean {
    @SerializedName("name")
    public String name;
    @SerializedName("level")
    public int level;
    @SerializedName("frame")
    public Frame frame;
    @SerializedName("fill")
    public Fill fill;
    @SerializedName("stroke")
    public Transform stroke;

    public String getName() {
        return this.name;
    }

    public int getLevel() {
        return this.level;
    }

    public Frame getFrame() {
        return this.frame;
    }

    public Fill getFill() {
        return this.fill == null ? new Fill() : this.fill;
    }

    public Transform getStroke() {
        return this.stroke == null ? new Transform() : this.stroke;
    }

    /** Shadows of the layer's picture. */
    public static class Fill {
        @SerializedName("shadows")
        public List<TextColorBean> shadows;

        public List<TextColorBean> getShadows() {
            return this.shadows;
        }
    }
}
