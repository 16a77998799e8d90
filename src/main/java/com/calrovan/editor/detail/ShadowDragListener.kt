/*
 * Routes a layer's touches to the shadow window to move the shadow at shadowIndex: it claims touch
 * handling, reports each drag point, and forwards bounds drags with their deltas.
 */
package com.calrovan.editor.detail

import app.androidx.BaseLayer
import com.calrovan.editor.detail.window.EditShadowWindow

class ShadowDragListener(private val shadowWindow: EditShadowWindow, private val shadowIndex: Int): BaseLayer.TouchListener {
    override fun onDrag(x: Float, y: Float) {
        shadowWindow.setTouchDown(x, y)
    }

    override fun onBoundsDrag(x: Float, y: Float, dx: Float, dy: Float): Boolean {
        shadowWindow.setTouchMoveParams(shadowIndex, x, y, dx, dy)
        return true
    }

    override fun canHandleTouch(): Boolean {
        return true
    }

}
