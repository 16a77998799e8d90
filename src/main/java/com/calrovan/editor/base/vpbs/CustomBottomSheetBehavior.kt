package com.calrovan.editor.base.vpbs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference

/** A bottom-sheet behavior whose nested scrolling child can be switched, e.g. to the current page of a pager. */
open class CustomBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {
    constructor() : super()
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    interface BottomSheetCallback {
        fun onStateChanged(sheetView: View, newState: Int)
        fun onSlide(sheetView: View, slideOffset: Float)
    }

    fun addBottomSheetCallback(callback: BottomSheetCallback) {
        addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) = callback.onStateChanged(bottomSheet, newState)
            override fun onSlide(bottomSheet: View, slideOffset: Float) = callback.onSlide(bottomSheet, slideOffset)
        })
    }

    /** Makes [child] the view whose scrolling the sheet follows. */
    fun invalidateScrollingChild(child: View) {
        val field = BottomSheetBehavior::class.java.getDeclaredField("nestedScrollingChildRef")
        field.isAccessible = true
        field.set(this, WeakReference(child))
    }
}
