package com.calrovan.editor.temlpate.viewdata

import android.os.Parcel
import android.os.Parcelable

/**
 * A template of the catalogue. [aspectRatio] reads "W*H". [proType] "1" marks a pro template.
 * The classic templates the app builds itself have no images: they keep their background colour
 * (an int as text) in [imageUrl] and [zipUrl].
 */
class TemplateData(
    val templateCategoryId: String,
    val id: String,
    val name: String,
    val sort: Long,
    val version: String?,
    val imageUrl: String?,
    val zipUrl: String?,
    val aspectRatio: String,
    val proType: String?
) : Parcelable {

    val isPro: Boolean
        get() = proType == "1"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(templateCategoryId)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeLong(sort)
        parcel.writeString(version)
        parcel.writeString(imageUrl)
        parcel.writeString(zipUrl)
        parcel.writeString(aspectRatio)
        parcel.writeString(proType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TemplateData> {
        override fun createFromParcel(parcel: Parcel): TemplateData = TemplateData(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<TemplateData?> = arrayOfNulls(size)
    }
}
