/*
 * Copies one AdjustParams onto a layer's GraphicParams: f0 receives the whole object, then g0
 * receives the value of its s().
 */
package com.calrovan.editor.detail

import ja.burhanrashid52.photoeditor.params.AdjustParams
import ja.burhanrashid52.photoeditor.params.GraphicParams

internal class GraphicParamsAdjustApplier(private val adjustParams: AdjustParams): (GraphicParams) -> Unit {
    override fun invoke(graphicParams: GraphicParams) {
        graphicParams.f0(adjustParams)
        graphicParams.g0(adjustParams.s())
    }

}
