/*
 * Turns an Int into a layer update: each call hands the layer a GraphicValueSetter carrying that
 * value.
 */
package com.calrovan.editor.detail

import app.androidx.BaseLayer

class GraphicValueApplier(private val layer: BaseLayer) : (Int) -> Unit {
    override fun invoke(value: Int) {
        applyValue(value)
    }

    private fun applyValue(value: Int) {
        layer.updateParams(GraphicValueSetter(value))
    }
}
