package com.calrovan.editor.ui.scan.data

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable

/**
 * A cut-out trimmed to its subject: the PNG at [path] and the [rect] it covers in the source photo.
 */
data class TransparentResult(val path: String, val rect: Rect) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeParcelable(rect, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TransparentResult> {
        override fun createFromParcel(parcel: Parcel): TransparentResult =
            TransparentResult(parcel.readString()!!, parcel.readParcelable(Rect::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<TransparentResult?> = arrayOfNulls(size)
    }
}
