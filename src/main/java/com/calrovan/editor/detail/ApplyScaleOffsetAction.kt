/*
 * Adds an integer offset to a base scale, then applies the sum and the given TransformParams to a
 * GraphicParams, in that order.
 */
package com.calrovan.editor.detail

import ja.burhanrashid52.photoeditor.params.GraphicParams
import ja.burhanrashid52.photoeditor.params.TransformParams

/**
 * 将缩放偏移和变换参数应用到图层的 lambda。
 */
internal class ApplyScaleOffsetAction(
    private val startScale: Float,
    private val offset: Int,
    private val transformParams: TransformParams,
) : (GraphicParams) -> Unit {

    override fun invoke(graphicParams: GraphicParams) {
        // The Int offset widens to Float, so a startScale of 1.5 with offset 2 sends 3.5 to u0.
        graphicParams.u0(startScale + offset)
        graphicParams.z0(transformParams)
    }
}
