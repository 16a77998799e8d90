/*
 * Shows a consent dialog with two clickable link lines added to its text, and two buttons that
 * close it and report false or true. Back press and outside touches cannot close it, so the result
 * only comes from a button.
 */
package app.androidx

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.calrovan.editor.R
import com.calrovan.editor.databinding.DialogPrivacyBinding

/**
 * Asks for consent to the privacy policy and user agreement; the links open through [onPrivacy]
 * and [onUserAgreement], and [onResult] gets whether the user agreed.
 */
class PrivacyDialog(
    activity: Activity,
    private val onPrivacy: () -> Unit,
    private val onUserAgreement: () -> Unit,
    private val onResult: (Boolean) -> Unit
) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Keeps the layout's own text and appends each link label with a span over just that
        // label. SPAN_EXCLUSIVE_EXCLUSIVE stops the span from spreading onto text appended next to
        // it.
        binding.tvDialogPrivacyContent.text = SpannableStringBuilder(binding.tvDialogPrivacyContent.text)
            .append("\n")
            .append(context.getString(R.string.privacy_policy), LinkSpan(onPrivacy), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            .append("\n")
            .append(context.getString(R.string.user_agreement), LinkSpan(onUserAgreement), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, the TextView does not pass taps on to the ClickableSpans.
        binding.tvDialogPrivacyContent.movementMethod = LinkMovementMethod.getInstance()
        binding.btnDialogPrivacyCancel.setOnClickListener {
            // The dialog is dismissed before onResult runs, so the callback sees it already
            // closing.
            dismiss()
            onResult(false)
        }
        binding.btnDialogPrivacyConfrim.setOnClickListener {
            dismiss()
            onResult(true)
        }
    }

    private class LinkSpan(private val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            action()
        }
    }
}
