/*
 * Puts a ReflectionParams into a layer's GraphicParams via t0; ReflectionWindowListener applies it
 * for each change from the reflection window.
 */
package com.calrovan.editor.detail

import ja.burhanrashid52.photoeditor.params.GraphicParams
import ja.burhanrashid52.photoeditor.params.ReflectionParams

internal class ReflectionParamsApplier(private val params: ReflectionParams): (GraphicParams) -> Unit {
    override fun invoke(graphicParams: GraphicParams) {
        graphicParams.t0(params)
    }
}
