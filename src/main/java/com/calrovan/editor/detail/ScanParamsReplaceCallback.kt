package com.calrovan.editor.detail

import app.androidx.BaseLayer
import app.androidx.ImageLayerDrawer
import app.androidx.toImageParams

import android.graphics.Bitmap

import com.calrovan.editor.ui.scan.data.ScanResult

/**
 * Same flow as ScanParamsApplyCallback, with the activity passed first; the layer then moves by
 * the crop's offset, the callback's two Int arguments.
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
        viewWidth: Int, 
        viewHeight: Int
    ) {
        applyScanParamsAndSave(result, bitmap, viewWidth, viewHeight)
    }

    private fun applyScanParamsAndSave(
        result: ScanResult?, 
        bitmap: Bitmap?, 
        viewWidth: Int, 
        viewHeight: Int
    ) {
        // The image is replaced only for an ImageLayerDrawer with a non-null bitmap.
        if (bitmap != null) {
            (layer as? ImageLayerDrawer)?.replaceImage(result?.toImageParams(), null, false)
            layer.updateParams(GraphicTranslationAction(viewWidth, viewHeight))
        }
        // This save runs on every call, including a null bitmap.
        activity.saveCurrentGraphic()
    }
}
