package app.androidx

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

/** Lays an ageing layer over the picture it was made from; with a mask only where the mask is opaque. */
class OldFaceMerger {

    fun merge(origin: Bitmap?, layer: Bitmap?, mask: Bitmap?): Bitmap? {
        if (origin == null) return null
        val result = origin.copy(Bitmap.Config.ARGB_8888, true)
        if (layer == null) return result
        val top = if (mask == null) layer else layer.copy(Bitmap.Config.ARGB_8888, true).also {
            Canvas(it).drawBitmap(mask, null, Rect(0, 0, it.width, it.height),
                Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) })
        }
        Canvas(result).drawBitmap(top, null, Rect(0, 0, result.width, result.height),
            Paint(Paint.FILTER_BITMAP_FLAG))
        return result
    }
}
