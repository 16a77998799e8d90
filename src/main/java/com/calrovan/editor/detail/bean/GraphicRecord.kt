/*
 * Carries an edit state across components by writing its six fields to a Parcel and reading them
 * back through CREATOR in the same order.
 */
package com.calrovan.editor.detail.bean

import android.os.Parcel
import android.os.Parcelable
import ja.burhanrashid52.photoeditor.params.GraphicParams

/**
 * One state of an edited picture: the output size, the template it came from and its layers.
 */
class GraphicRecord(
    val outPutWidth: Int,
    val outPutHeight: Int,
    val templateCategoryId: String,
    val templateId: String,
    val isPro: Boolean,
    val graphicParams: ArrayList<GraphicParams>
) : Parcelable {

    /**
     * The reads in createFromParcel must keep this exact order; swapping two writes would shift
     * every later field and misread them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(outPutWidth)
        parcel.writeInt(outPutHeight)
        parcel.writeString(templateCategoryId)
        parcel.writeString(templateId)
        // isPro travels as an int, 1 or 0, and createFromParcel turns it back into true only for
        // 1.
        parcel.writeInt(if (isPro) 1 else 0)
        parcel.writeList(graphicParams)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GraphicRecord> {
        /**
         * A null string for either id or the category would throw here because of the non-null
         * assertions.
         */
        override fun createFromParcel(parcel: Parcel): GraphicRecord = GraphicRecord(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() == 1,
            ArrayList<GraphicParams>().apply { parcel.readList(this, GraphicParams::class.java.classLoader) }
        )

        override fun newArray(size: Int): Array<GraphicRecord?> = arrayOfNulls(size)
    }
}
