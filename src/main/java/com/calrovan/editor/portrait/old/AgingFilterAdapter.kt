/*
 * Loads each filter's picture with Glide, shows its name and frames the row whose position equals
 * the selected one. setSelectedPosition refreshes only the old and new rows and skips any outside
 * the list, such as -1.
 */
package com.calrovan.editor.portrait.old

import androidx.appcompat.widget.AppCompatImageView
import app.androidx.AgingFilterItem
import com.bumptech.glide.RequestManager
import com.calrovan.editor.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The baby and old age filters; the chosen one is framed. */
class AgingFilterAdapter(private val glide: RequestManager, items: MutableList<AgingFilterItem>) :
    BaseQuickAdapter<AgingFilterItem, BaseViewHolder>(R.layout.item_face_filter, items) {

    private var selected = -1

    /** Position of the chosen filter, -1 for none. */
    val selectedPosition: Int
        get() = selected

    override fun convert(holder: BaseViewHolder, item: AgingFilterItem) {
        glide.load(item.filter.drawable).into(holder.getView<AppCompatImageView>(R.id.iv_filter))
        holder.setText(R.id.tv_age, item.filter.name)
        holder.getView<android.view.View>(R.id.fl_filter).isSelected = getItemPosition(item) == selected
    }

    /**
     * Example: moving from 2 to 5 redraws rows 2 and 5, while moving from -1 to 0 redraws only row
     * 0.
     */
    fun setSelectedPosition(position: Int) {
        val old = selected
        selected = position
        if (old in data.indices) notifyItemChanged(old)
        if (position in data.indices) notifyItemChanged(position)
    }
}
