package com.calrovan.editor.detail

import app.androidx.FontPickerListener
import app.androidx.TextLayerDrawer

class FontSelectionListener(
    private val layer: TextLayerDrawer,
    private val activity: EditImageActivity
): FontPickerListener {

    override fun onFontSelected(fontName: String) {
        // Each pick previews at once, and nothing is saved until onDone.
        layer.updateParams(FontNameApplier(fontName))
    }

    override fun onDone() {
        // Saves before moving the page down.
        activity.saveCurrentGraphic()
        activity.downPage()
    }

}
