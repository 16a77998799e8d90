package com.calrovan.editor.detail

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.PopupWindow
import com.calrovan.editor.crop.editor.FreeCropEditorActivity
import com.calrovan.editor.ui.scan.data.ScanResult

/**
 * 裁剪结果回调，解析 FreeCropEditorActivity 返回的 Intent 并加载裁剪后的 Bitmap。
 *
 * @property activity 父 Activity
 * @property window 用于 dismiss 的 PopupWindow
 * @property callback 裁剪完成后调用的回调
 * @property positionX X 位置
 * @property positionY Y 位置
 */
internal class CropResultCallback(
    private val activity: EditImageActivity,
    private val window: PopupWindow,
    private val callback: (ScanResult, Bitmap, Int, Int) -> Unit,
    private val positionX: Int,
    private val positionY: Int,
) : (Intent) -> Unit {

    /**
     * The bitmap is decoded from the scan result's file path. The position captured at
     * construction passes through unchanged.
     */
    override fun invoke(intent: Intent) {
        val scanResult = FreeCropEditorActivity.getSegmentEditResult(intent)
        // With no scan result, this returns early: the window stays open and the callback is not
        // called.
        if (scanResult == null) return

        // 关闭窗口
        window.dismiss()

        // 回调裁剪结果
        callback(
            scanResult,
            BitmapFactory.decodeFile(scanResult.transparentResult.path),
            positionX,
            positionY
        )
    }
}
