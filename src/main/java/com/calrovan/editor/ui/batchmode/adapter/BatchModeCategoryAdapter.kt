/*
 * Renders one tab per template category and marks the tab whose layout position equals the
 * selected index. That tab's text view gets the selected state and its underline group is shown;
 * every other tab hides its underline.
 */
package com.calrovan.editor.ui.batchmode.adapter

import android.view.View
import app.androidx.TemplateCategory
import com.calrovan.editor.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The batch screen's template category tabs; the tab at [position] is selected and underlined. */
class BatchModeCategoryAdapter :
    BaseQuickAdapter<TemplateCategory, BaseViewHolder>(R.layout.batch_mode_category_adapter) {

    var position = 0
        set(value) {
            field = value
            // Every row is redrawn because both the old and the new selected tab must change their
            // look.
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: TemplateCategory) {
        val selected = holder.layoutPosition == position
        holder.setText(R.id.tv_tab, item.name)
        holder.getView<View>(R.id.tv_tab).isSelected = selected
        holder.setGone(R.id.group_line, !selected)
    }
}
