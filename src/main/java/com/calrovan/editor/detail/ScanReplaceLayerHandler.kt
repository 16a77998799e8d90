/*
 * Applies a scan result to a layer of any type. For an ImageLayerDrawer it sets n0 and fills the
 * canvas; for other layers both steps are skipped. In every case it then updates the edit window
 * type and saves.
 */
package com.calrovan.editor.detail

import android.graphics.Bitmap
import app.androidx.BaseLayer
import app.androidx.ImageLayerDrawer
import app.androidx.ImageParamsConverter
import com.calrovan.editor.ui.scan.data.ScanResult

internal class ScanReplaceLayerHandler(
    private val layer: BaseLayer,
    private val editImageActivity: EditImageActivity
) : (ScanResult, Bitmap, Boolean, Boolean) -> Unit {
    override fun invoke(
        scanResult: ScanResult,
        originBitmap: Bitmap,
        isErased: Boolean,
        isFlip: Boolean
    ) {
        (layer as? ImageLayerDrawer)?.params?.n0(
            if (isErased) {
                2
            } else {
                1
            }
        )
        (layer as? ImageLayerDrawer)?.fillCanvas(ImageParamsConverter.toImageParams(scanResult))
        val manager = editImageActivity.editImageWindowManager
        val editImageWindow = manager.editImageWindow
        // The window is nullable, so setType is skipped when the manager holds none.
        editImageWindow?.setType(1, layer.params.c0())
        editImageActivity.saveCurrentGraphic()
    }
}
