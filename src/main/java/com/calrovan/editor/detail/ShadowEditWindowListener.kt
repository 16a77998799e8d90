/*
 * Connects the shadow edit window to one layer. Each shadow-list change is written to the layer at
 * once, and move mode attaches a ShadowDragListener for the chosen index until the panel is reset.
 * The color tab opens a picker wired to the window, and confirm saves the graphic.
 */
package com.calrovan.editor.detail

import android.widget.PopupWindow
import app.androidx.BaseLayer
import com.calrovan.editor.detail.window.EditShadowWindow
import ja.burhanrashid52.photoeditor.params.ShadowParams

internal class ShadowEditWindowListener(
    private val layer: BaseLayer,
    private val shadows: ArrayList<ShadowParams>,
    private val activity: EditImageActivity
): EditShadowWindow.CallBack {

    override fun onMoveModeSelected(
        shadowIndex: Int,
        shadowWindow: EditShadowWindow
    ) {
        layer.attachTouchListener(ShadowDragListener(shadowWindow, shadowIndex))
    }

    override fun onColorTabSelected(shadowWindow: EditShadowWindow) {
        // If getSelectColorWindow returns null, no picker is shown.
        shadowWindow.getSelectColorWindow()?.run {
            colorCallback = ShadowColorPickerListener(shadowWindow, this@ShadowEditWindowListener.activity)
            show(this@ShadowEditWindowListener.activity.supportFragmentManager, "ColorPicker")
        }
    }

    override fun onShadowsChanged(
        window: PopupWindow,
        shadowParams: ArrayList<ShadowParams>
    ) {
        layer.updateParams(ShadowListReplacer(shadowParams))
    }

    override fun onDismissed(
        popupWindow: PopupWindow,
        sourceShadowParams: ArrayList<ShadowParams>
    ) {
        // Dismissal reapplies the shadows list this listener was built with, not the
        // sourceShadowParams argument.
        layer.updateParams(ShadowListApplier(shadows))
    }

    override fun onPanelReset() {
        layer.detachTouchListener()
    }

    override fun onConfirm(window: EditShadowWindow) {
        activity.saveCurrentGraphic()
    }

}
