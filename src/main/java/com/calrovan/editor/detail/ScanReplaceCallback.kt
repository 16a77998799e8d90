/*
 * Replaces an image layer's content with a new scan result and saves the editor state; the cut
 * flag picks the replace mode and, when Z passes, the full flag is stored first.
 */
package com.calrovan.editor.detail

import android.graphics.Bitmap
import app.androidx.BaseLayer
import app.androidx.ImageLayerDrawer
import app.androidx.toImageParams
import com.calrovan.editor.ui.scan.data.ScanResult

/**
 * 扫描替换回调，替换图层的扫描参数。
 *
 * @property layer 目标图层
 * @property activity 父 Activity，用于保存图形状态
 */
internal class ScanReplaceCallback(
    private val layer: BaseLayer,
    private val activity: EditImageActivity,
) : (ScanResult, Bitmap, Boolean, Boolean) -> Unit {

    override fun invoke(
        scanResult: ScanResult,
        bit: Bitmap,
        isCut: Boolean,
        isFull: Boolean,
    ) {
        // q0 receives isFull only when Z() returns true; otherwise the flag is not passed on.
        if (layer.params.Z())
            layer.params.q0(isFull)

        val imageLayer = layer as? ImageLayerDrawer
        // Mode 2 for a cut result and 3 otherwise; a non-image layer skips the replace, but the
        // state is still saved.
        imageLayer?.replaceImage(scanResult.toImageParams(), if (isCut) 2 else 3, false)
        activity.saveCurrentGraphic()
    }
}
