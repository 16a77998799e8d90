/*
 * Function object handed to a layer's updateParams: it passes fontName, and the typeface
 * TemplateFiles returns for it, to params.V(), and skips both if V() returns null.
 */
package com.calrovan.editor.detail

import app.androidx.TemplateFiles
import ja.burhanrashid52.photoeditor.params.GraphicParams

internal class FontNameApplier(val fontName: String): (GraphicParams) -> Unit {

    override fun invoke(params: GraphicParams) {
        params.V()?.let {
            it.A(fontName)
            it.B(TemplateFiles.getTypeface(fontName))
        }
    }

}
