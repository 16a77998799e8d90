/*
 * Shows each tab title and marks only the row at position 0, since selectPosition is a val and
 * never moves.
 */
package com.calrovan.editor.detail.window

import android.view.View
import com.calrovan.editor.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Tabs of the text sheet; the first tab (text entry) is selected.
 */
class EditTextTabAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.edit_image_text_tab_item) {

    private val selectPosition = 0

    fun getSelectPosition(): Int = selectPosition

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_tab_text, item)
        // Compares layoutPosition, so the mark stays on position 0 even when the titles shift.
        holder.getView<View>(R.id.tv_tab_text).isSelected = holder.layoutPosition == selectPosition
    }
}
