/*
 * Previews each color picked in the fine color editor on the outline window; closing the editor
 * takes no action, confirmed or not.
 */
package com.calrovan.editor.detail

import android.graphics.Color
import app.androidx.OutlineWindow
import com.calrovan.editor.colorpicker.ColorEditFragment

internal class OutlineColorEditListener(
    private val activity: EditImageActivity,
    private val outlineWindow: OutlineWindow
): ColorEditFragment.OnEditListener {

    override fun onColorSelected(color: String) {
        outlineWindow.setPreviewColor(Color.parseColor(color))
    }

    override fun onDismissed(confirmed: Boolean) {
    }

}
