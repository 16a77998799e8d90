/*
 * Applies a stored scale and TransformParams to a GraphicParams, the scale through u0 first and
 * then the params through z0; TransformWindowListener uses it on dismiss.
 */
package com.calrovan.editor.detail

import ja.burhanrashid52.photoeditor.params.GraphicParams
import ja.burhanrashid52.photoeditor.params.TransformParams

/**
 * 将缩放值和变换参数应用到图层的 lambda。
 */
internal class ApplyTransformAction(
    private val scale: Float,
    private val transformParams: TransformParams,
) : (GraphicParams) -> Unit {

    override fun invoke(graphicParams: GraphicParams) {
        graphicParams.u0(scale)
        graphicParams.z0(transformParams)
    }
}
