package com.calrovan.editor.ui.scan.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Result of cutting a subject out of a photo: the [source] photo, the full-size cut-out at
 * [imagePath] and the cut-out trimmed to the subject ([transparentResult]).
 */
data class ScanResult(
    val source: String,
    val imagePath: String,
    var transparentResult: TransparentResult
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeString(imagePath)
        transparentResult.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ScanResult> {
        override fun createFromParcel(parcel: Parcel): ScanResult =
            ScanResult(parcel.readString()!!, parcel.readString()!!, TransparentResult.createFromParcel(parcel))

        override fun newArray(size: Int): Array<ScanResult?> = arrayOfNulls(size)
    }
}
