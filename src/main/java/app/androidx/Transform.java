package app.androidx;

import com.google.gson.annotations.SerializedName;

/**
 * Outline of a layer in a template's config: its colour (an int), whether it is drawn and whether
 * it is dashed.
 */
public class Transform {
    @SerializedName("color")
    public int color;
    @SerializedName("enabled")
    public boolean enabled;
    @SerializedName("dashed")
    public boolean dashed;

    public int getColor() {
        return this.color;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isDashed() {
        return this.dashed;
    }
}
