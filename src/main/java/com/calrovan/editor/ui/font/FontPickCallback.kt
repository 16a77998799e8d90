package com.calrovan.editor.ui.font

/**
 * Callback of [FontPickerFragment]: a font was picked (its file is present), the sheet closed.
 */
interface FontPickCallback {
    fun onFontSelected(fontName: String)

    fun onDismiss()
}
