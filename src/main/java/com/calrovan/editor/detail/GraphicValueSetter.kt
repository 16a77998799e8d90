/*
 * Params updater that passes its fixed Int to the graphic params' h0 setter each time it is
 * invoked.
 */
package com.calrovan.editor.detail

import ja.burhanrashid52.photoeditor.params.GraphicParams

class GraphicValueSetter(private val value: Int) : (GraphicParams) -> Unit {
    override fun invoke(params: GraphicParams) {
        setValue(params)
    }

    private fun setValue(params: GraphicParams) {
        params.h0(value)
    }
}
