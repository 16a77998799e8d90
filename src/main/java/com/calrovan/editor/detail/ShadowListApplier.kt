/*
 * Hands a whole ShadowParams list to a layer's GraphicParams via x0; ShadowEditWindowListener uses
 * it when the shadow window is dismissed.
 */
package com.calrovan.editor.detail

import ja.burhanrashid52.photoeditor.params.GraphicParams
import ja.burhanrashid52.photoeditor.params.ShadowParams

internal class ShadowListApplier(
    private val shadows: ArrayList<ShadowParams>,
): (GraphicParams) -> Unit {

    override fun invoke(graphicParams: GraphicParams) {
        graphicParams.x0(shadows)
    }

}
