/*
 * Links the reflection edit window to one layer: each params change is applied at once, a move
 * request attaches a ReflectionDragListener until positioning ends, and confirming saves the
 * graphic.
 */
package com.calrovan.editor.detail

import app.androidx.BaseLayer
import app.androidx.ReflectionEditWindow
import ja.burhanrashid52.photoeditor.params.ReflectionParams

internal class ReflectionWindowListener(
    private val layer: BaseLayer,
    private val activity: EditImageActivity
) : ReflectionEditWindow.ReflectionEditCallback {
    override fun onParamsChanged(params: ReflectionParams) {
        layer.updateParams(ReflectionParamsApplier(params))
    }

    override fun onMoveRequested(window: ReflectionEditWindow) {
        layer.attachTouchListener(ReflectionDragListener(window))
    }

    override fun onPositionEnd(window: ReflectionEditWindow) {
        // Pairs with onMoveRequested; the drag listener stays attached until this runs.
        layer.detachTouchListener()
    }

    override fun onConfirmed(window: ReflectionEditWindow) {
        activity.saveCurrentGraphic()
    }

}
