package com.calrovan.editor.ui.efficiency.listener

/** Hears the custom size sheet: a width and height within bounds were entered and confirmed. */
interface EfficiencyEditorListener {
    fun onSizeSelected(width: Int, height: Int)
}
