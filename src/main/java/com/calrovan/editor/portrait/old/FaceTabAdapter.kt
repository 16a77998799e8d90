/*
 * Shows the age tabs and marks the tab at selectedTab by selecting its title and showing its
 * underline. setSelectedTab redraws every row, but only when the position changes.
 */
package com.calrovan.editor.portrait.old

import androidx.appcompat.widget.AppCompatTextView
import com.calrovan.editor.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The baby and old tabs over the age filters; the selected tab is marked. */
class FaceTabAdapter(tabs: List<FaceTab>) :
    BaseQuickAdapter<FaceTab, BaseViewHolder>(R.layout.item_face_tab, tabs.toMutableList()) {

    /**
     * Position 0, the first tab, is marked until setSelectedTab is called.
     */
    private var selectedTab = 0

    override fun convert(holder: BaseViewHolder, item: FaceTab) {
        val selected = getItemPosition(item) == selectedTab
        holder.getView<AppCompatTextView>(R.id.tv_tab).apply {
            text = item.name
            isSelected = selected
        }
        holder.setGone(R.id.group_line, !selected)
    }

    fun setSelectedTab(position: Int) {
        if (position != selectedTab) {
            selectedTab = position
            notifyDataSetChanged()
        }
    }
}
