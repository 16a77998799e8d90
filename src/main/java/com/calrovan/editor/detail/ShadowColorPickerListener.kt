/*
 * Drives the shadow color picker: live changes go straight to the shadow window, dismissing brings
 * back its UI, and confirming opens ColorEditFragment wired to ShadowColorEditListener for fine
 * tuning.
 */
package com.calrovan.editor.detail

import com.calrovan.editor.colorpicker.ColorEditFragment
import com.calrovan.editor.colorpicker.ColorPickerFragment
import com.calrovan.editor.detail.window.EditShadowWindow

class ShadowColorPickerListener(private val editShadowWindow: EditShadowWindow, private val activity: EditImageActivity): ColorPickerFragment.ColorCallback {

    override fun onColorConfirmed(color: String) {
        ColorEditFragment.newInstance(color).apply {
            listener = ShadowColorEditListener(editShadowWindow)
            // The listener is set before show, so edits made in the editor already have somewhere
            // to go.
            show(this@ShadowColorPickerListener.activity.supportFragmentManager, "ColorEditor")
        }
    }

    override fun onColorChanged(colorInt: Int, colorHex: String) {
        editShadowWindow.setShadowColor(colorInt)
    }

    override fun onDismissed(confirmed: Boolean) {
        editShadowWindow.showUI()
    }

}
