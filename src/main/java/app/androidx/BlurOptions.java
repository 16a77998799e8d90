/*
 * Plain holder for blur settings that Gson fills from JSON keys named in the annotations, exposing
 * each field through a getter and setter pair with no checks or derived values.
 */
package app.androidx;

import com.google.gson.annotations.SerializedName;

public class BlurOptions {
    @SerializedName("center")
    public Center center;
    @SerializedName("motionAngle")
    public int motionAngle;
    /**
     * Boxed, so it stays null when the JSON omits the key, unlike the primitive fields, which keep
     * zero or false.
     */
    @SerializedName("radius")
    public Float radius;
    @SerializedName("enabled")
    public boolean enabled;
    @SerializedName("blurType")
    public String blurType;

    public String getBlurType() {
        return this.blurType;
    }

    public Center getCenter() {
        return this.center;
    }

    public int getMotionAngle() {
        return this.motionAngle;
    }

    public Float getRadius() {
        return this.radius;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setBlurType(String blurType) {
        this.blurType = blurType;
    }

    public void setCenter(Center center) {
        this.center = center;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMotionAngle(int motionAngle) {
        this.motionAngle = motionAngle;
    }

    public void setRadius(Float radius) {
        this.radius = radius;
    }
}
