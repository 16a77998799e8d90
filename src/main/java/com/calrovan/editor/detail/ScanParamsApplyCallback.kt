/*
 * Cut or scan completion handler that swaps an image layer's picture for the scan result's params
 * when a bitmap arrives, with a null index and a false flag.
 */
package com.calrovan.editor.detail

import app.androidx.BaseLayer
import app.androidx.ImageLayerDrawer
import app.androidx.toImageParams

import android.graphics.Bitmap

import com.calrovan.editor.ui.scan.data.ScanResult

class ScanParamsApplyCallback(
    private val activity: EditImageActivity,
    private val layer: BaseLayer
) : (
    ScanResult?,
    Bitmap?,
    Int,
    Int
) -> Unit {
    override fun invoke(
        result: ScanResult?, 
        bitmap: Bitmap?, 
        @Suppress("UNUSED_PARAMETER") viewWidth: Int, 
        @Suppress("UNUSED_PARAMETER") viewHeight: Int
    ) {
        applyScanParams(result, bitmap, viewWidth, viewHeight)
    }

    private fun applyScanParams(
        result: ScanResult?, 
        bitmap: Bitmap?,
        @Suppress("UNUSED_PARAMETER") viewWidth: Int,
        @Suppress("UNUSED_PARAMETER") viewHeight: Int
    ) {
        if (bitmap != null) {
            (layer as? ImageLayerDrawer)?.replaceImage(result?.toImageParams(), null, false)
        }
        // The save sits outside the bitmap check, so it runs on every call, including a null
        // bitmap or a non-image layer.
        activity.saveCurrentGraphic()
    }
}
