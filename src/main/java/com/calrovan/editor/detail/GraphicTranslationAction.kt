/*
 * Params updater that adds dx to the value read by M() and dy to the value read by N(), writing
 * the sums back through o0 and p0.
 */
package com.calrovan.editor.detail

import ja.burhanrashid52.photoeditor.params.GraphicParams

class GraphicTranslationAction(
    private val dx: Int,
    private val dy: Int
) : (GraphicParams) -> Unit {
    override fun invoke(params: GraphicParams) {
        translateGraphic(params)
    }

    private fun translateGraphic(params: GraphicParams) {
        params.o0(params.M() + dx)
        params.p0(params.N() + dy)
    }
}
