/*
 * Connects the outline popup to one layer: each params change is written to the layer at once,
 * cancel writes back the source params the window hands in, and confirm saves the graphic before
 * logging the final outline. The color picker is wired to the window rather than to the layer.
 */
package com.calrovan.editor.detail

import android.widget.PopupWindow
import app.androidx.Analytics
import app.androidx.BaseLayer
import app.androidx.OutlineWindow
import ja.burhanrashid52.photoeditor.params.OutlineParams

internal class OutlineWindowListener(
    private val layer: BaseLayer,
    private val activity: EditImageActivity
): OutlineWindow.OutlineWindowListener {

    override fun onParamsChanged(window: PopupWindow, outlineParams: OutlineParams) {
        layer.updateParams(OutlineParamsReplacer(outlineParams))
    }

    override fun onCancel(window: PopupWindow, sourceOutlineParams: OutlineParams) {
        layer.updateParams(OutlineParamsApplier(sourceOutlineParams))
    }

    override fun onColorPickClick(window: OutlineWindow) {
        // Each tab click is logged through both analytics calls with the same tab label.
        Analytics.logEvent("outline_edit_tab_click", action = "颜色")
        Analytics.logEventWithParams("outline_edit_tab_click", mapOf("tab_type" to "颜色"))

        window.createColorPicker()?.apply {
            colorCallback = OutlineColorPickerListener(window, this@OutlineWindowListener.activity)
        }?.show(activity.supportFragmentManager, "ColorPicker")
    }

    override fun onConfirm(window: OutlineWindow) {
        activity.saveCurrentGraphic()
        // If O() is null nothing is logged; otherwise its j() and g() are sent as width and blur.
        layer.params.O()?.let {
            Analytics.logEvent("outline_edit_confirm", label = it.j().toString(), value = it.g().toString())
            Analytics.logEventWithParams("outline_edit_confirm", mapOf("width" to it.j(), "blur" to it.g()))
        }
    }

}
