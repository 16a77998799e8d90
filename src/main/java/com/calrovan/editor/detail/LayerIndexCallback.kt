/*
 * Wraps each index it receives in an ApplyLayerIndexAction and passes it to the layer's
 * updateParams.
 */
package com.calrovan.editor.detail

import app.androidx.BaseLayer

/**
 * 图层参数调整的回调 lambda。
 */
internal class LayerIndexCallback(
    private val layer: BaseLayer,
) : (Int) -> Unit {

    override fun invoke(layerIndex: Int) {
        layer.updateParams(
            ApplyLayerIndexAction(layerIndex)
        )
    }
}
