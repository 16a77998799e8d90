/*
 * Shows a message and spins the loading image one full turn per second, without end, until the
 * view is destroyed. setMessage changes the text at once when the binding exists and also stores
 * it for build.
 */
package com.calrovan.editor.eraseperson.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.animation.LinearInterpolator
import app.androidx.DialogConfig
import com.calrovan.editor.base.SimpleDialogFragment
import com.calrovan.editor.databinding.DialogEraseLoadingBinding

/**
 * A loading dialog with a turning icon and a message; it can't be cancelled by the user.
 */
@DialogConfig(canceled = false, outSideCanceled = false)
class EraseLoadingDialog(private var message: String = "") : SimpleDialogFragment<DialogEraseLoadingBinding>() {

    private var animator: ObjectAnimator? = null

    override fun build(savedInstanceState: Bundle?) {
        // Uses the stored message, so text set before the view was built still appears.
        binding?.messageText?.text = message
        animator = ObjectAnimator.ofFloat(binding?.loadingImage, "rotation", 0f, 360f).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    fun setMessage(message: String) {
        this.message = message
        binding?.messageText?.text = message
    }

    override fun onDestroyView() {
        // Cancelling before the view goes stops the endless animation from holding on to the old
        // image view.
        animator?.cancel()
        animator = null
        super.onDestroyView()
    }
}
