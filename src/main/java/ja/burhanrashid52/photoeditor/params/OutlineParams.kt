/*
 * Describes the outline drawn around a layer, defaulting to width 20, no blur and white. Two
 * helpers build new instances from a bitmask: the mask constructor swaps chosen arguments for
 * these defaults, and f() swaps them for another instance's values. Parceling writes enabled as 1
 * or 0, then width, blur and color.
 */
package ja.burhanrashid52.photoeditor.params

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

/** Outline around a layer's shape: on/off, width and blur in pixels, and colour. */
data class OutlineParams(
    internal var enabled: Boolean,
    internal var width: Int = 20,
    internal var blur: Int = 0,
    internal var color: Int = Color.WHITE
) : Parcelable {

    /**
     * Bits 2, 4 and 8 reset width, blur and color; enabled has no bit. For example, mask 6 gives
     * width 20 and blur 0 while keeping the given enabled and color.
     */
    constructor(enabled: Boolean, width: Int, blur: Int, color: Int, mask: Int, marker: Any?) : this(
        enabled,
        if (mask and 2 != 0) 20 else width,
        if (mask and 4 != 0) 0 else blur,
        if (mask and 8 != 0) Color.WHITE else color
    )

    fun g(): Int = blur

    fun h(): Int = color

    fun i(): Boolean = enabled

    fun j(): Int = width

    fun k(value: Int) {
        blur = value
    }

    fun l(value: Int) {
        color = value
    }

    fun m(value: Boolean) {
        enabled = value
    }

    fun n(value: Int) {
        width = value
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeInt(width)
        dest.writeInt(blur)
        dest.writeInt(color)
    }

    /**
     * In f(), mask 5 (bits 1 and 4) takes enabled and blur from source and width and color from
     * the arguments.
     */
    companion object {
        /** Copies source; each set bit of mask keeps the source's value instead of the argument. */
        @JvmStatic
        fun f(source: OutlineParams, enabled: Boolean, width: Int, blur: Int, color: Int, mask: Int, marker: Any?) =
            OutlineParams(
                if (mask and 1 != 0) source.enabled else enabled,
                if (mask and 2 != 0) source.width else width,
                if (mask and 4 != 0) source.blur else blur,
                if (mask and 8 != 0) source.color else color
            )

        @JvmField
        val CREATOR = object : Parcelable.Creator<OutlineParams> {
            override fun createFromParcel(parcel: Parcel) =
                OutlineParams(parcel.readInt() == 1, parcel.readInt(), parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<OutlineParams>(size)
        }
    }
}
