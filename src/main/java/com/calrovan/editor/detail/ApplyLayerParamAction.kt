/*
 * Captures one integer and, when invoked on a GraphicParams, passes that value to h0 unchanged.
 */
package com.calrovan.editor.detail

import ja.burhanrashid52.photoeditor.params.GraphicParams

/**
 * 将数值设置到 GraphicParams 的 lambda。
 */
internal class ApplyLayerParamAction(
    private val value: Int,
) : (GraphicParams) -> Unit {

    override fun invoke(graphicParams: GraphicParams) {
        graphicParams.h0(value)
    }
}
