package com.calrovan.editor.billing.data

import android.os.Parcel
import android.os.Parcelable

/** A subscription product offered for sale, with its store price once the store has given it. */
data class SkuItem(
    val skuId: String,
    val price: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(skuId)
        parcel.writeString(price)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SkuItem> {
        override fun createFromParcel(parcel: Parcel): SkuItem = SkuItem(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<SkuItem?> = arrayOfNulls(size)
    }
}
