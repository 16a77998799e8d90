/*
 * Wraps each integer it receives in an ApplyLayerParamAction for the layer's updateParams; it
 * saves nothing.
 */
package com.calrovan.editor.detail

import app.androidx.BaseLayer

/**
 * 图层参数调整的回调 lambda。
 */
internal class LayerParamCallback(
    private val layer: BaseLayer,
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        layer.updateParams(
            ApplyLayerParamAction(value)
        )
    }
}
