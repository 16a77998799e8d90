/*
 * Cut or scan completion handler that, when a bitmap is present, fills the image layer's canvas
 * with the scan result's image params and saves. A null bitmap skips both steps, and a null result
 * passes null params to fillCanvas.
 */
package com.calrovan.editor.detail

import app.androidx.BaseLayer
import app.androidx.ImageLayerDrawer
import app.androidx.toImageParams

import android.graphics.Bitmap

import com.calrovan.editor.ui.scan.data.ScanResult

class ScanImageReplaceCallback(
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
        applyScanOnly(result, bitmap, viewWidth, viewHeight)
    }

    private fun applyScanOnly(
        result: ScanResult?, 
        bitmap: Bitmap?,
        @Suppress("UNUSED_PARAMETER") viewWidth: Int,
        @Suppress("UNUSED_PARAMETER") viewHeight: Int
    ) {
        // Precondition: the layer must be an ImageLayerDrawer, since the cast below is unchecked
        // and throws otherwise.
        if (bitmap != null) {
            (layer as ImageLayerDrawer).fillCanvas(result?.toImageParams())
            activity.saveCurrentGraphic()
        }
    }
}
