/*
 * Adapts the color editor's listener to a plain Int callback: each selected hex string is parsed
 * with Color.parseColor, and dismissal does nothing.
 */
package com.calrovan.editor.detail

import android.graphics.Color

import com.calrovan.editor.colorpicker.ColorEditFragment

class ColorPickerCallbackAdapter(private val callback: (color: Int) -> Unit) :
    ColorEditFragment.OnEditListener {

    override fun onColorSelected(colorHex: String) {
        callback(Color.parseColor(colorHex))
    }

    override fun onDismissed(dismissed: Boolean) {
    }
}
