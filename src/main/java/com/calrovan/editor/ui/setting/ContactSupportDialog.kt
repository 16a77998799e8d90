/*
 * Shows a contact-support dialog that the back key and outside taps do not close, so only the
 * close icon or the copy-email action dismisses it. Click handlers are attached once the content
 * view exists, through onView in build. Copying dismisses the dialog, puts the displayed email
 * text on the clipboard under the label "Email" and shows a short success toast.
 */
package com.calrovan.editor.ui.setting

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import app.androidx.DialogConfig
import com.blankj.utilcode.util.ToastUtils
import com.calrovan.editor.R
import com.calrovan.editor.base.SimpleDialogFragment
import com.calrovan.editor.databinding.DialogContactSupportBinding

@DialogConfig(outSideCanceled = false, canceled = false)
class ContactSupportDialog: SimpleDialogFragment<DialogContactSupportBinding>() {
    companion object {
        const val TAG = "ContactSupportDialog"
    }

    override fun build(savedInstanceState: Bundle?) {
        onView {
            setupClickListeners(this)
        }
    }

    private fun setupClickListeners(contentView: View) {
        binding?.ivClose?.setOnClickListener { onCloseClick() }
        binding?.tvCopyEmail?.setOnClickListener { onCopyEmailClick(contentView) }
    }

    private fun onCloseClick() {
        dismissAllowingStateLoss()
    }

    private fun onCopyEmailClick(contentView: View) {
        dismissAllowingStateLoss()
        // The context comes from the passed content view rather than from the fragment, and it is
        // still used here after dismissal was requested.
        val clipboard = contentView.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Email", binding?.tvContactSupportEmail?.text.toString())
        clipboard.setPrimaryClip(clip)
        ToastUtils.showShort(contentView.context?.getString(R.string.question_replication_success))
    }
}
