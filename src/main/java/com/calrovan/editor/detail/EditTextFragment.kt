/*
 * A full-screen bottom-sheet dialog for typing or editing one text item over a blurred screenshot
 * of the activity. newInstance packs the index, text, colour, font and TextParams into arguments.
 * init reads them back, keeping a copy of the incoming style for cancel and a working style for
 * preview and confirm. Typing is mirrored into a large preview label styled from the working
 * params. Confirm reports the text, colour, font and params through OnEditListener, while close
 * and outside taps hand back the original params. onResume focuses the field and opens the
 * keyboard after a delay, and a keyboard watcher pads a placeholder by the keyboard height.
 */
package com.calrovan.editor.detail

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calrovan.editor.R
import com.calrovan.editor.databinding.EditTextFragmentBinding
import com.calrovan.editor.detail.bean.GraphicRecord
import com.calrovan.editor.detail.window.EditTextTabAdapter
import com.calrovan.editor.detail.window.KeyboardStatusWatcher
import com.calrovan.editor.ui.font.FontViewModel
import com.bumptech.glide.request.RequestOptions
import app.androidx.BlurFilter
import app.androidx.DimensionUtils
import app.androidx.TemplateFiles
import ja.burhanrashid52.photoeditor.params.TextParams
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import com.bumptech.glide.Glide
import com.blankj.utilcode.util.ScreenUtils

class EditTextFragment : com.calrovan.editor.base.BaseSheetDialogFragment<EditTextFragmentBinding, FontViewModel>() {
    /**
     * Callbacks to the host; onDestroyView sets listener to null, so none fire after the view is
     * gone.
     */
    interface OnEditListener {
        fun onPositionChanged(position: Int)
        fun onConfirmText(text: String, color: String, selectedFont: String?, textParams: TextParams)
        fun onPreviewText(text: String, textParams: TextParams, type: Boolean)
        fun onRestoreSourceParams(textParams: TextParams?)
        fun onDismiss()
    }

    var listener: OnEditListener? = null

    /**
     * index and text are set from arguments in init, falling back to 0 and an empty string.
     */
    var index = 0

    var text = ""

    private val previewTextSize = 25f

    /**
     * sourceTextParams is a copy of the incoming style, handed back on cancel. cacheTextParams is
     * the working style and must be assigned in init before resetPreviewTopText or previewText
     * runs, or the lateinit access throws.
     */
    private var sourceTextParams: TextParams? = null
    private lateinit var cacheTextParams: TextParams

    private var colorDefault = ""

    // True when no text style was passed in, i.e. a new text is being added
    private var isAddText = false

    override fun onBundle(bundle: Bundle) {}

    override fun init(bundle: Bundle?) {
        bottomSheetBehavior {
            setDraggable(false)
            binding?.fontContainer?.setBackgroundColor(Color.TRANSPARENT)
            // The peek height equals the screen height, so the sheet opens at full height, and
            // with dragging off it cannot be swiped away.
            peekHeight = DimensionUtils.getScreenHeight(context)
            binding?.fontContainer?.layoutParams?.height = peekHeight
        }
        graphicRecord = arguments?.getParcelable(TEXT_GRAPHIC_RECORD)
        // The colour is uppercased with the default locale; a missing value becomes an empty
        // string.
        colorDefault = arguments?.getString(DEFAULT_COLOR)?.uppercase(Locale.getDefault()) ?: ""

        index = arguments?.getInt(INDEX) ?: 0
        text = arguments?.getString(TEXT) ?: ""
        sourceTextParams = arguments?.getParcelable<TextParams>(TEXT_STYLE)?.copy()
        // A new text gets an empty first value, 80dp converted to pixels, 0, and opaque white
        // "#FFFFFFFF".
        cacheTextParams = arguments?.getParcelable(TEXT_STYLE) ?: TextParams("",
            DimensionUtils.dpToPx(context, 80f).toFloat(),
            0,
            "#FFFFFFFF")
        // This is true only when no TEXT_STYLE was passed; it is sent as the type flag of
        // onPreviewText.
        isAddText = arguments?.getParcelable<TextParams>(TEXT_STYLE) == null
        binding?.etAddText?.setText(text)
        binding?.tvAddTextTop?.text = text
        binding?.ivClose?.setOnClickListener {
            listener?.onRestoreSourceParams(sourceTextParams)
            listener?.onDismiss()
            dialog?.dismiss()
        }

        // A tap on the root cancels only when the tab adapter's selected position is not 0; on
        // position 0 the tap does nothing.
        binding?.root?.setOnClickListener {
            if (editTextTabAdapter.getSelectPosition() != 0) {
                listener?.onRestoreSourceParams(sourceTextParams)
                listener?.onDismiss()
                dialog?.dismiss()
            }
        }

        showEditTextTab()
        resetPreviewTopText()
        binding?.ivAddFont?.setOnClickListener {
            val text = binding?.etAddText?.text
            // Null or empty input confirms nothing and only dismisses.
            if (!text.isNullOrEmpty()) {
                listener?.onConfirmText(
                    text.toString(),
                    colorDefault,
                    viewModel.selectedFont.value,
                    cacheTextParams)
                listener?.onDismiss()
            } else {
                listener?.onDismiss()
            }
            dialog?.dismiss()
        }

        binding?.etAddText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    binding?.tvAddTextTop?.text = s.toString()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // The text is set again after the watcher is attached, so onTextChanged copies it into the
        // preview label.
        binding?.etAddText?.setText(text)

        // Pad the placeholder by the keyboard height while the keyboard takes less than half the screen
        KeyboardStatusWatcher(requireActivity(), this) { isShown, keyboardHeight ->
            if (keyboardHeight < DimensionUtils.getScreenHeight(requireContext()) / 2) {
                binding?.keyboardPlaceholder?.let {
                    it.setPadding(
                        it.paddingLeft,
                        it.paddingTop,
                        it.paddingRight,
                        keyboardHeight)
                }
            }
        }
        setBlurBkg()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: BottomSheetDialog = object : BottomSheetDialog(
            requireContext(), R.style.bottomSheetTranslucent) {
            // Every dismissal hides the keyboard while the field's window token is still valid,
            // then notifies the listener after the sheet is gone.
            override fun dismiss() {
                closeKeyboard()
                super.dismiss()
                listener?.onDismiss()
            }
        }
        dialog.window?.let {
            // With no dimming and a full-screen layout, the blurred screenshot is the only
            // backdrop.
            it.setDimAmount(0f)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return dialog
    }

    private fun closeKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding?.etAddText?.windowToken, 0)
    }


    private var graphicRecord: GraphicRecord? = null

    override fun onDestroyView() {
        super.onDestroyView()
        closeKeyboard()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // The field is focused and the keyboard is opened 350 ms after each resume.
            // lifecycleScope cancels this if the fragment is destroyed first.
            delay(350)
            showEditText()
        }
    }

    /**
     * previewText refreshes the label, then sends the current text, the working params and
     * isAddText to the host.
     */
    private fun previewText() {
        val textParams = cacheTextParams
        resetPreviewTopText()
        listener?.onPreviewText(binding?.etAddText?.text.toString(), textParams, isAddText)
    }

    private fun resetPreviewTopText() {
        binding?.tvAddTextTop?.setTextSize(TypedValue.COMPLEX_UNIT_SP, previewTextSize)
        // Any exception, such as a malformed colour string in Color.parseColor, is printed, and
        // the styling steps after it are skipped.
        try {
            val textParams = cacheTextParams
            // A non-null result from r() is resolved through TemplateFiles. A file found at that
            // path is loaded as the label's typeface.
            textParams.r()?.let {
                TemplateFiles.resolvePath(it)?.let { path ->
                    Typeface.createFromFile(path)?.let { typeface ->
                        binding?.tvAddTextTop?.typeface = typeface
                    }
                }
            }
            textParams.q()?.let {
                binding?.tvAddTextTop?.setTextColor(Color.parseColor(it))
            }
            textParams.l()?.let {
                // The value is converted to Int and applied directly as gravity flags.
                binding?.tvAddTextTop?.gravity = it.toInt()
            }
            textParams.n()?.let {
                binding?.tvAddTextTop?.letterSpacing = it.toFloat()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setBlurBkg() {
        binding?.ivEditTextBlurBg?.let {
            // The blurred activity screenshot is loaded into the background image through Glide.
            Glide.with(this).load(ScreenUtils.screenShot(requireActivity())).apply(RequestOptions.bitmapTransform(BlurFilter(15, 8))).into(it)
        }
    }

    /**
     * Here the adapter is only read for its selected position, which decides whether root taps
     * cancel.
     */
    private val editTextTabAdapter = EditTextTabAdapter()

    private fun showEditText() {
        binding?.etAddText?.isFocusable = true
        binding?.etAddText?.isFocusableInTouchMode = true
        binding?.etAddText?.let {
            // The cursor goes to the end of the text, or to 0 when the text is null.
            it.setSelection(it.text?.length ?: 0)
        }
        binding?.etAddText?.requestFocus()
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding?.etAddText, 0)
    }

    private fun showEditTextTab() {
        binding?.ivEditTextBlurBg?.visibility = View.VISIBLE
        binding?.fontBg?.visibility = View.VISIBLE
        binding?.tvAddTextTop?.visibility = View.VISIBLE
        binding?.keyboardPlaceholder?.visibility = View.VISIBLE
        binding?.groupEdit?.visibility = View.VISIBLE
        // In this state the edit group is shown and the font and colour group is hidden.
        binding?.groupFontColor?.visibility = View.GONE
    }

    companion object {
        const val TAG = "EditTextFragment"
        const val SELECTED_FONT = "selected_font"
        const val TEXT_STYLE = "TEXT_STYLE"
        const val DEFAULT_COLOR = "default_color"
        const val INDEX = "index"
        const val TEXT = "text"
        const val TEXT_GRAPHIC_RECORD = "TEXT_GRAPHIC_RECORD"
        /**
         * A null textParams stores TEXT_STYLE as null, which init treats as adding a new text with
         * default params.
         */
        fun newInstance(
            index: Int,
            text: String,
            colorString: String,
            selectedFont: String,
            textParams: TextParams?,
            graphicRecord: GraphicRecord,
        ): EditTextFragment {
            val args = Bundle()
            args.putInt(INDEX, index)
            args.putString(DEFAULT_COLOR, colorString)
            args.putString(SELECTED_FONT, selectedFont)
            args.putString(TEXT, text)
            args.putParcelable(TEXT_STYLE, textParams)
            args.putParcelable(TEXT_GRAPHIC_RECORD, graphicRecord)
            val fragment = EditTextFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
