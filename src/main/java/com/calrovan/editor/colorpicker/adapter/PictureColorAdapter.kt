/*
 * Shows a picture's colours: the item standing for the picture draws its bitmap, and every other
 * item draws a swatch of its colour value. The stroke marks swatches whose hex form equals
 * colorDefault, ignoring case, and never the picture item. setColorDefault does not redraw, so the
 * mark moves only when items are bound again.
 */
package com.calrovan.editor.colorpicker.adapter

import android.widget.ImageView
import app.androidx.ColorHelper
import app.androidx.ColorPreviewDrawable
import app.androidx.PictureColorItem
import com.calrovan.editor.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The colours taken from a picture: the picture itself first, then its swatches. The swatch equal
 * to the default colour is marked.
 */
class PictureColorAdapter(private var colorDefault: String, data: MutableList<PictureColorItem>) :
    BaseQuickAdapter<PictureColorItem, BaseViewHolder>(R.layout.color_pick_picture_item, data) {

    fun setColorDefault(colorDefault: String) {
        this.colorDefault = colorDefault
    }

    override fun convert(holder: BaseViewHolder, item: PictureColorItem) {
        val ivColor = holder.getView<ImageView>(R.id.iv_color)
        if (item.isPictureAlias()) {
            ivColor.setImageBitmap(item.bitmap)
        } else {
            ivColor.setImageDrawable(ColorPreviewDrawable(item.valueAlias))
        }
        holder.setVisible(
            R.id.iv_stroke,
            !item.isPictureAlias() && ColorHelper.toHexColor(item.valueAlias).equals(colorDefault, ignoreCase = true)
        )
    }
}
