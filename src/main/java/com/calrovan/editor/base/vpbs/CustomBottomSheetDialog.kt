/*
 * Dialog that puts any content view inside a sheet layout driven by a CustomBottomSheetBehavior.
 * Both setContentView overloads go through wrapInBottomSheet. It creates the behavior and makes it
 * hideable only if the dialog is cancelable. It cancels the dialog when the sheet is hidden, and
 * it makes taps on the outside area cancel when both flags allow it.
 */
package com.calrovan.editor.base.vpbs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.calrovan.editor.databinding.DesignViewPagerBottomSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** A dialog that shows its content in a bottom sheet driven by [CustomBottomSheetBehavior]. */
open class CustomBottomSheetDialog(context: Context, theme: Int) : AppCompatDialog(context, theme) {
    /**
     * Copies of the dialog's flags, read by wrapInBottomSheet and by the outside-tap listener.
     */
    private var canceledOnTouchOutside = true
    private var cancelable = true
    var behavior: CustomBottomSheetBehavior<View>? = null
        private set

    init {
        supportRequestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window fills the screen so the sheet layout, outside area included, covers
        // everything; the sheet itself sits inside that layout.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun setContentView(view: View) {
        super.setContentView(wrapInBottomSheet(view))
    }

    override fun setContentView(layoutResId: Int) {
        setContentView(layoutInflater.inflate(layoutResId, null))
    }

    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        cancelable = flag
        behavior?.isHideable = flag
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        // Touch-outside cancelling needs a cancelable dialog, so turning it on also sets the
        // cancelable copy.
        if (cancel && !cancelable) cancelable = true
        canceledOnTouchOutside = cancel
    }

    private fun wrapInBottomSheet(view: View): View {
        val binding = DesignViewPagerBottomSheetDialogBinding.inflate(layoutInflater)
        val behavior = CustomBottomSheetBehavior<View>()
        behavior.isHideable = cancelable
        behavior.addBottomSheetCallback(object : CustomBottomSheetBehavior.BottomSheetCallback {
            override fun onStateChanged(sheetView: View, newState: Int) {
                // Swiping the sheet away hides it, and a hidden sheet cancels the dialog.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) cancel()
            }

            override fun onSlide(sheetView: View, slideOffset: Float) {}
        })
        (binding.designBottomSheet.layoutParams as CoordinatorLayout.LayoutParams).behavior = behavior
        this.behavior = behavior
        binding.designBottomSheet.addView(view)
        binding.touchOutside.setOnClickListener {
            if (isShowing && cancelable && canceledOnTouchOutside) cancel()
        }
        return binding.root
    }
}
