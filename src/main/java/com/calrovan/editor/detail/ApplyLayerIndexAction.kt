/*
 * Wraps one fixed layer index as a function that, when applied to a GraphicParams, passes it to
 * h0.
 */
package com.calrovan.editor.detail

import ja.burhanrashid52.photoeditor.params.GraphicParams

/**
 * 将数值设置到 GraphicParams 的 lambda。
 */
internal class ApplyLayerIndexAction(
    private val index: Int,
) : (GraphicParams) -> Unit {

    override fun invoke(graphicParams: GraphicParams) {
        graphicParams.h0(index)
    }
}
