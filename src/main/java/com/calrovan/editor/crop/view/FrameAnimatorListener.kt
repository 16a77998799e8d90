/*
 * Flags an ImageCropView as animating while a frame animation runs, then stores the target frame
 * rectangle and redraws the view when it ends.
 */
package com.calrovan.editor.crop.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.RectF

class FrameAnimatorListener(
    private val view: ImageCropView,
    private val frameRect: RectF
) : AnimatorListenerAdapter() {
    /**
     * Android also calls this after cancel, so a cancelled animation still snaps the view to the
     * target frame.
     */
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.mFrameRectF = frameRect
        view.invalidate()
        view.mIsAnimating = false
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        view.mIsAnimating = true
    }
}
