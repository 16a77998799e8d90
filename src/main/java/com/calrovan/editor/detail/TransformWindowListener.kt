/*
 * Links a transform edit window to one layer: each change applies the base scale plus the window's
 * offset with the new transform, and dismissal restores the base scale with the source transform.
 * Only confirmation logs events and saves the editor state.
 */
package com.calrovan.editor.detail

import android.widget.PopupWindow
import app.androidx.Analytics
import app.androidx.BaseLayer
import app.androidx.TransformEditWindow
import ja.burhanrashid52.photoeditor.params.TransformParams

/**
 * 变换编辑窗口（TransformEditWindow）的回调监听器。
 *
 * 变换参数变化时更新图层，确认时保存图形状态。
 */
internal class TransformWindowListener(
    private val layer: BaseLayer,
    private val startScale: Float,
    private val activity: EditImageActivity,
) : TransformEditWindow.TransformListener {

    override fun onDismissed(
        popupWindow: PopupWindow,
        sourceTransformParams: TransformParams
    ) {
        // Dismissal restores startScale and the source params without calling saveCurrentGraphic.
        layer.updateParams(
            ApplyTransformAction(startScale, sourceTransformParams)
        )
    }

    override fun onParamsChanged(
        popupWindow: PopupWindow,
        value: Int,
        transformParams: TransformParams
    ) {
        // Each change is measured from startScale, not the previous value: a base of 1.0 with
        // value 3 gives 4.0, and a later value 1 gives 2.0.
        layer.updateParams(
            ApplyScaleOffsetAction(startScale, value, transformParams)
        )
    }

    override fun onConfirmed(editTransformWindow: TransformEditWindow) {
        Analytics.trackEvent("transform_edit_confirm")
        Analytics.trackEventWithParams("transform_edit_confirm")
        // Saves the layer as it stands after the last onParamsChanged update.
        activity.saveCurrentGraphic()
    }
}
