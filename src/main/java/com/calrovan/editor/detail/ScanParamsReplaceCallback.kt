package com.calrovan.editor.detail

import app.androidx.BaseLayer
import app.androidx.ImageLayerDrawer
import app.androidx.toImageParams

import android.graphics.Bitmap

import com.calrovan.editor.ui.scan.data.ScanResult

/**
 * Same flow as ScanParamsApplyCallback, with the activity passed first.
 */
class ScanParamsReplaceCallback(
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
        applyScanParamsAndSave(result, bitmap, viewWidth, viewHeight)
    }

    private fun applyScanParamsAndSave(
        result: ScanResult?, 
        bitmap: Bitmap?, 
        @Suppress("UNUSED_PARAMETER") viewWidth: Int, 
        @Suppress("UNUSED_PARAMETER") viewHeight: Int
    ) {
        // The image is replaced only for an ImageLayerDrawer with a non-null bitmap.
        if (bitmap != null) {
            (layer as? ImageLayerDrawer)?.replaceImage(result?.toImageParams(), null, false)
        }
        // This save runs on every call, including a null bitmap.
        activity.saveCurrentGraphic()
    }
}
