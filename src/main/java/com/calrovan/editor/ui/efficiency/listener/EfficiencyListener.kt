package com.calrovan.editor.ui.efficiency.listener

/**
 * Hears the resize picker: a size picked (with the picker's height, to make room for it, and
 * whether the picture fills the canvas), the size confirmed, back and dismissal.
 */
interface EfficiencyListener {
    fun onSizeChanged(pickerHeight: Int, width: Int, height: Int, isFill: Boolean)

    fun onConfirm(width: Int, height: Int, isFill: Boolean)

    fun onBackPressed()

    fun onDismiss()
}
