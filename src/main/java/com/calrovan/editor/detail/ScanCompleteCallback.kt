package com.calrovan.editor.detail

import android.graphics.Bitmap
import app.androidx.ImageLayerDrawer
import app.androidx.toImageParams
import com.calrovan.editor.ui.scan.data.ScanResult

/**
 * 扫描完成回调，处理扫描结果并更新图层。
 *
 * @property layer 目标图层
 * @property activity 父 Activity
 * @property listener 图层事件监听器
 */
internal class ScanCompleteCallback(
    private val layer: ImageLayerDrawer?,
    private val activity: EditImageActivity,
    private val listener: GraphicEventListener,
) : (ScanResult, Bitmap, Boolean, Boolean) -> Unit {

    override fun invoke(
        scanResult: ScanResult,
        bit: Bitmap,
        isCrop: Boolean,
        isLoop: Boolean,
    ) {
        // Crop calls replaceImage with 2. Otherwise n0 gets 1 before the canvas is filled.
        if (isCrop) {
            layer?.replaceImage(scanResult.toImageParams(), 2, false)
        } else {
            layer?.params?.n0(1)
            layer?.fillCanvas(scanResult.toImageParams())
        }

        // A null layer compares as not false here, so selection is skipped for null layers as well
        // as locked ones.
        if (layer?.isLocked == false) {
            listener.onGraphicSelect(layer)
        }

        val imgWin = activity.editImageWindowManager.editImageWindow
        // The window value follows isCrop: 2 for crop, 1 otherwise.
        imgWin?.setType(if (isCrop) 2 else 1, layer?.params?.c0())

        activity.saveCurrentGraphic()
    }
}
