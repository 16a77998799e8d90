/*
 * Cut or scan completion handler that, when a bitmap is present, fills an image layer's canvas
 * from the scan result and then saves. A null bitmap changes nothing and does not save.
 */
package com.calrovan.editor.detail

import app.androidx.BaseLayer
import app.androidx.ImageLayerDrawer
import app.androidx.toImageParams

import android.graphics.Bitmap

import com.calrovan.editor.ui.scan.data.ScanResult

class ScanImageSetCallback(
    private val layer: BaseLayer,
    private val activity: EditImageActivity
) : (
    ScanResult?,
    Bitmap?,
    Int,
    Int
) -> Unit {
    override fun invoke(
        result: ScanResult?, 
        bitmap: Bitmap?,
        viewWidth: Int,
        viewHeight: Int
    ) {
        applyScanImage(result, bitmap, viewWidth, viewHeight)
    }

    private fun applyScanImage(
        result: ScanResult?, 
        bitmap: Bitmap?,
        @Suppress("UNUSED_PARAMETER") viewWidth: Int,
        @Suppress("UNUSED_PARAMETER") viewHeight: Int
    ) {
        // The safe cast means a non-image layer is not filled, yet saveCurrentGraphic still runs
        // whenever the bitmap is non-null.
        if (bitmap != null) {
            (layer as? ImageLayerDrawer)?.fillCanvas(result?.toImageParams())
            activity.saveCurrentGraphic()
        }
    }
}
