/*
 * Lists a layer's ShadowParams. Each row is titled with a shared string, followed by its position
 * after the first row, and has a dot tinted with the shadow's colour. Setting selectPosition
 * redraws every row. convert marks the selected row by selecting its title and showing its dot at
 * full opacity, while the other dots dim to 0.4.
 */
package com.calrovan.editor.detail.window

import android.graphics.PorterDuff
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import com.calrovan.editor.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import ja.burhanrashid52.photoeditor.params.ShadowParams

/**
 * The shadows of a layer: a dot in each shadow's colour and its title; the row at
 * [selectPosition] is marked.
 */
class ShadowAdapter : BaseQuickAdapter<ShadowParams, BaseViewHolder>(R.layout.adapter_shadow) {

    var selectPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        setDiffCallback(object : DiffUtil.ItemCallback<ShadowParams>() {
            // Sameness is by identity and content by equals, so a new but equal object counts as a
            // different item.
            override fun areItemsTheSame(oldItem: ShadowParams, newItem: ShadowParams) = oldItem === newItem

            override fun areContentsTheSame(oldItem: ShadowParams, newItem: ShadowParams) = oldItem == newItem
        })
    }

    override fun convert(holder: BaseViewHolder, item: ShadowParams) {
        val position = holder.layoutPosition
        val title = context.getString(R.string.shadow_title)
        // Row 0 shows the bare title; row 2 shows the title followed by 2.
        holder.setText(R.id.tv_shadow_title, if (position == 0) title else title + position)
        holder.getView<View>(R.id.tv_shadow_title).isSelected = position == selectPosition
        holder.getView<AppCompatImageView>(R.id.iv_point).setColorFilter(item.l(), PorterDuff.Mode.SRC_IN)
        holder.getView<View>(R.id.iv_point).alpha = if (position == selectPosition) 1f else 0.4f
    }
}
