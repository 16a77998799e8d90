/*
 * Describes one shadow of a layer, defaulting to black, 10 px to the right, 50 percent opacity and
 * no stretch or skew; a layer holds a list of these. One secondary constructor takes only blur and
 * the on flag. The other takes every field but enabled, plus a bitmask choosing which arguments
 * give way to defaults. Parceling writes all nine fields, spread included, in declaration order.
 */
package ja.burhanrashid52.photoeditor.params

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

/**
 * One shadow of a layer: blur and opacity (percent), colour, offset in pixels, spread, and the
 * 3D cast: scaleY stretches it (negative values mirror it below the layer) and skewX leans it.
 */
data class ShadowParams(
    internal var blur: Int,
    internal var color: Int = Color.BLACK,
    internal var offsetX: Float = 10f,
    internal var offsetY: Float = 0f,
    internal var spread: Float = 0f,
    internal var opacity: Int = 50,
    internal var scaleY: Float = 1f,
    internal var skewX: Float = 0f,
    internal var enabled: Boolean = true
) : Parcelable {

    /**
     * Every field but blur and enabled takes its default, so ShadowParams(8, true) is a black
     * shadow 10 px to the right at 50 percent.
     */
    constructor(blur: Int, on: Boolean) : this(blur, enabled = on)

    /**
     * Bits 2 to 128 reset color, offsetX, offsetY, spread, opacity, scaleY and skewX in that
     * order. Enabled is not a parameter and stays true. For example, mask 34 (2 + 32) gives black
     * at 50 percent opacity.
     */
    constructor(
        blur: Int, color: Int, offsetX: Float, offsetY: Float, spread: Float, opacity: Int, scaleY: Float,
        skewX: Float, mask: Int, marker: Any?
    ) : this(
        blur,
        if (mask and 2 != 0) Color.BLACK else color,
        if (mask and 4 != 0) 10f else offsetX,
        if (mask and 8 != 0) 0f else offsetY,
        if (mask and 16 != 0) 0f else spread,
        if (mask and 32 != 0) 50 else opacity,
        if (mask and 64 != 0) 1f else scaleY,
        if (mask and 128 != 0) 0f else skewX
    )

    fun k(): Int = blur

    fun l(): Int = color

    fun m(): Boolean = enabled

    fun n(): Float = offsetX

    fun o(): Float = offsetY

    fun p(): Int = opacity

    fun q(): Float = scaleY

    fun r(): Float = skewX

    fun s(value: Int) {
        blur = value
    }

    fun t(value: Int) {
        color = value
    }

    fun u(value: Boolean) {
        enabled = value
    }

    fun v(value: Float) {
        offsetX = value
    }

    fun w(value: Float) {
        offsetY = value
    }

    fun x(value: Int) {
        opacity = value
    }

    fun y(value: Float) {
        scaleY = value
    }

    fun z(value: Float) {
        skewX = value
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(blur)
        dest.writeInt(color)
        dest.writeFloat(offsetX)
        dest.writeFloat(offsetY)
        dest.writeFloat(spread)
        dest.writeInt(opacity)
        dest.writeFloat(scaleY)
        dest.writeFloat(skewX)
        dest.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShadowParams> {
            override fun createFromParcel(parcel: Parcel) = ShadowParams(
                parcel.readInt(), parcel.readInt(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(),
                parcel.readInt(), parcel.readFloat(), parcel.readFloat(), parcel.readInt() == 1
            )

            override fun newArray(size: Int) = arrayOfNulls<ShadowParams>(size)
        }
    }
}
