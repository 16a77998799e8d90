package com.calrovan.editor.ui.stickerbg.page

import androidx.appcompat.widget.AppCompatImageView
import app.androidx.BackgroundData
import com.bumptech.glide.RequestManager
import com.calrovan.editor.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The backgrounds of a category: pro ones carry the VIP tag for non-VIP users; the one being fetched is veiled. */
class BackgroundImageAdapter(private val glide: RequestManager) :
    BaseQuickAdapter<BackgroundData, BaseViewHolder>(R.layout.item_background_image) {

    private var isVip = false
    private var selectedId = ""

    override fun convert(holder: BaseViewHolder, item: BackgroundData) {
        glide.load(item.path()).into(holder.getView<AppCompatImageView>(R.id.iv_background))
        holder.setGone(R.id.iv_vip_status, isVip || !item.isPro())
        holder.setGone(R.id.fl_loading, item.id != selectedId)
    }

    fun setVipState(isVip: Boolean) {
        this.isVip = isVip
        notifyDataSetChanged()
    }

    /** The id of the background being fetched, "" for none. */
    fun setSelectBackground(id: String) {
        selectedId = id
        notifyDataSetChanged()
    }
}
