/*
 * Binds ColorItem entries into swatch views, drawing each as a color swatch or as a drawable
 * resource. For color items, convert formats the item's color as an uppercase #AARRGGBB string and
 * compares it with colorDefault. A match shows the stroke view and shrinks the swatch with an
 * animation; otherwise the swatch returns to full size. Because convert reads colorDefault only
 * when an item is bound, a new value affects only items bound after the change.
 */
package com.calrovan.editor.detail

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import app.androidx.ColorItem
import app.androidx.ColorPreviewDrawable as ColorSwatchDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrovan.editor.R
import java.util.Locale

class EditTextColorAdapter(
    var colorDefault: String,
    colorsList: List<ColorItem>
) :
    BaseQuickAdapter<ColorItem, BaseViewHolder>(R.layout.edit_image_color_item, colorsList.toMutableList()){


    /**
     * Selected swatches scale to 0.83 and others to 1; when isAnim is false the duration is 0, so
     * the scale changes at once.
     */
    private fun animScale(view: View, isScale: Boolean, isAnim: Boolean = true) {
        val duration = if (isAnim) 400L else 0L
        val scale = if (isScale) 0.83f else 1f
        ViewCompat.animate(view).setDuration(duration).scaleX(scale).scaleY(scale)
            .withEndAction {
            }.start()
    }

    /**
     * Keeps only the low byte and pads it to two digits, so 10 gives "a", then "0a", then "0A".
     */
    private fun intToHexValue(number: Int): String {
        var result = Integer.toHexString(number and 0xFF)
        while (result.length < 2) {
            result = "0$result"
        }
        return result.uppercase(Locale.getDefault())
    }

    /**
     * Opaque red (0xFFFF0000) yields "#FFFF0000"; colorDefault must use this exact form, with
     * alpha and in uppercase, for the comparison in convert to match.
     */
    fun colorToHexValue(color: Int): String {
        return ("#" + intToHexValue(Color.alpha(color)) + intToHexValue(Color.red(color)) +
                intToHexValue(Color.green(color)) + intToHexValue(Color.blue(color))).uppercase(Locale.getDefault())
    }


    override fun convert(holder: BaseViewHolder, item: ColorItem) {
        val ivColor: AppCompatImageView = holder.getView(R.id.iv_color)
        val ivSelectColor: ImageView = holder.getView<AppCompatImageView>(R.id.iv_stroke)
        if (item.isColor) {
            ivColor.setImageDrawable(ColorSwatchDrawable(item.value))
        } else {
            ivColor.setImageResource(item.value)
        }
        if (item.isColor) {
            val selectColor = colorToHexValue(data[holder.absoluteAdapterPosition].value) == colorDefault
            ivSelectColor.visibility = if ( selectColor ) View.VISIBLE else View.GONE
            animScale(ivColor, selectColor, true)
        } else {
            ivSelectColor.visibility = View.GONE
            animScale(ivColor, false, false)
        }

    }


}
