/*
 * Applies a scan result to an image layer. It updates the flip flag only when the params' Z()
 * check passes, then replaces the image and saves the current graphic.
 */
package com.calrovan.editor.detail

import android.graphics.Bitmap
import app.androidx.ImageLayerDrawer
import app.androidx.ImageParamsConverter
import com.calrovan.editor.ui.scan.data.ScanResult

internal class ScanReplaceImageHandler(
    private val imageLayer: ImageLayerDrawer,
    private val editImageActivity: EditImageActivity
) : (ScanResult, Bitmap, Boolean, Boolean) -> Unit {
    override fun invoke(
        scanResult: ScanResult,
        originBitmap: Bitmap,
        isErased: Boolean,
        isFlip: Boolean
    ) {
        if (imageLayer.params.Z()) {
            imageLayer.params.q0(isFlip)
        }
        // Erased results pass 2 and all others pass 3; the last argument is always false here.
        imageLayer.replaceImage(
            ImageParamsConverter.toImageParams(scanResult),
            if (isErased) {
                2
            } else {
                3
            },
            false
        )
        editImageActivity.saveCurrentGraphic()
    }
}
