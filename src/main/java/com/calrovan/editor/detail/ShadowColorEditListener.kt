/*
 * Sends each color picked in the fine color editor to the shadow window as an int; dismissing the
 * editor does nothing here.
 */
package com.calrovan.editor.detail

import android.graphics.Color
import com.calrovan.editor.colorpicker.ColorEditFragment
import com.calrovan.editor.detail.window.EditShadowWindow

class ShadowColorEditListener(private val shadowWindow: EditShadowWindow) : ColorEditFragment.OnEditListener {

    override fun onColorSelected(color: String) {
        shadowWindow.setShadowColor(Color.parseColor(color))
    }

    override fun onDismissed(confirmed: Boolean) {
    }

}
