/*
 * Receives an Int from a picker, writes it into the layer params through h0, then saves the
 * current graphic.
 */
package com.calrovan.editor.detail

import app.androidx.BaseLayer

internal class LayerStyleListener(
    private val layer: BaseLayer,
    private val editImageActivity: EditImageActivity
) : (Int) -> Unit {
    override fun invoke(style: Int) {
        layer.updateParams { param ->
            param.h0(style)
        }
        editImageActivity.saveCurrentGraphic()
    }
}
