/*
 * Handles the background popup's actions for one layer by passing each to the hosting activity.
 * Fill and replace both call getBackgroundAndCut with the stored default color and two callbacks:
 * one takes a scan result and replaces the image-layer content, the other takes a color and writes
 * it into the layer params. Replace first requests runtime permissions through RxPermissions.
 * Fill, replace and erase each save the current graphic after changing the layer.
 */
package com.calrovan.editor.detail

import android.widget.PopupWindow
import app.androidx.Analytics
import app.androidx.BaseLayer
import app.androidx.ImageLayerDrawer
import app.androidx.ImageParamsConverter
import app.androidx.EditBackgroundWindow
import com.tbruyelle.rxpermissions2.RxPermissions
import app.androidx.addTo

internal class BackgroundOptionsListener(
    private val layer: BaseLayer,
    private val editImageActivity: EditImageActivity,
    private val defaultColor: String?
) : EditBackgroundWindow.CallBack {
    override fun onAdjustClick(popupWindow: PopupWindow) {
        // Passes the fixed argument 4; adjust changes nothing by itself, so nothing is saved here.
        editImageActivity.showEditAdjustWindow(4, layer)
    }

    override fun onFillClick(popupWindow: PopupWindow) {
        Analytics.trackEvent("background_edit_fill_click")
        Analytics.logEvent("bg_edit_fill_click")
        // The scan lambda leaves layers that are not image layers untouched but still saves; the
        // color lambda writes 1f through C() before storing the color.
        editImageActivity.getBackgroundAndCut(
            0,
            defaultColor,
            { scanResult, originBitmap ->
                (layer as? ImageLayerDrawer)?.replaceImageParentCenterCorp(
                    ImageParamsConverter.toImageParams(scanResult)
                )
                editImageActivity.saveCurrentGraphic()
            }
        ) { color ->
            layer.updateParams { param ->
                param.C().C(1f)
                param.h0(color)
            }
            editImageActivity.saveCurrentGraphic()
        }
    }

    override fun onReplaceClick(popupWindow: PopupWindow) {
        Analytics.trackEvent("background_edit_replace_click")
        // Request the permissions first, then pick a replacement background.
        RxPermissions(editImageActivity)
            .request(*editImageActivity.arrayOfNulls)
            .subscribe { granted ->
                replaceBackgroundImage(editImageActivity, defaultColor, layer, granted)
            }
            .addTo(editImageActivity)
    }

    override fun onEraseClick(popupWindow: PopupWindow) {
        Analytics.trackEvent("background_edit_eraser_click")
        Analytics.logEvent("bg_edit_eraser_click")
        // Writes 0f through C(), the same value that the fill color path sets to 1f.
        layer.updateParams(ClearShadowApplier)
        editImageActivity.saveCurrentGraphic()
    }

    companion object {
        /**
         * Runs the same flow as fill but with first argument 2, and its color path writes only h0.
         */
        private fun replaceBackgroundImage(
            editImageActivity: EditImageActivity,
            defaultColor: String?,
            layer: BaseLayer,
            granted: Boolean
        ) {
            editImageActivity.getBackgroundAndCut(
                2,
                defaultColor,
                { scanResult, originBitmap ->
                    (layer as? ImageLayerDrawer)?.replaceImageParentCenterCorp(
                        ImageParamsConverter.toImageParams(scanResult)
                    )
                    editImageActivity.saveCurrentGraphic()
                }
            ) { color ->
                layer.updateParams { param ->
                    param.h0(color)
                }
                editImageActivity.saveCurrentGraphic()
            }
        }
    }
}
