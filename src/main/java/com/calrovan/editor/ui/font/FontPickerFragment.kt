/*
 * Shows a bottom sheet that lists fonts and reports the chosen font through FontPickCallback. The
 * view model supplies the font list and the selected font as Rx streams. The list is sorted and
 * diffed into the adapter. Each selected name is loaded as a Typeface before the highlight and
 * callback change. Tapping a font whose file exists selects it at once; otherwise a download
 * starts, and the font is selected on a state-1 update only if it is still the last pending font.
 */
package com.calrovan.editor.ui.font

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.androidx.TemplateFiles
import app.androidx.LifecycleEvent
import app.androidx.RxLifecycleCompact
import app.androidx.RxSchedulers
import app.androidx.DimensionUtils
import com.calrovan.editor.R
import com.calrovan.editor.base.BaseSheetDialogFragment
import com.calrovan.editor.databinding.FragmentFontPickerBinding
import com.calrovan.editor.util.decoration.HorizontalDividerItemDecoration
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide

class FontPickerFragment : BaseSheetDialogFragment<FragmentFontPickerBinding, FontViewModel>() {

    companion object {
        const val TAG = "FontPickerFragment"
        const val SELECTED_FONT = "selected_font"

        /**
         * A null selectedFont is stored as null, so init skips preselection.
         */
        fun newInstance(selectedFont: String? = null) = FontPickerFragment().apply {
            arguments = Bundle().apply {
                putString(SELECTED_FONT, selectedFont)
            }
        }
    }

    var fontPickCallback: FontPickCallback? = null

    /**
     * Lazy, so Glide.with(this) and viewModel are first touched when init uses the adapter.
     */
    private val mAdapter: FontPickerAdapter by lazy {
        FontPickerAdapter(Glide.with(this), viewModel).apply {
            setDiffCallback(FontDiffCallback())
        }
    }

    @SuppressLint("CheckResult")
    override fun init(savedInstanceState: Bundle?) {
        bottomSheetBehavior {
            // A 292 dp peek height, converted to pixels for the behavior.
            peekHeight = DimensionUtils.dpToPx(292).toInt()
        }
        binding?.rvFontPicker?.apply {
            (layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.VERTICAL
            adapter = mAdapter
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                    .sizeResId(R.dimen.font_divider_width)
                    .colorResId(android.R.color.transparent)
                    .build()
            )
        }
        binding?.fontBottomClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        arguments?.let {
            val selectedFont = it.getString(SELECTED_FONT, null)
            if (selectedFont != null) {
                viewModel.selectFont(selectedFont)
                // Marks the row directly, in addition to pushing the name through the view model.
                mAdapter.setSelectFontName(selectedFont)
            }
        }

        mAdapter.setOnItemClickListener { adapter, _, position ->
            val fontEntity = mAdapter.data.getOrNull(position) ?: return@setOnItemClickListener
            if (FileUtils.isFileExists(TemplateFiles.getFontFile(fontEntity.fontName))) {
                // Clears the pending name, so a download of another font that finishes later
                // cannot override this choice.
                viewModel.setLastPendingFont(null)
                viewModel.selectFont(fontEntity.fontName)
            } else {
                // A non-null result means a download is already running, so repeated taps start no
                // second one.
                if (viewModel.isDownloading(fontEntity) != null) return@setOnItemClickListener
                // The last tapped font wins: after tapping A then B, A's update no longer matches
                // the pending name and selects nothing.
                viewModel.setLastPendingFont(fontEntity.fontName)
                // The row is refreshed only once, on the first progress update
                var notifyChange = false
                viewModel.downloadFont(fontEntity)
                    .compose(RxSchedulers.async())
                    .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                    .subscribe(
                        {
                            // A null binding means the view is gone, so the row is not touched.
                            if (binding == null) return@subscribe
                            if (!notifyChange) {
                                notifyChange = true
                                adapter.notifyItemChanged(position)
                            }
                            // Only a state-1 update for the font that is still pending selects it.
                            if (it.state == 1 && fontEntity.fontName == viewModel.getLastPendingFont()) {
                                val lastPendingFont = viewModel.getLastPendingFont()!!
                                viewModel.selectFont(lastPendingFont)
                            }
                        },
                        {
                            if (binding == null) return@subscribe
                            // The row is redrawn on failure too.
                            adapter.notifyItemChanged(position)
                        }
                    )
            }
        }

        viewModel.getFontListObservable()
            .compose(RxSchedulers.async())
            .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
            .subscribe({
                // Highest sortKey first; the copy is handed to the adapter's diffing.
                mAdapter.setDiffNewData(it.sortedByDescending { font -> font.sortKey() }.toMutableList())
            }, {
                it.printStackTrace()
            })

        // distinctUntilChanged stops the same name from firing the callback twice in a row.
        viewModel.getSelectedFont()
            .distinctUntilChanged()
            .subscribe {
                var typeface: Typeface? = null
                if (it != null) {
                    try {
                        val fontPath = TemplateFiles.getFontFile(it)
                        if (fontPath != null) {
                            // Loading the Typeface serves as a check: a null name, a missing path
                            // or an unreadable file leaves the highlight and callback unchanged.
                            typeface = Typeface.createFromFile(fontPath)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (typeface != null) {
                    mAdapter.setSelectFontName(it)
                    fontPickCallback?.onFontSelected(it!!)
                }
            }
    }

    override fun onBundle(bundle: Bundle) {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Zero dim keeps the content behind the sheet fully visible.
        dialog.window?.setDimAmount(0F)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The host callback is not held once the view is destroyed.
        fontPickCallback = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The host is told on each dismissal, including the close button's.
        fontPickCallback?.onDismiss()
    }
}
