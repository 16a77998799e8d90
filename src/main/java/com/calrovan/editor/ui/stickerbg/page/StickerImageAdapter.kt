package com.calrovan.editor.ui.stickerbg.page

import androidx.appcompat.widget.AppCompatImageView
import app.androidx.StickerData
import com.bumptech.glide.RequestManager
import com.calrovan.editor.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The stickers of a category: pro ones carry the VIP tag for non-VIP users; the one being fetched is veiled. */
class StickerImageAdapter(private val glide: RequestManager) :
    BaseQuickAdapter<StickerData, BaseViewHolder>(R.layout.item_sticker_image) {

    private var isVip = false
    private var selectedId = ""

    override fun convert(holder: BaseViewHolder, item: StickerData) {
        glide.load(item.stickerImage).into(holder.getView<AppCompatImageView>(R.id.iv_sticker))
        holder.setGone(R.id.iv_vip_status, isVip || !item.isVipPro)
        holder.setGone(R.id.fl_loading, item.stickerId != selectedId)
    }

    fun setVipState(isVip: Boolean) {
        this.isVip = isVip
        notifyDataSetChanged()
    }

    /** The id of the sticker being fetched, "" for none. */
    fun setSelectSticker(id: String) {
        selectedId = id
        notifyDataSetChanged()
    }
}
