/*
 * Writes 0f through the params' C() chain and is passed directly as an updateParams lambda.
 */
package com.calrovan.editor.detail

import ja.burhanrashid52.photoeditor.params.GraphicParams

internal object ClearShadowApplier : (GraphicParams) -> Unit {
    override fun invoke(graphicParams: GraphicParams) {
        graphicParams.C().C(0f)
    }
}
