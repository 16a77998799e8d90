/*
 * Writes a scan result into an image layer: sets its mode through n0, fills the canvas with the
 * result's image params, updates the edit window type and saves state.
 */
package com.calrovan.editor.detail

import android.graphics.Bitmap
import app.androidx.BaseLayer
import app.androidx.ImageLayerDrawer
import app.androidx.toImageParams
import com.calrovan.editor.ui.scan.data.ScanResult

/**
 * 扫描结果更新回调，设置扫描模式并更新图层内容。
 *
 * @property layer 目标图层
 * @property activity 父 Activity，用于获取窗口管理器并保存图形状态
 */
internal class ScanUpdateCallback(
    private val layer: BaseLayer,
    private val activity: EditImageActivity,
) : (ScanResult, Bitmap, Boolean, Boolean) -> Unit {

    override fun invoke(
        scanResult: ScanResult,
        bit: Bitmap,
        isCut: Boolean,
        isFull: Boolean,
    ) {
        val imageLayer = layer as? ImageLayerDrawer
        // n0 receives 2 for a cut result and 1 otherwise, and this must happen before fillCanvas
        // runs.
        imageLayer?.params?.n0(if (isCut) 2 else 1)
        (layer as? ImageLayerDrawer)?.fillCanvas(scanResult.toImageParams())

        val imgWin = activity.editImageWindowManager.editImageWindow
        // setType receives 1 here together with the layer's c0 value; if no edit window exists the
        // call is skipped.
        imgWin?.setType(1, layer.params.c0())

        activity.saveCurrentGraphic()
    }
}
