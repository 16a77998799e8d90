/*
 * Holds a text layer's string and style for drawing and parceling. The loaded Typeface sits
 * outside the constructor and is never written to the parcel. A copy() or a parcel round trip
 * therefore has a null typeface until B() sets one, which is why GraphicParams.a() copies it by
 * hand.
 */
package ja.burhanrashid52.photoeditor.params

import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable

/**
 * Text of a text layer and its style: size in pixels, line height, colour as "#AARRGGBB", optional
 * background colour and alpha, font name and file, letter spacing and gravity.
 */
data class TextParams @JvmOverloads constructor(
    internal var text: String = "",
    internal var size: Float = 0f,
    internal var lineHeight: Int = 0,
    internal var color: String = "#FFFFFFFF",
    internal var backgroundColor: Int? = null,
    internal var backgroundAlpha: Int? = null,
    internal var fontName: String? = null,
    internal var fontPath: String? = null,
    internal var letterSpacing: Float? = null,
    internal var gravity: Int? = null
) : Parcelable {

    /**
     * Not a constructor property, so equals and hashCode ignore it: two instances with the same
     * style compare equal whatever font object they hold.
     */
    @Transient
    internal var typeface: Typeface? = null

    fun l(): Int? = gravity

    fun n(): Float? = letterSpacing

    fun q(): String = color

    fun r(): String? = fontName

    fun y(text: String) {
        this.text = text
    }

    fun z(color: String) {
        this.color = color
    }

    fun A(fontName: String?) {
        this.fontName = fontName
    }

    fun B(typeface: Typeface?) {
        this.typeface = typeface
    }

    override fun describeContents(): Int = 0

    /**
     * The nullable Int and Float fields go through writeValue so null survives; CREATOR casts them
     * back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeFloat(size)
        dest.writeInt(lineHeight)
        dest.writeString(color)
        dest.writeValue(backgroundColor)
        dest.writeValue(backgroundAlpha)
        dest.writeString(fontName)
        dest.writeString(fontPath)
        dest.writeValue(letterSpacing)
        dest.writeValue(gravity)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TextParams> {
            override fun createFromParcel(parcel: Parcel): TextParams {
                val loader = TextParams::class.java.classLoader
                // Null strings come back as the defaults, empty text and opaque white, because the
                // constructor needs non-null text and colour.
                return TextParams(
                    parcel.readString() ?: "", parcel.readFloat(), parcel.readInt(), parcel.readString() ?: "#FFFFFFFF",
                    parcel.readValue(loader) as Int?, parcel.readValue(loader) as Int?, parcel.readString(),
                    parcel.readString(), parcel.readValue(loader) as Float?, parcel.readValue(loader) as Int?
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<TextParams>(size)
        }
    }
}
