/*
 * Shows each template category as a tab with its name; only the tab at the stored position is
 * marked selected and shows its line group.
 */
package com.calrovan.editor.detail

import android.view.View
import app.androidx.TemplateCategory
import com.calrovan.editor.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Category tabs of the template popup; the tab at [setPosition] is marked.
 */
class EditWindowCategoryAdapter :
    BaseQuickAdapter<TemplateCategory, BaseViewHolder>(R.layout.edit_image_category_adapter) {

    /**
     * Starts at 0, so the first tab is marked until setPosition is called.
     */
    private var position = 0

    fun setPosition(position: Int) {
        this.position = position
        // Rebinds every row so both the old and the new tab redraw; otherwise the old tab would
        // keep its mark.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: TemplateCategory) {
        val selected = holder.layoutPosition == position
        holder.setText(R.id.tv_tab, item.name)
        holder.getView<View>(R.id.tv_tab).isSelected = selected
        holder.setVisible(R.id.group_line, selected)
    }
}
