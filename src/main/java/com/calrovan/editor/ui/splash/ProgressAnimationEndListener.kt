/*
 * Bridges an animator to an optional callback that runs when the animation ends, which also
 * happens after a cancel; start adds nothing beyond the default.
 */
package com.calrovan.editor.ui.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ProgressAnimationEndListener(private val callback: (() -> Unit)?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        callback?.invoke()
    }

    override fun onAnimationStart(animation: Animator?) {
        super.onAnimationStart(animation)
    }
}
