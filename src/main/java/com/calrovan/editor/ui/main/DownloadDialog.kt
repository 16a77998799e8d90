/*
 * Shows a download dialog that cannot be cancelled and switches between a progress view
 * (percentage text plus bar) and an error view. Callers create it with newInstance, show it
 * through show(fragmentManager), then push values with updateProgress or end it with showError,
 * which dismisses the dialog one second later.
 */
package com.calrovan.editor.ui.main

import android.os.Bundle
import android.view.View
import androidx.annotation.IntRange
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.androidx.DialogConfig
import com.calrovan.editor.base.SimpleDialogFragment
import com.calrovan.editor.databinding.DialogDownloadBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@DialogConfig(
    canceled = false,
    outSideCanceled = false
)
class DownloadDialog : SimpleDialogFragment<DialogDownloadBinding>() {

    /**
     * Opens in progress mode, so the error text stays hidden until showError is called.
     */
    override fun build(bundle: Bundle?) = onView { modeProgress() }

    private fun modeError() {
        binding?.tvDialogDownloadProgress?.visibility = View.GONE
        binding?.pbDownloadProgress?.visibility = View.GONE
        binding?.tvDialogDownloadError?.visibility = View.VISIBLE
    }

    private fun modeProgress() {
        binding?.tvDialogDownloadProgress?.visibility = View.VISIBLE
        binding?.pbDownloadProgress?.visibility = View.VISIBLE
        binding?.tvDialogDownloadError?.visibility = View.GONE
    }

    fun updateProgress(
        @IntRange(from = 0, to = 100)
        progress: Int
    ) {
        // Every update resets to progress mode, so an update after an error hides the error again;
        // progress 42 sets the label to 42% and the bar to 42.
        modeProgress()
        binding?.tvDialogDownloadProgress?.text = "$progress%"
        binding?.pbDownloadProgress?.progress = progress
    }

    fun show(fragmentManager: FragmentManager) {
        // An attached dialog is not shown a second time under the same tag.
        if (isAdded) return
        show(fragmentManager, "downloading")
    }

    fun showError() {
        modeError()
        lifecycleScope.launch {
            delay(1000)
            dismissAllowingStateLoss()
        }
    }

    companion object {

        fun newInstance(): DownloadDialog = DownloadDialog().apply {
            arguments = Bundle()
        }
    }
}
