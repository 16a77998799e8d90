/*
 * Completion handler for a cut or scan. When a bitmap arrives, an image layer's picture is
 * replaced with the scan result's image params (null index, false flag). The layer is then shifted
 * by the two Int arguments through GraphicTranslationAction, and the graphic is saved. A null
 * bitmap leaves everything untouched, with no save.
 */
package com.calrovan.editor.detail

import app.androidx.BaseLayer
import app.androidx.ImageLayerDrawer
import app.androidx.toImageParams

import android.graphics.Bitmap

import com.calrovan.editor.ui.scan.data.ScanResult

class ScanAndTranslateCallback(
    private val layer: BaseLayer,
    private val activity: EditImageActivity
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
        applyScanAndTranslate(result, bitmap, viewWidth, viewHeight)
    }

    private fun applyScanAndTranslate(
        result: ScanResult?, 
        bitmap: Bitmap?, 
        viewWidth: Int, 
        viewHeight: Int
    ) {
        if (bitmap != null) {
            (layer as? ImageLayerDrawer)?.replaceImage(
                result?.toImageParams(),
                null,
                false
            )
            // The shift also applies to layers that are not ImageLayerDrawer; viewWidth and
            // viewHeight are added as offsets, so (12, -5) moves M by 12 and N by -5.
            layer.updateParams(GraphicTranslationAction(viewWidth, viewHeight))
            activity.saveCurrentGraphic()
        }
    }
}
