/*
 * Shows a bottom-sheet dialog where the user types a custom width and height, and reports them
 * through the listener only when both parse as whole numbers from 500 to 4000. init wires the
 * confirm button and, after a short delay, focuses the width field and raises the keyboard. The
 * keyboard is hidden on a valid confirm, on dialog dismiss and in onDestroyView. onStart makes the
 * sheet container transparent and turns off dragging through its BottomSheetBehavior.
 */
package com.calrovan.editor.ui.efficiency.custom

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calrovan.editor.R
import com.calrovan.editor.base.BaseSheetDialogFragment
import com.calrovan.editor.base.EmptyViewModel
import com.calrovan.editor.databinding.FragmentEfficiencyCustomBinding
import com.calrovan.editor.ui.efficiency.listener.EfficiencyEditorListener
import app.androidx.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EfficiencyCustomFragment : BaseSheetDialogFragment<FragmentEfficiencyCustomBinding, EmptyViewModel>() {

    /**
     * Receives the accepted size; if it is null, a valid confirm still closes the sheet but the
     * size is not passed on.
     */
    var listener: EfficiencyEditorListener? = null

    companion object {

        const val TAG = "EfficiencyCustom"

        fun newInstance(): EfficiencyCustomFragment = EfficiencyCustomFragment()
    }


    class WidthTextWatcher : TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Not used
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Not used
        }

        override fun afterTextChanged(s: Editable?) {
            // Not used
        }

    }

    class HeightTextWatcher : TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Not used
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Not used
        }

        override fun afterTextChanged(s: Editable?) {
            // Not used
        }

    }

    /**
     * Hides the keyboard through each field's window token, so it closes whichever field holds
     * focus.
     */
    private fun closeKeyboard() {
        val imm: InputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding?.addWidth?.windowToken, 0)
        imm.hideSoftInputFromWindow(binding?.addHeight?.windowToken, 0)
    }

    /**
     * Makes the width field focusable, puts the cursor after any existing text (position 0 when
     * text is null), requests focus, then asks for the keyboard on that field.
     */
    private fun showEditText() {
        binding?.addWidth?.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            setSelection(text?.length ?: 0)
            requestFocus()
        }
        val imm: InputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding?.addWidth, 0)
    }

    override fun init(bundle: Bundle?) {
        binding?.addWidth?.addTextChangedListener(WidthTextWatcher())
        binding?.addHeight?.addTextChangedListener(HeightTextWatcher())
        binding?.customConfirm?.setOnClickListener {
            val width = binding?.addWidth?.text.toString()
            val height = binding?.addHeight?.text.toString()
            // Each value must parse to an Int in 500..4000 inclusive, and non-numeric text becomes
            // 0 and fails. For example, width "800" with height "4500" passes the width check but
            // fails the height check, so the error toast shows and the sheet stays open. An empty
            // field gives the same message.
            if (width.isNotEmpty() && height.isNotEmpty()) {
                if ((width.toIntOrNull() ?: 0) in 500..4000) {
                    if ((height.toIntOrNull() ?: 0) in 500..4000) {
                        closeKeyboard()
                        // toInt cannot throw here, because toIntOrNull has already returned a
                        // number in range.
                        listener?.onSizeSelected(width.toInt(), height.toInt())
                        // Dismisses even if the fragment state has already been saved.
                        dismissAllowingStateLoss()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.efficiency_custom_error),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.efficiency_custom_error),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.efficiency_custom_error),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
        }
        // Show the keyboard on the width field once the sheet has settled
        lifecycleScope.launch {
            delay(250L)
            showEditText()
        }
    }
    override fun onBundle(bundle: Bundle) = Unit


    /**
     * Set in onStart from the sheet container's layout params.
     */
    private var mBottomSheetBehavior: BottomSheetBehavior<View>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Hiding the keyboard before super.dismiss keeps it from staying open after the sheet
        // closes, including closes that do not go through confirm.
        return object : BottomSheetDialog(requireContext(), R.style.bottomSheetTranslucent) {
            override fun dismiss() {
                closeKeyboard()
                super.dismiss()
            }
        }
    }

    /**
     * Hides the keyboard before super runs, while the binding can still reach the fields.
     */
    override fun onDestroyView() {
        closeKeyboard()
        super.onDestroyView()
        Logger.d(TAG, "onDestroyView: ")
    }

    override fun onStart() {
        super.onStart()
        // The root view's parent is the sheet container, and clearing its background lets the
        // translucent dialog style show through.
        val bottomSheet = view?.parent as View
        bottomSheet.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
        // Reads the behavior from the container's CoordinatorLayout params and disables dragging,
        // so the sheet cannot be dragged by the user.
        mBottomSheetBehavior =
            ((bottomSheet.layoutParams) as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<View>?
        mBottomSheetBehavior?.isDraggable = false
    }
}
