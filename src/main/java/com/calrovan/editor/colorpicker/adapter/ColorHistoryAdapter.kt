/*
 * Shows recorded colours as a row of swatches, each drawn with a ColorPreviewDrawable of the
 * record's hex colour. The caller's list is copied, so later changes to it do not show here.
 */
package com.calrovan.editor.colorpicker.adapter

import android.graphics.Color
import android.widget.TextView
import app.androidx.ColorPreviewDrawable
import app.androidx.ColorRecord
import com.calrovan.editor.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The colour history as a row of swatches.
 */
class ColorHistoryAdapter(colors: List<ColorRecord>) :
    BaseQuickAdapter<ColorRecord, BaseViewHolder>(R.layout.edit_color_history_item, colors.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: ColorRecord) {
        holder.getView<TextView>(R.id.tv_color_history).background = ColorPreviewDrawable(Color.parseColor(item.hexColor))
    }
}
