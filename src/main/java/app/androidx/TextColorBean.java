/*
 * Gson fills each field from the config key named in its SerializedName, and the getters only read
 * them back. A key missing from the JSON keeps the Java default: a null colour, zero offsets, blur
 * and spread, and enabled false, so that shadow counts as switched off.
 */
package app.androidx;

import com.google.gson.annotations.SerializedName;

/**
 * A shadow in a template's config: colour text, offset, blur radius and spread.
 */
public class TextColorBean {
    @SerializedName("color")
    public String color;
    @SerializedName("dx")
    public float dx;
    @SerializedName("dy")
    public float dy;
    @SerializedName("blur")
    public int blur;
    @SerializedName("spread")
    public float spread;
    @SerializedName("enabled")
    public boolean enabled;

    public String getColor() {
        return this.color;
    }

    public float getDx() {
        return this.dx;
    }

    public float getDy() {
        return this.dy;
    }

    public int getBlur() {
        return this.blur;
    }

    public float getSpread() {
        return this.spread;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
