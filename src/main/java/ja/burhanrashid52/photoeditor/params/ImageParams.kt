/*
 * Carries the file paths of a layer's picture and the cut-out's bounds; GraphicParams reads them
 * to choose the file to draw and to tell the placeholder from the user's picture. a() gives a copy
 * with its own Rect, and the parcel code writes and reads the four fields in one order.
 */
package ja.burhanrashid52.photoeditor.params

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable

/**
 * The picture of a layer: the untouched source, the image shown (it may be an edited copy), the
 * trimmed cut-out and where that cut-out lies in the image.
 */
data class ImageParams(
    internal var source: String?,
    internal var path: String?,
    internal var transparentPath: String?,
    internal var rect: Rect?
) : Parcelable {

    /**
     * Rect is mutable, so it gets its own copy; the strings are immutable and can be shared.
     */
    fun a(): ImageParams = copy(rect = rect?.let { Rect(it) })

    fun h(): String? = path

    fun i(): String? = source

    fun j(): Rect? = rect

    fun k(): String? = transparentPath

    fun l(path: String?) {
        this.path = path
    }

    fun l(rect: Rect?) {
        this.rect = rect
    }

    fun m(source: String) {
        this.source = source
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
        dest.writeString(path)
        dest.writeString(transparentPath)
        // Rect is itself Parcelable, and a null rect is written and read back as null.
        dest.writeParcelable(rect, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageParams> {
            override fun createFromParcel(parcel: Parcel) = ImageParams(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(Rect::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<ImageParams>(size)
        }
    }
}
