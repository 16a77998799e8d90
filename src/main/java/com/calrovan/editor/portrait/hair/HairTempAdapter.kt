package com.calrovan.editor.portrait.hair

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.RequestManager
import com.calrovan.editor.R
import com.calrovan.editor.portrait.bean.HairBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The hairstyle previews, females first; the chosen one is framed. */
class HairTempAdapter(private val glide: RequestManager) :
    BaseQuickAdapter<HairBean, BaseViewHolder>(R.layout.item_hair_temp) {

    /** Position of the chosen hairstyle, -1 for none. */
    var selectedPosition = -1
        set(value) {
            val old = field
            field = value
            if (old in data.indices) notifyItemChanged(old)
            if (value in data.indices) notifyItemChanged(value)
        }

    override fun convert(holder: BaseViewHolder, item: HairBean) {
        glide.load(item.file).into(holder.getView<AppCompatImageView>(R.id.iv_hair_temp))
        holder.itemView.isSelected = getItemPosition(item) == selectedPosition
    }

    /** Position of the first male hairstyle (they follow the female ones), -1 when there is none. */
    fun getFirstHairPosition(): Int = data.indexOfFirst { it.gender == "M" }
}
