/*
 * Hands a ShadowParams list to GraphicParams via x0; ShadowEditWindowListener uses it for each
 * change in the shadow window.
 */
package com.calrovan.editor.detail

import ja.burhanrashid52.photoeditor.params.GraphicParams
import ja.burhanrashid52.photoeditor.params.ShadowParams

internal class ShadowListReplacer(private val shadows: ArrayList<ShadowParams>): (GraphicParams) -> Unit {

    override fun invoke(graphicParams: GraphicParams) {
        graphicParams.x0(shadows)
    }

}
