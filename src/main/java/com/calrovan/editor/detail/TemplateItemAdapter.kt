/*
 * Binds each template of a category to a preview row. It loads the preview image through the given
 * request manager, then sets the row's marks from the loading ids and current template id kept by
 * the base adapter.
 */
package com.calrovan.editor.detail

import android.view.View
import android.widget.ImageView
import app.androidx.TemplateParser
import com.bumptech.glide.RequestManager
import com.calrovan.editor.R
import com.calrovan.editor.detail.window.BaseTemplateAdapter
import com.calrovan.editor.temlpate.viewdata.TemplateData
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Template previews of one category, loaded from their preview images. Templates not yet
 * downloaded show the download mark, and the ones downloading show progress.
 */
class TemplateItemAdapter(
    private val requestManager: RequestManager,
    currentId: String,
    data: MutableList<TemplateData>
) : BaseTemplateAdapter<TemplateData, BaseViewHolder>(R.layout.edit_image_template_adapter, data) {

    init {
        currentTemplateId = currentId
    }

    override fun convert(holder: BaseViewHolder, item: TemplateData) {
        requestManager.load(item.imageUrl).into(holder.getView<ImageView>(R.id.edit_image_iv_preview_template))
        val loading = loadingIds.contains(item.id)
        // The download mark shows only for a template that is neither loading nor valid to the
        // parser, so a row never shows the mark and progress together.
        holder.setVisible(R.id.iv_download, !loading && !TemplateParser.INSTANCE.isTemplateValid(item))
        holder.setVisible(R.id.progress, loading)
        holder.setGone(R.id.lottie_loading, true)
        holder.setVisible(R.id.iv_vip_status, item.isPro)
        // INVISIBLE rather than GONE keeps the row's layout the same whether or not it is the
        // current template.
        holder.getView<View>(R.id.select_bg).visibility =
            if (currentTemplateId == item.id) View.VISIBLE else View.INVISIBLE
    }
}
