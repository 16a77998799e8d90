/*
 * Binds one row per template category: it sets the category name and fills a horizontal inner list
 * with that category's templates, and taps on an inner item are passed to onClick. When
 * subjectFile is set and is not the view model's placeholder, the row uses a subject preview
 * adapter that also gets the view model, transformer and subject. Otherwise it uses a plain
 * preview adapter. Because convert reads subjectFile at bind time, set it before rows bind, or
 * rebind after changing it.
 */
package com.calrovan.editor.ui.main.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrovan.editor.R
import app.androidx.DownloadingFile
import com.calrovan.editor.temlpate.TemplateViewModel
import app.androidx.TemplateCategory as TemplateCategoryData
import com.calrovan.editor.temlpate.viewdata.TemplateData
import com.calrovan.editor.ui.scan.data.ScanResult
import com.calrovan.editor.util.decoration.VerticalDividerItemDecoration
import io.reactivex.ObservableTransformer

class TemplateCategoryAdapter(
    val glide: RequestManager,
    val viewModel: TemplateViewModel,
    val transformer: ObservableTransformer<DownloadingFile, DownloadingFile>,
    val onClick: (TemplateData) -> Unit,
) : BaseQuickAdapter<TemplateCategoryData, BaseViewHolder>(R.layout.item_tempate_category) {

    var subjectFile: ScanResult? = null
    val TAG = "TemplateCategoryAdapter"


    override fun convert(holder: BaseViewHolder, item: TemplateCategoryData) {

        holder.setText(R.id.tv_item_tempalte_category, item.name)
        // The adapter is chosen again on every bind, and the !! below depends on isSubjectExist
        // having just ruled out null.
        mAdapter = if (isSubjectExist()){
            TemplateSubjectPreviewAdapter(
                glide,
                viewModel,
                transformer,
                subjectFile!!,
                item.templates?.toMutableList(),
                item.type,
            )
        } else {
            TemplatePreviewAdapter(
                glide,
                item.templates?.toMutableList(),
                item.type
            )
        }
        mAdapter.setDiffCallback(TemplateDataDiffCallback())
        val rvInnerTemplate = holder.getView<RecyclerView>(R.id.rv_main_tempalte_inner)
        (rvInnerTemplate.layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL
        rvInnerTemplate.adapter = mAdapter
        rvInnerTemplate.isNestedScrollingEnabled = false
        rvInnerTemplate.setHasFixedSize(false)
        // Recycled holders keep their decorations, so adding one only when none exist stops
        // dividers from stacking each time a row is rebound.
        if (rvInnerTemplate.itemDecorationCount == 0) {
            rvInnerTemplate.addItemDecoration(
                VerticalDividerItemDecoration.Builder(holder.itemView.context)
                    .sizeResId(R.dimen.template_divider_width)
                    .colorResId(android.R.color.transparent).build()
            )
        }


        // The position is looked up in the category's own templates list; getOrNull skips the
        // callback when templates is null or the index is out of range.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            item.templates?.getOrNull(position)?.let { onClick(it) }
        }
    }

    /**
     * Holds only the inner adapter of the row bound last, because each convert call replaces it.
     */
    private lateinit var mAdapter: BaseQuickAdapter<TemplateData, *>

    // The view model's placeholder subject counts as no subject.
    fun isSubjectExist(): Boolean {
        return subjectFile != null && subjectFile != TemplateViewModel.DEF_NOT_FILE
    }
}
