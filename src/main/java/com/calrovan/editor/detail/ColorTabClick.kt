/*
 * Handles the text color tab. It logs the click to both analytics calls and opens the color board
 * seeded with the layer's current value from V()?.q(). It then writes the chosen color back as a
 * hex string.
 */
package com.calrovan.editor.detail

import app.androidx.Analytics
import app.androidx.BaseLayer
import app.androidx.ColorHelper

internal class ColorTabClick(
    private val layer: BaseLayer,
    private val editImageActivity: EditImageActivity
) : () -> Unit {
    override fun invoke() {
        Analytics.trackEvent("text_edit_color_tab_click")
        Analytics.logEvent("text_edit_color_tab_click")
        val text = layer.params.V()?.q()
        editImageActivity.showColorBoard(text) { color ->
            layer.updateParams { param ->
                param.V()?.z(ColorHelper.toHexColor(color))
            }
        }
    }
}
