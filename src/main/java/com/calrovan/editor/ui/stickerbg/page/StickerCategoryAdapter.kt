/*
 * Fills each row of the sticker category list with the category's image, loaded by Glide, and its
 * name.
 */
package com.calrovan.editor.ui.stickerbg.page

import androidx.appcompat.widget.AppCompatImageView
import app.androidx.StickerCategoryData
import com.bumptech.glide.RequestManager
import com.calrovan.editor.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The sticker categories: cover and name. */
class StickerCategoryAdapter(private val glide: RequestManager) :
    BaseQuickAdapter<StickerCategoryData, BaseViewHolder>(R.layout.item_sticker_category) {

    /**
     * Runs for every bound row; both views are set each time, so a recycled row keeps nothing of
     * its previous category.
     */
    override fun convert(holder: BaseViewHolder, item: StickerCategoryData) {
        glide.load(item.categoryImage).into(holder.getView<AppCompatImageView>(R.id.iv_sticker_preview))
        holder.setText(R.id.tv_sticker_category, item.categoryName)
    }
}
