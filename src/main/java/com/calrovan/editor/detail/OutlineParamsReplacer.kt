/*
 * Puts a given OutlineParams into GraphicParams via r0; OutlineWindowListener uses it for each
 * change the outline window reports.
 */
package com.calrovan.editor.detail

import ja.burhanrashid52.photoeditor.params.GraphicParams
import ja.burhanrashid52.photoeditor.params.OutlineParams

internal class OutlineParamsReplacer(private val outlineParams: OutlineParams): (GraphicParams) -> Unit {
    override fun invoke(params: GraphicParams) {
        params.r0(outlineParams)
    }
}
