/*
 * A bottom sheet for entering a six-digit hex color typed without its leading '#', with past
 * colors offered as a horizontal list. Each valid value, whether typed or picked from history,
 * goes straight to the listener and sets a changed flag, which onDismiss reports. init fills the
 * field from the arguments, then focuses it and opens the keyboard after a short delay. It also
 * pads a placeholder view by the keyboard height. The add button saves a valid color to the shared
 * history before closing.
 */
package com.calrovan.editor.colorpicker

import android.app.Dialog
import android.content.Context.INPUT_METHOD_SERVICE
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calrovan.editor.R
import com.calrovan.editor.base.BaseSheetDialogFragment
import com.calrovan.editor.base.EmptyViewModel
import com.calrovan.editor.colorpicker.adapter.ColorHistoryAdapter
import com.calrovan.editor.databinding.FragmentColorEditBinding
import com.calrovan.editor.detail.window.KeyboardStatusWatcher
import com.calrovan.editor.util.decoration.VerticalDividerItemDecoration
import app.androidx.ColorHelper
import app.androidx.ColorHistoryManager
import app.androidx.DimensionUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ColorEditFragment : BaseSheetDialogFragment<FragmentColorEditBinding, EmptyViewModel>() {
    /**
     * Gets live color picks and the dismissal result; cleared in onDestroyView so no callbacks
     * reach it after the view is gone.
     */
    var listener: OnEditListener? = null
    private var defaultColorString = ""
    private var colorListAdapter: ColorHistoryAdapter? = null

    /**
     * Becomes true once any valid color is reported and is never reset; handed to onDismissed.
     */
    private var isColorChange = false

    override fun init(savedInstanceState: Bundle?) {
        bottomSheetBehavior {
            isDraggable = false
            binding?.colorEditContainer?.setBackgroundColor(Color.TRANSPARENT)
        }
        // A missing argument yields an empty field instead of null.
        defaultColorString = arguments?.getString(COLOR_DEFAULT).orEmpty()
        binding?.etAddColorText?.setText(defaultColorString)
        // The coroutine is tied to the fragment's lifecycle scope, so a pending focus request is
        // cancelled if that lifecycle is destroyed before 250 ms pass.
        lifecycleScope.launch {
            delay(250)
            showEditText()
        }
        binding?.etAddColorText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each edit gets a '#' prepended before the check: "ff8800" becomes "#ff8800" and is
            // reported, while "ff88", or "#ff8800" typed with its own '#' (giving "##ff8800"), is
            // ignored.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    val hex = "#$it"
                    if (isColorHex(hex)) {
                        isColorChange = true
                        listener?.onColorSelected(hex)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding?.ivAddColor?.setOnClickListener {
            // The '#' prefix means this string is never empty, so only the regex decides; invalid
            // text closes the sheet without saving anything.
            val colorHex = "#${binding?.etAddColorText?.text}"
            if (!TextUtils.isEmpty(colorHex) && isColorHex(colorHex)) {
                ColorHelper.addToColorHistory(ColorHistoryManager.INSTANCE.colorHistory, colorHex)
            }
            dismissAllowingStateLoss()
            closeKeyBoard()
        }

        showHistoryColorList()
        // Bottom padding is set to the keyboard height only when that height is under half the
        // screen height; larger reports leave the padding unchanged.
        KeyboardStatusWatcher(requireActivity(), this) { _, keyboardHeight ->
            if (keyboardHeight < DimensionUtils.getScreenHeight(requireContext()) / 2) binding?.keyboardPlaceholder?.setPadding(
                binding?.keyboardPlaceholder?.paddingLeft ?: 0,
                binding?.keyboardPlaceholder?.paddingTop ?: 0,
                binding?.keyboardPlaceholder?.paddingRight ?: 0,
                keyboardHeight
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Overriding dismiss hides the keyboard on every dismissal of this dialog, not just
        // through the add button.
        val dialog = object : BottomSheetDialog(requireContext(), R.style.bottomSheetTranslucent) {
            override fun dismiss() {
                closeKeyBoard()
                super.dismiss()
            }
        }
        // A zero dim amount leaves the content behind the sheet undimmed.
        dialog.window?.setDimAmount(0.0f)
        return dialog
    }

    override fun onDestroyView() {
        closeKeyBoard()
        listener = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is told whether any color was applied before the base class finishes
        // dismissal.
        listener?.onDismissed(isColorChange)
        super.onDismiss(dialog)
    }

    /**
     * Close color picker keyboard function
     */
    private fun closeKeyBoard() {
        val inputMethodManager = context?.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding?.etAddColorText?.windowToken, 0)
    }

    /**
     * Accepts '#' followed by exactly six hex digits in either case; three-digit and eight-digit
     * forms fail.
     */
    private fun isColorHex(s: String): Boolean {
        return Regex("^#([0-9a-fA-F]{6})$").matches(s)
    }

    private fun showEditText() {
        binding?.etAddColorText?.let {
            it.isFocusable = true
            it.isFocusableInTouchMode = true
            // Puts the cursor after any prefilled text so typing continues at the end.
            it.setSelection(it.text?.length ?: 0)
            it.requestFocus()
        }
        val imm = context?.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding?.etAddColorText, 0)
    }


    /**
     * Initialise history color list
     */
    private fun showHistoryColorList() {
        val colors = ColorHistoryManager.INSTANCE.colorHistory
        // With an empty history the list gets no adapter, layout manager or divider.
        if (colors.isNotEmpty()) {
            colorListAdapter = ColorHistoryAdapter(colors)
            binding?.colorHistoryList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding?.colorHistoryList?.addItemDecoration(VerticalDividerItemDecoration.Builder(context)
                    .sizeResId(R.dimen.edit_color_history_size)
                    .colorResId(android.R.color.transparent).build())
            binding?.colorHistoryList?.adapter = colorListAdapter
            colorListAdapter?.setOnItemClickListener { _, _, position ->
                val item = colorListAdapter?.getItem(position)
                if (item != null) {
                    isColorChange = true
                    listener?.onColorSelected(item.hexColor)
                    // split("#")[1] keeps the part after the first '#', so "#12ab34" becomes
                    // "12ab34". Setting this text fires the watcher, which reports the same color
                    // a second time.
                    binding?.etAddColorText?.setText(item.hexColor.split("#")[1])
                    binding?.etAddColorText?.let { edit -> edit.setSelection("${edit.text}".length) }
                }
            }
        }
    }

    override fun onBundle(bundle: Bundle) {}



    interface OnEditListener {
        fun onColorSelected(colorHex: String)
        fun onDismissed(isColorChange: Boolean)
    }

    companion object {
        const val COLOR_DEFAULT = "COLOR_DEFAULT"
        const val TAG = "ColorEditFragment"
        /**
         * Stores colorHex under COLOR_DEFAULT, which init reads back to prefill the field.
         */
        fun newInstance(colorHex: String): ColorEditFragment {
            val bundle = Bundle().apply {
                putString(COLOR_DEFAULT, colorHex)
            }
            return ColorEditFragment().apply {
                arguments = bundle
            }
        }
    }
}
