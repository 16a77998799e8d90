package com.calrovan.editor.ui.batchmode.data

import android.os.Parcel
import android.os.Parcelable
import com.calrovan.editor.detail.bean.GraphicRecord

/**
 * The edit history ([recordBack], oldest first) of the batch photo with [id].
 */
class BatchModeGraphicRecord(var id: String, var recordBack: ArrayList<GraphicRecord>) : Parcelable {

    /** A deep copy, so that one photo's layers can change without touching another's. */
    val graphicRecordValue: BatchModeGraphicRecord
        get() {
            val parcel = Parcel.obtain()
            try {
                writeToParcel(parcel, 0)
                parcel.setDataPosition(0)
                return createFromParcel(parcel)
            } finally {
                parcel.recycle()
            }
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeTypedList(recordBack)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BatchModeGraphicRecord> {
        override fun createFromParcel(parcel: Parcel): BatchModeGraphicRecord =
            BatchModeGraphicRecord(parcel.readString()!!, parcel.createTypedArrayList(GraphicRecord)!!)

        override fun newArray(size: Int): Array<BatchModeGraphicRecord?> = arrayOfNulls(size)
    }
}
