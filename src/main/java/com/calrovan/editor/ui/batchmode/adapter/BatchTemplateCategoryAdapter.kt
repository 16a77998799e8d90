/*
 * Binds each template category row by setting its title and giving the row's inner horizontal
 * RecyclerView a new TemplatePreviewAdapter built from a copy of the category's templates. Taps in
 * the inner list are mapped back to the category's templates by position and passed to the onClick
 * callback. Because mAdapter is reassigned on every convert, it only refers to the adapter of the
 * row bound most recently.
 */
package com.calrovan.editor.ui.batchmode.adapter

import com.bumptech.glide.RequestManager
import app.androidx.TemplateCategory

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrovan.editor.R
import com.calrovan.editor.temlpate.TemplateViewModel
import com.calrovan.editor.temlpate.viewdata.TemplateData
import com.calrovan.editor.ui.main.adapter.TemplateDataDiffCallback
import com.calrovan.editor.ui.main.adapter.TemplatePreviewAdapter
import com.calrovan.editor.util.decoration.VerticalDividerItemDecoration

class BatchTemplateCategoryAdapter(
    val glide: RequestManager,
    val viewModel: TemplateViewModel,
    val onClick: (data: TemplateData, position: Int) -> Unit
) : BaseQuickAdapter<TemplateCategory, BaseViewHolder>(R.layout.item_tempate_category) {

    private lateinit var mAdapter: BaseQuickAdapter<TemplateData, *>
    val TAG = "TemplateCategoryAdapter"

    override fun convert(holder: BaseViewHolder, item: TemplateCategory) {
        holder.setText(R.id.tv_item_tempalte_category, item.name)
        // The templates are copied into a new list, so the inner adapter does not share the
        // category's list; when templates is null, data is null.
        val data = item.templates?.toMutableList()
        mAdapter =
            TemplatePreviewAdapter(glide, data, item.type)
        mAdapter.setDiffCallback(TemplateDataDiffCallback())
        holder.getView<RecyclerView>(R.id.rv_main_tempalte_inner).run {
            (layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL
            adapter = mAdapter
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
            // Row views are recycled and rebound, so without this check every rebind would stack
            // one more divider on the same RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    VerticalDividerItemDecoration.Builder(holder.itemView.context)
                        .sizeResId(R.dimen.template_divider_width)
                        .colorResId(android.R.color.transparent)
                        .build()
                )
            }

        }
        mAdapter.setOnItemClickListener { _, _, position ->
            // The clicked template is looked up in the category's current list
            item.templates?.getOrNull(position)?.let {
                onClick(it, position)
            }
        }
    }


}
