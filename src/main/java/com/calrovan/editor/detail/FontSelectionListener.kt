package com.calrovan.editor.detail

import com.calrovan.editor.ui.font.FontPickCallback
import app.androidx.TextLayerDrawer

class FontSelectionListener(
    private val layer: TextLayerDrawer,
    private val activity: EditImageActivity
): FontPickCallback {

    override fun onFontSelected(fontName: String) {
        // Each pick previews at once, and nothing is saved until onDismiss.
        layer.updateParams(FontNameApplier(fontName))
    }

    override fun onDismiss() {
        // Saves before moving the page down.
        activity.saveCurrentGraphic()
        activity.downPage()
    }

}
