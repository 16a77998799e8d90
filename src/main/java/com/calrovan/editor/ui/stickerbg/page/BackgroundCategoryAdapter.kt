/*
 * Fills each row of the background category list: Glide loads the category's cover resource into
 * the row's image view and the row's text shows the category's name.
 */
package com.calrovan.editor.ui.stickerbg.page

import androidx.appcompat.widget.AppCompatImageView
import app.androidx.BackgroundCategoryData
import com.bumptech.glide.RequestManager
import com.calrovan.editor.R
import com.calrovan.editor.ui.stickerbg.model.BackgroundViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The background categories: cover and name. */
class BackgroundCategoryAdapter(
    private val glide: RequestManager,
    val viewModel: BackgroundViewModel
) : BaseQuickAdapter<BackgroundCategoryData, BaseViewHolder>(R.layout.item_background_category) {

    /**
     * Runs for every bound row, recycled ones too; both views are set each time, so no cover or
     * name from an earlier item remains.
     */
    override fun convert(holder: BaseViewHolder, item: BackgroundCategoryData) {
        glide.load(item.backgroundCategoryRes)
            .into(holder.getView<AppCompatImageView>(R.id.iv_background_category))
        holder.setText(R.id.tv_background_category, item.name())
    }
}
