/*
 * Logs the font tab click and opens the activity's font picker. The unchecked cast throws
 * ClassCastException if the held layer is not a TextLayerDrawer.
 */
package com.calrovan.editor.detail

import app.androidx.Analytics
import app.androidx.BaseLayer
import app.androidx.TextLayerDrawer

internal class FontTabClick(
    private val editImageActivity: EditImageActivity,
    private val layer: BaseLayer
) : () -> Unit {
    override fun invoke() {
        Analytics.trackEvent("text_edit_font_tab_click")
        Analytics.logEvent("text_edit_font_tab_click")
        editImageActivity.showFontPicker(layer as TextLayerDrawer)
    }
}
