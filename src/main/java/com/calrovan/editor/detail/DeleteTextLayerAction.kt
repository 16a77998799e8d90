package com.calrovan.editor.detail

import app.androidx.Analytics
import app.androidx.BaseLayer

/**
 * 删除文字图层的事务。
 *
 * 删除指定文字图层并保存图形状态，记录分析事件。
 */
internal class DeleteTextLayerAction(
    private val activity: EditImageActivity,
    private val layer: BaseLayer,
) : () -> Unit {

    override fun invoke() {
        // The layer is deleted before the state is saved, so the saved state no longer holds it.
        activity.mPhotoEditor.layerManager.deleteLayer(layer)
        activity.saveCurrentGraphic()
        Analytics.trackEventWithParams("text_edit_delete_tab_click")
        Analytics.trackEvent("text_edit_delete_tab_click")
    }
}
