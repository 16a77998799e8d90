package com.calrovan.editor.ui.efficiency.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.androidx.DimensionUtils
import app.androidx.Logger
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrovan.editor.R
import app.androidx.FrameEntity
import com.calrovan.editor.ui.efficiency.EfficiencyViewModel
import kotlin.math.roundToInt

/**
 * Binds each FrameEntity into an item_frame_pick row, sizing the preview and its stroke from the
 * item's aspect ratio and marking as selected the row whose frameName equals selectName.
 */
class EfficiencyPickAdapter(val glide: RequestManager, val viewModel: EfficiencyViewModel) :
    BaseQuickAdapter<FrameEntity, BaseViewHolder>(R.layout.item_frame_pick) {
    var isCurrentState = false

    /**
     * Selection is by name, not position, so convert re-derives the highlight on every bind; the
     * setter only asks the old and new rows to redraw. If no row matches, the field still changes
     * but no row is notified.
     */
    var selectName: String? = null
        set(value) {
            field = value

            // first item whose name matches the selection
            val findPosition = data.indexOfFirst { frameEntity -> frameEntity.frameName == selectName }
            if (findPosition >= 0) {
                // Redrawing the previously highlighted row lets convert clear its stroke, since
                // that row's name no longer equals selectName.
                if (mLastSelectedPosition >= 0) {
                    notifyItemChanged(mLastSelectedPosition)
                    isCurrentState = true
                }
                mLastSelectedPosition = findPosition
                notifyItemChanged(findPosition)
                isCurrentState = true
            }
        }


    /**
     * Adapter position of the highlighted row, or -1 before any match; written both by the
     * selectName setter and by convert.
     */
    private var mLastSelectedPosition = -1

    // parses a "width*height" ratio, falling back to 1 when it can't be read
    private fun getAspectRatio(ratio: String?): Float {
        return try {
            // A null ratio throws on the non-null assertion, and a string without a second part
            // throws on params[1]; both land in the catch and give 1f.
            val params = ratio!!.split(Regex("\\*"))
            params[0].toFloat() / params[1].toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
            1f
        }
    }

    override fun convert(holder: BaseViewHolder, item: FrameEntity) {
        val frameImageView = holder.getView<AppCompatImageView>(R.id.item_frame_source) as ImageView
        val frameTextView = holder.getView<AppCompatTextView>(R.id.item_frame_name) as TextView
        val frameContainer = holder.getView<FrameLayout>(R.id.item_frame_container)
        val frameStroke = holder.getView<AppCompatImageView>(R.id.item_frame_stroke) as ImageView
        frameTextView.text = item.frameName

        // Start from an 88 dp preview inside an 89 dp stroke and container, and then shrink one
        // side below to fit the ratio.
        frameContainer.layoutParams.width = DimensionUtils.dpToPx(context, 89f)

        frameImageView.layoutParams.width = DimensionUtils.dpToPx(context, 88f)
        frameImageView.layoutParams.height = DimensionUtils.dpToPx(context, 88f)

        frameStroke.layoutParams.width = DimensionUtils.dpToPx(context, 89f)
        frameStroke.layoutParams.height = DimensionUtils.dpToPx(context, 89f)

        //重新计算比例
        val ratio = getAspectRatio(item.sizeAspectRatio)
        // Portrait case keeps the height and narrows the width, e.g. "3*4" gives 0.75, so at a
        // density where 88 dp is 176 px the preview width becomes 132 px.
        if (ratio < 1f) {
            frameImageView.layoutParams.width =
                (frameImageView.layoutParams.height * ratio).roundToInt()
            frameStroke.layoutParams.width =
                (frameStroke.layoutParams.height * ratio).roundToInt()
            // The container follows the narrowed stroke so narrow frames take less horizontal
            // space in the list.
            frameContainer.layoutParams.width = frameStroke.layoutParams.width
            Logger.d(TAG, "ratio is miss 1.0f")
        } else if (ratio > 1f) {
            // Landscape case keeps the width and lowers the height, e.g. "16*9" on a 176 px width
            // gives 176 / 1.777… ≈ 99 px.
            frameImageView.layoutParams.height =
                (frameImageView.layoutParams.width / ratio).roundToInt()
            frameStroke.layoutParams.height =
                (frameStroke.layoutParams.width / ratio).roundToInt()
            Logger.d(TAG, "ratio is over 1.0f")
        } else {
            // An exact 1:1 ratio, including any ratio that could not be parsed, uses a smaller
            // fixed square of 72 dp inside 73 dp rather than the 88/89 dp base.
            frameImageView.layoutParams.width = DimensionUtils.dpToPx(context, 72f)
            frameImageView.layoutParams.height = frameImageView.layoutParams.width

            frameStroke.layoutParams.width = DimensionUtils.dpToPx(context, 73f)
            frameStroke.layoutParams.height = frameStroke.layoutParams.width

            frameContainer.layoutParams.width = frameStroke.layoutParams.width
            Logger.d(TAG, "ratio is 1.0f")
        }


        // The first four adapter positions show bundled resize icons; every later row loads
        // item.sizePreview through Glide.
        when (holder.absoluteAdapterPosition) {
            0 -> {
                frameImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_edit_resize_custom
                    )
                )
            }
            1 -> {
                frameImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_edit_resize_landscape
                    )
                )
            }
            2 -> {
                frameImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_edit_resize_portrait
                    )
                )
            }
            3 -> {
                frameImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_edit_resize_square
                    )
                )
            }
            else -> {
                glide.load(item.sizePreview)
                    .placeholder(R.color.shimmer_placeholder).centerCrop()
                    .into(holder.getView<ImageView>(R.id.item_frame_source))
            }
        }

        // Cleared first because holders are recycled and would otherwise keep a previous row's
        // selected state.
        frameStroke.isSelected = false
        if (item.frameName == selectName) {
            // Recorded so the next selectName change can redraw this row and remove its highlight.
            mLastSelectedPosition = holder.bindingAdapterPosition
            frameStroke.isSelected = true
        }

    }

    /**
     * Only delegates to the base class; no extra cleanup happens on detach.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    companion object {
        const val TAG = "EfficiencyPick"
    }
}
