/*
 * Puts a given OutlineParams into a layer's GraphicParams via r0; OutlineWindowListener uses it to
 * restore the outline on cancel.
 */
package com.calrovan.editor.detail

import ja.burhanrashid52.photoeditor.params.GraphicParams
import ja.burhanrashid52.photoeditor.params.OutlineParams

internal class OutlineParamsApplier(private val outlineParams: OutlineParams): (GraphicParams) -> Unit {
    override fun invoke(params: GraphicParams) {
        params.r0(outlineParams)
    }
}
