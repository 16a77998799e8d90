/*
 * Holds one batch photo's source, size and progress through cutting out and templating, and
 * flattens it to a Parcel for passing between screens. writeToParcel and createFromParcel must
 * keep the same field order: the five constructor values first, then state, scan result, both file
 * paths, edit history, layers and the animation flag. Files travel as path strings, and a null
 * file comes back as null.
 */
package com.calrovan.editor.ui.batchmode.data

import android.os.Parcel
import android.os.Parcelable
import com.calrovan.editor.ui.scan.data.ScanResult
import ja.burhanrashid52.photoeditor.params.GraphicParams
import java.io.File

/**
 * A photo of the batch screen, from the picked [uri] to its cut-out and template layers.
 */
class BatchPhoto(
    val uri: String,
    val id: String,
    val width: Int,
    val height: Int,
    val ratio: Float
) : Parcelable {

    /** -1 not cut out yet, 0 cutting out, 1 cut out, 2 failed, 3 waiting for a subscription. */
    var currentType = -1
    var batchResult: ScanResult? = null
    @Transient
    var cutoutFile: File? = null
    @Transient
    var maskFile: File? = null
    var graphicRecord: BatchModeGraphicRecord? = null
    /** The layers of the photo in the chosen template. */
    var bitmapSubject: ArrayList<GraphicParams>? = null
    var isResultAnimated = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uri)
        parcel.writeString(id)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeFloat(ratio)
        parcel.writeInt(currentType)
        parcel.writeParcelable(batchResult, flags)
        // The Files are written as plain paths even though they are marked @Transient, so they
        // survive parcelling.
        parcel.writeString(cutoutFile?.path)
        parcel.writeString(maskFile?.path)
        parcel.writeParcelable(graphicRecord, flags)
        // writeValue tags the list with its type so readValue can rebuild it; each element must be
        // a type a Parcel can write.
        parcel.writeValue(bitmapSubject)
        // Booleans travel as an int, 1 for true; any other value reads back as false.
        parcel.writeInt(if (isResultAnimated) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BatchPhoto> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): BatchPhoto =
            BatchPhoto(parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readFloat()).apply {
                // Nested Parcelables are loaded with this class's loader.
                val loader = BatchPhoto::class.java.classLoader
                currentType = parcel.readInt()
                batchResult = parcel.readParcelable(loader)
                cutoutFile = parcel.readString()?.let { File(it) }
                maskFile = parcel.readString()?.let { File(it) }
                graphicRecord = parcel.readParcelable(loader)
                // The cast back to a list of GraphicParams is unchecked.
                bitmapSubject = parcel.readValue(loader) as ArrayList<GraphicParams>?
                isResultAnimated = parcel.readInt() == 1
            }

        override fun newArray(size: Int): Array<BatchPhoto?> = arrayOfNulls(size)
    }
}
