/*
 * Palette adapter whose rows each hold a nested grid adapter. Swatches are numbered across the
 * whole palette as row index times ROW_SIZE plus column, and currentPosition holds that number. A
 * tap stores it, tells the listener and redraws the whole palette so the old mark disappears.
 * Until something is selected, swatches equal to colorDefault (ignoring case) are marked instead.
 */
package com.calrovan.editor.colorpicker.adapter

import android.graphics.Color
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.androidx.ColorListener
import app.androidx.ColorPreviewDrawable
import com.calrovan.editor.R
import com.calrovan.editor.colorpicker.bean.ColorListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The palette: one row per [ColorListBean], six swatches a row. A tap selects the swatch and
 * reports its position in the whole palette and its colour to the [ColorListener].
 */
class ColorListAdapter(data: MutableList<ColorListBean>, private val colorDefault: String) :
    BaseQuickAdapter<ColorListBean, BaseViewHolder>(R.layout.item_color_picker, data) {

    private var colorListener: ColorListener? = null

    /** Position of the selected swatch in the whole palette; -1 for none. */
    private var currentPosition = -1

    fun setColorListener(listener: ColorListener?) {
        colorListener = listener
    }

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: ColorListBean) {
        holder.setGone(R.id.color_seek_bar, true)
        val colorList = holder.getView<RecyclerView>(R.id.color_list)
        if (colorList.layoutManager == null) {
            colorList.layoutManager = GridLayoutManager(holder.itemView.context, ROW_SIZE)
        }
        // A new RowAdapter is made on every bind. For example, the row at index 2 starts at 2 × 6
        // = 12, so its fourth swatch is position 15.
        colorList.adapter = RowAdapter(item.list, getItemPosition(item) * ROW_SIZE)
    }

    private inner class RowAdapter(colors: List<String>, private val start: Int) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_color_pick, colors.toMutableList()) {

        init {
            setOnItemClickListener { _, _, position ->
                currentPosition = start + position
                colorListener?.onColorSelected(currentPosition, getItem(position))
                this@ColorListAdapter.notifyDataSetChanged()
            }
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            // With no selection every swatch equal to colorDefault is marked, including repeats of
            // that colour. With a selection, only the swatch at that global position is marked.
            val selected = if (currentPosition == -1) {
                item.equals(colorDefault, ignoreCase = true)
            } else {
                start + holder.bindingAdapterPosition == currentPosition
            }
            holder.getView<ImageView>(R.id.item_color_card).setImageDrawable(ColorPreviewDrawable(Color.parseColor(item)))
            holder.setVisible(R.id.item_color_pick, selected)
            holder.setVisible(R.id.item_color_stroke, selected)
        }
    }

    companion object {
        const val ROW_SIZE = 6
    }
}
