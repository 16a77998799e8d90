/*
 * Holds one integer and, when invoked with a GraphicParams, passes it to h0; OpacityChangeCallback
 * builds one for each new value.
 */
package com.calrovan.editor.detail

import ja.burhanrashid52.photoeditor.params.GraphicParams

/**
 * 将数值设置到 GraphicParams 的 lambda。
 */
internal class ApplyOpacityAction(
    private val value: Int,
) : (GraphicParams) -> Unit {

    override fun invoke(graphicParams: GraphicParams) {
        graphicParams.h0(value)
    }
}
