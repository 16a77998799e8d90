/*
 * Applies a TextParams to GraphicParams via y0; TextEditListener uses it to restore the source
 * params.
 */
package com.calrovan.editor.detail

import ja.burhanrashid52.photoeditor.params.GraphicParams
import ja.burhanrashid52.photoeditor.params.TextParams

internal class TextStyleApplier(private val textParams: TextParams): (GraphicParams) -> Unit {
    override fun invoke(params: GraphicParams) {
        params.y0(textParams)
    }
}
