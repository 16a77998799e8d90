/*
 * Relays color-editor picks to a caller's callback as ints, and saves the current graphic only if
 * the editor closes confirmed.
 */
package com.calrovan.editor.detail

import android.graphics.Color
import com.calrovan.editor.colorpicker.ColorEditFragment

class ColorSelectionListener(private val activity: EditImageActivity, val callback: (Int) -> Unit) : ColorEditFragment.OnEditListener {
    override fun onColorSelected(color: String) {
        callback(Color.parseColor(color))
    }

    override fun onDismissed(confirmed: Boolean) {
        if (confirmed) activity.saveCurrentGraphic()
    }
}
