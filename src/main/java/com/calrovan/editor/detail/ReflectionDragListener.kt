/*
 * Touch listener for repositioning a reflection: it declines ordinary touch handling, re-syncs the
 * window's progress on drag, and feeds the vertical delta of bounds drags into it.
 */
package com.calrovan.editor.detail

import app.androidx.BaseLayer
import app.androidx.ReflectionEditWindow

internal class ReflectionDragListener(
    private val window: ReflectionEditWindow
): BaseLayer.TouchListener {
    override fun canHandleTouch(): Boolean {
        return false
    }

    override fun onDrag(x: Float, y: Float) {
        window.syncProgress()
    }

    override fun onBoundsDrag(x: Float, y: Float, dx: Float, dy: Float): Boolean {
        window.setProgress(dy)
        return true
    }

}
