/*
 * Describes a layer's flips, tilts and tiling, all off or zero by default. The mask constructor
 * resets chosen arguments to those defaults, while g() takes chosen values from an existing
 * instance instead. Both use bit 1 for flipHorizontal, 2 for flipVertical, 4 for horizontal, 8 for
 * tile and 16 for vertical. The parcel code writes the two flips as 1 or 0, then horizontal, tile
 * and vertical in constructor order.
 */
package ja.burhanrashid52.photoeditor.params

import android.os.Parcel
import android.os.Parcelable

/**
 * Flips, 3D tilts in degrees (horizontal turns about the Y axis, vertical about the X axis) and
 * how many tiles repeat the layer around itself.
 */
data class TransformParams(
    internal var flipHorizontal: Boolean = false,
    internal var flipVertical: Boolean = false,
    internal var horizontal: Int = 0,
    internal var tile: Int = 0,
    internal var vertical: Int = 0
) : Parcelable {

    /**
     * Mask 12 (4 + 8) zeroes horizontal and tile and keeps the other three arguments; mask 31
     * gives a plain default transform.
     */
    constructor(flipHorizontal: Boolean, flipVertical: Boolean, horizontal: Int, tile: Int, vertical: Int, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) false else flipHorizontal,
        if (mask and 2 != 0) false else flipVertical,
        if (mask and 4 != 0) 0 else horizontal,
        if (mask and 8 != 0) 0 else tile,
        if (mask and 16 != 0) 0 else vertical
    )

    fun h(): Boolean = flipHorizontal

    fun i(): Boolean = flipVertical

    fun j(): Int = horizontal

    fun k(): Int = tile

    fun l(): Int = vertical

    fun m(value: Boolean) {
        flipHorizontal = value
    }

    fun n(value: Boolean) {
        flipVertical = value
    }

    fun o(value: Int) {
        horizontal = value
    }

    fun p(value: Int) {
        tile = value
    }

    fun q(value: Int) {
        vertical = value
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (flipHorizontal) 1 else 0)
        dest.writeInt(if (flipVertical) 1 else 0)
        dest.writeInt(horizontal)
        dest.writeInt(tile)
        dest.writeInt(vertical)
    }

    /**
     * In g(), mask 8 keeps source's tile and takes the flips and tilts from the arguments, so
     * tilts can change without touching the tiling.
     */
    companion object {
        /** Copies source; each set bit of mask keeps the source's value instead of the argument. */
        @JvmStatic
        fun g(
            source: TransformParams, flipHorizontal: Boolean, flipVertical: Boolean, horizontal: Int, tile: Int,
            vertical: Int, mask: Int, marker: Any?
        ) = TransformParams(
            if (mask and 1 != 0) source.flipHorizontal else flipHorizontal,
            if (mask and 2 != 0) source.flipVertical else flipVertical,
            if (mask and 4 != 0) source.horizontal else horizontal,
            if (mask and 8 != 0) source.tile else tile,
            if (mask and 16 != 0) source.vertical else vertical
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<TransformParams> {
            override fun createFromParcel(parcel: Parcel) = TransformParams(
                parcel.readInt() == 1, parcel.readInt() == 1, parcel.readInt(), parcel.readInt(), parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<TransformParams>(size)
        }
    }
}
