/*
 * Acts as a two-argument scan callback that replaces an image layer's content through
 * replaceImageParentCenterCorp, ignoring the original bitmap, and then saves. Layers that are not
 * image layers stay unchanged, but the save still runs.
 */
package com.calrovan.editor.detail

import android.graphics.Bitmap
import app.androidx.BaseLayer
import app.androidx.ImageLayerDrawer
import app.androidx.ImageParamsConverter
import com.calrovan.editor.ui.scan.data.ScanResult

internal class ScanResultImageHandler(
    private val layer: BaseLayer,
    private val editImageActivity: EditImageActivity
) : (ScanResult, Bitmap) -> Unit {
    override fun invoke(scanResult: ScanResult, originBitmap: Bitmap) {
        (layer as? ImageLayerDrawer)?.replaceImageParentCenterCorp(ImageParamsConverter.toImageParams(scanResult))
        editImageActivity.saveCurrentGraphic()
    }
}
