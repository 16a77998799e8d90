/*
 * Handles the outline's color picker: each color change previews on the outline window, closing
 * the picker brings back the window's controls, and confirming opens ColorEditFragment for fine
 * adjustment, wired to an OutlineColorEditListener.
 */
package com.calrovan.editor.detail

import app.androidx.OutlineWindow
import com.calrovan.editor.colorpicker.ColorEditFragment
import com.calrovan.editor.colorpicker.ColorPickerFragment

internal class OutlineColorPickerListener(
    private val outlineWindow: OutlineWindow,
    private val activity: EditImageActivity
): ColorPickerFragment.ColorCallback {

    override fun onColorChanged(colorInt: Int, colorHex: String) {
        outlineWindow.setPreviewColor(colorInt)
    }

    /**
     * Runs whether or not the pick was confirmed.
     */
    override fun onDismissed(confirmed: Boolean) {
        outlineWindow.showControls()
    }

    override fun onColorConfirmed(color: String) {
        ColorEditFragment.newInstance(color).apply {
            listener = OutlineColorEditListener(this@OutlineColorPickerListener.activity, outlineWindow)
        }.show(activity.supportFragmentManager, "ColorSelect")
    }

}
