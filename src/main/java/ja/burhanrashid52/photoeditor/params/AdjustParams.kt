/*
 * Holds ten colour adjustment values of a layer in mutable fields, with defaults that mean no
 * change: 0 for blend and the colour pair, 1 for the rest. They are read through m to v and
 * written through w to F. A second constructor and the companion's l build instances from the
 * arguments, each bit of a mask replacing one argument with the default or with a source
 * instance's value. writeToParcel and CREATOR write and read the fields in one fixed order.
 */
package ja.burhanrashid52.photoeditor.params

import android.os.Parcel
import android.os.Parcelable

/**
 * Colour adjustments of a layer. The tone values are factors around 1, opacity and blend run
 * from 0 to 1, and the colour pair holds the colour-shift slider value and its colour.
 */
data class AdjustParams(
    internal var blend: Float = 0f,
    internal var brightness: Float = 1f,
    internal var contrast: Float = 1f,
    internal var highlights: Float = 1f,
    internal var opacity: Float = 1f,
    internal var saturation: Float = 1f,
    internal var shadow: Float = 1f,
    internal var warmth: Float = 1f,
    internal var color: Int = 0,
    internal var colorValue: Int = 0
) : Parcelable {

    /**
     * Bits 1 to 512 match the ten values in parameter order; a set bit replaces that argument with
     * its default, so mask 3 gives blend 0 and brightness 1 whatever was passed.
     */
    constructor(
        blend: Float, brightness: Float, contrast: Float, highlights: Float, opacity: Float,
        saturation: Float, shadow: Float, warmth: Float, color: Int, colorValue: Int, mask: Int, marker: Any?
    ) : this(
        if (mask and 1 != 0) 0f else blend,
        if (mask and 2 != 0) 1f else brightness,
        if (mask and 4 != 0) 1f else contrast,
        if (mask and 8 != 0) 1f else highlights,
        if (mask and 16 != 0) 1f else opacity,
        if (mask and 32 != 0) 1f else saturation,
        if (mask and 64 != 0) 1f else shadow,
        if (mask and 128 != 0) 1f else warmth,
        if (mask and 256 != 0) 0 else color,
        if (mask and 512 != 0) 0 else colorValue
    )

    /**
     * m to v return the fields as stored.
     */
    fun m(): Float = blend

    fun n(): Float = brightness

    fun o(): Int = color

    fun p(): Int = colorValue

    fun q(): Float = contrast

    fun r(): Float = highlights

    fun s(): Float = opacity

    fun t(): Float = saturation

    fun u(): Float = shadow

    fun v(): Float = warmth

    /**
     * w to F store the value as given, without clamping to the ranges above.
     */
    fun w(value: Float) {
        blend = value
    }

    fun x(value: Float) {
        brightness = value
    }

    fun y(value: Int) {
        color = value
    }

    fun z(value: Int) {
        colorValue = value
    }

    fun A(value: Float) {
        contrast = value
    }

    fun B(value: Float) {
        highlights = value
    }

    fun C(value: Float) {
        opacity = value
    }

    fun D(value: Float) {
        saturation = value
    }

    fun E(value: Float) {
        shadow = value
    }

    fun F(value: Float) {
        warmth = value
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The eight floats go as one array in constructor order, then color and colorValue;
     * createFromParcel reads them back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloatArray(floatArrayOf(blend, brightness, contrast, highlights, opacity, saturation, shadow, warmth))
        dest.writeInt(color)
        dest.writeInt(colorValue)
    }

    /**
     * With mask 5, l takes blend and contrast from source and the other eight values from the
     * arguments; mask 0 ignores source, and mask 1023 copies it whole.
     */
    companion object {
        /** Copies source; each set bit of mask keeps the source's value instead of the argument. */
        @JvmStatic
        fun l(
            source: AdjustParams, blend: Float, brightness: Float, contrast: Float, highlights: Float, opacity: Float,
            saturation: Float, shadow: Float, warmth: Float, color: Int, colorValue: Int, mask: Int, marker: Any?
        ) = AdjustParams(
            if (mask and 1 != 0) source.blend else blend,
            if (mask and 2 != 0) source.brightness else brightness,
            if (mask and 4 != 0) source.contrast else contrast,
            if (mask and 8 != 0) source.highlights else highlights,
            if (mask and 16 != 0) source.opacity else opacity,
            if (mask and 32 != 0) source.saturation else saturation,
            if (mask and 64 != 0) source.shadow else shadow,
            if (mask and 128 != 0) source.warmth else warmth,
            if (mask and 256 != 0) source.color else color,
            if (mask and 512 != 0) source.colorValue else colorValue
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<AdjustParams> {
            override fun createFromParcel(parcel: Parcel): AdjustParams {
                // Kotlin evaluates arguments left to right, so the first readInt gives color and
                // the second colorValue, matching the write order.
                val f = parcel.createFloatArray()!!
                return AdjustParams(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int) = arrayOfNulls<AdjustParams>(size)
        }
    }
}
