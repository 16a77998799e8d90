/*
 * Shows the hair tabs and marks the one whose type equals selectedType, showing its underline and
 * hiding the others'. setSelectedType redraws all rows, but only when the type actually changes.
 */
package com.calrovan.editor.portrait.hair

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.androidx.HairTab
import com.calrovan.editor.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The female and male tabs over the hairstyle list; the tab of the hairstyles in view is marked. */
class HairTabAdapter(tabs: List<HairTab>) : BaseQuickAdapter<HairTab, BaseViewHolder>(R.layout.item_face_tab, tabs.toMutableList()) {

    /**
     * The first tab's type is marked at the start, or 0 when the list is empty.
     */
    private var selectedType = tabs.firstOrNull()?.type ?: 0

    override fun convert(holder: BaseViewHolder, item: HairTab) {
        val selected = item.type == selectedType
        holder.getView<AppCompatTextView>(R.id.tv_tab).apply {
            text = item.name
            isSelected = selected
        }
        holder.setGone(R.id.group_line, !selected)
    }

    fun setSelectedType(type: Int) {
        if (type != selectedType) {
            selectedType = type
            notifyDataSetChanged()
        }
    }
}
