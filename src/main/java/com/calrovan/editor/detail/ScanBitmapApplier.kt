/*
 * Applies a scan result to an image layer by converting it to image params and replacing the layer
 * image with center crop, then saves the editor state.
 */
package com.calrovan.editor.detail

import android.graphics.Bitmap
import app.androidx.BaseLayer
import app.androidx.ImageLayerDrawer
import app.androidx.toImageParams
import com.calrovan.editor.ui.scan.data.ScanResult

/**
 * 将 ScanResult 转换为 ImageParams 应用到图层的回调 lambda。
 *
 * @property layer 目标图层
 * @property activity 父 Activity，用于保存图形状态
 */
internal class ScanBitmapApplier(
    private val layer: BaseLayer,
    private val activity: EditImageActivity,
) : (ScanResult, Bitmap) -> Unit {

    override fun invoke(scanResult: ScanResult, bitmap: Bitmap) {
        // If the layer is not an ImageLayerDrawer the cast yields null, no image is replaced, and
        // saveCurrentGraphic still runs.
        val imageLayer = layer as? ImageLayerDrawer
        imageLayer?.replaceImageParentCenterCorp(scanResult.toImageParams())
        activity.saveCurrentGraphic()
    }
}
