/*
 * Holds a layer's reflection settings: off by default, with no gap and half opacity. e() builds a
 * new instance that takes chosen fields from an existing one, and the parcel code keeps the order
 * enabled, gap, opacity.
 */
package ja.burhanrashid52.photoeditor.params

import android.os.Parcel
import android.os.Parcelable

/** Mirror image under a layer: on/off, gap below the layer in pixels and opacity (0..1). */
data class ReflectionParams(
    internal var enabled: Boolean = false,
    internal var gap: Int = 0,
    internal var opacity: Float = 0.5f
) : Parcelable {

    fun f(): Float = opacity

    fun g(): Boolean = enabled

    fun h(): Int = gap

    fun i(value: Float) {
        opacity = value
    }

    fun j(value: Boolean) {
        enabled = value
    }

    fun k(value: Int) {
        gap = value
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as 1 or 0 because the reader compares the int with 1.
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeInt(gap)
        dest.writeFloat(opacity)
    }

    /**
     * In e(), mask 6 (bits 2 and 4) keeps source's gap and opacity and takes enabled from the
     * argument; mask 0 ignores source entirely.
     */
    companion object {
        /** Copies source; each set bit of mask keeps the source's value instead of the argument. */
        @JvmStatic
        fun e(source: ReflectionParams, enabled: Boolean, gap: Int, opacity: Float, mask: Int, marker: Any?) =
            ReflectionParams(
                if (mask and 1 != 0) source.enabled else enabled,
                if (mask and 2 != 0) source.gap else gap,
                if (mask and 4 != 0) source.opacity else opacity
            )

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReflectionParams> {
            override fun createFromParcel(parcel: Parcel) =
                ReflectionParams(parcel.readInt() == 1, parcel.readInt(), parcel.readFloat())

            override fun newArray(size: Int) = arrayOfNulls<ReflectionParams>(size)
        }
    }
}
