/*
 * Applies a whole TextParams to GraphicParams via y0; TextEditListener uses it for each text
 * preview.
 */
package com.calrovan.editor.detail

import ja.burhanrashid52.photoeditor.params.GraphicParams
import ja.burhanrashid52.photoeditor.params.TextParams

internal class TextParamsApplier(private val textParams: TextParams): (GraphicParams) -> Unit {
    override fun invoke(params: GraphicParams) {
        params.y0(textParams)
    }

}
