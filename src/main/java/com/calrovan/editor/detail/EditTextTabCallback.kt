/*
 * Opens the text edit window for a tapped tab position on the given layer, then records two
 * analytics events for the tap.
 */
package com.calrovan.editor.detail

import app.androidx.Analytics
import app.androidx.BaseLayer
import app.androidx.TextLayerDrawer

/**
 * 编辑文字 Tab 回调，显示文字编辑窗口并记录分析事件。
 *
 * @property activity 父 Activity
 * @property textLayer 文字图层的底层绘制器
 */
internal class EditTextTabCallback(
    private val activity: EditImageActivity,
    private val textLayer: BaseLayer,
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        // The cast throws ClassCastException if the layer is not a TextLayerDrawer, so this
        // callback must only be built for text layers.
        activity.showEditTextWindow(position, textLayer as TextLayerDrawer, false)
        Analytics.trackEventWithParams("text_edit_text_tab_click")
        Analytics.trackEvent("text_edit_text_tab_click")
    }
}
