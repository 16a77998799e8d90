/*
 * Writes the confirmed text, font name and color string through params.V(); each write is skipped
 * if V() returns null.
 */
package com.calrovan.editor.detail

import app.androidx.TemplateFiles
import ja.burhanrashid52.photoeditor.params.GraphicParams

internal class TextContentApplier(
    private val text: String,
    private val fontName: String?,
    private val colorString: String,
): (GraphicParams) -> Unit {
    override fun invoke(params: GraphicParams) {
        params.V()?.y(text)
        params.V()?.A(fontName)
        // A null fontName is still passed to A, but no typeface is looked up for it.
        if (fontName != null) {
            params.V()?.B(TemplateFiles.getTypeface(fontName))
        }
        params.V()?.z(colorString)
    }
}
