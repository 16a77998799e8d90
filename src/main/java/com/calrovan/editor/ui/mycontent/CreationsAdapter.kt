/*
 * Binds each saved record to a cell. The VIP badge is hidden for positions that can be opened, and
 * the select mark shows only in select mode. The cover is rendered off the main thread from the
 * record's last graphic record. Selection is kept as adapter positions in selectItem, toggled by
 * clickSelectItem and cleared when select mode opens. Clicks on the menu icon reach listeners
 * through the base adapter's child-click mechanism.
 */
package com.calrovan.editor.ui.mycontent

import android.graphics.Bitmap
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.androidx.TemplateRecord
import app.androidx.TemplateRenderer
import com.bumptech.glide.RequestManager
import com.calrovan.editor.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Saved records ([tag] "creation") or favourites ("favorites"; [isCollectPage] on the favourites screen). Each
 * shows its last state drawn small. Without VIP only the first MyContentFragment.RECORD_DEFAULT_COUNT records can
 * be opened; the others carry the VIP tag. In the select mode a tap marks a record.
 */
class CreationsAdapter(
    private val glide: RequestManager,
    private val owner: LifecycleOwner,
    val isCollectPage: Boolean,
    val tag: String
) : BaseQuickAdapter<TemplateRecord, BaseViewHolder>(R.layout.item_my_content) {

    var isVipState = false

    var isSelect = false
        private set

    /** Positions marked in the select mode. */
    val selectItem = ArrayList<Int>()

    init {
        addChildClickViewIds(R.id.iv_menu)
    }

    override fun convert(holder: BaseViewHolder, item: TemplateRecord) {
        val position = getItemPosition(item)
        holder.setGone(R.id.iv_vip_status, isEdit(position))
        holder.setGone(R.id.thumbImageView, !isSelect)
        holder.setImageResource(
            R.id.thumbImageView,
            if (selectItem.contains(position)) R.drawable.ic_select_s else R.drawable.ic_select_n
        )
        val cover = holder.getView<AppCompatImageView>(R.id.iv_cover)
        // Clearing any Glide load and the drawable stops a recycled view from showing the previous
        // record's cover while this one renders.
        glide.clear(cover)
        cover.setImageDrawable(null)
        // Tagging the view with the record lets a finished render check whether the view has since
        // been rebound to another record. If it has, the bitmap is dropped.
        cover.tag = item
        owner.lifecycleScope.launch {
            // A render that throws yields null, which leaves the cover empty.
            val bitmap = withContext(Dispatchers.Default) { runCatching { render(item) }.getOrNull() }
            if (cover.tag === item && bitmap != null) {
                glide.load(bitmap).into(cover)
            }
        }
    }

    /**
     * This is true for every position under VIP; otherwise it is true only for positions below
     * MyContentFragment.RECORD_DEFAULT_COUNT.
     */
    fun isEdit(position: Int): Boolean = isVipState || position < MyContentFragment.RECORD_DEFAULT_COUNT

    fun clickSelectItem(position: Int) {
        // Removing by value returns whether the position was already marked, so this single call
        // toggles it.
        if (!selectItem.remove(position)) {
            selectItem.add(position)
        }
        notifyItemChanged(position)
    }

    fun setOpenSelect() {
        isSelect = true
        // Each new select session starts with no marks.
        selectItem.clear()
        notifyDataSetChanged()
    }

    fun setCloseSelect() {
        isSelect = false
        notifyDataSetChanged()
    }

    /** The record's last state, at most 480 pixels wide. */
    private fun render(item: TemplateRecord): Bitmap? {
        // A record without graphic records, or a render that returns null, gives no cover.
        val record = item.graphicRecords.lastOrNull() ?: return null
        val full = TemplateRenderer.renderLayers(record.outPutWidth, record.outPutHeight, record.graphicParams) ?: return null
        if (full.width <= MAX_WIDTH) return full
        // The height keeps the aspect ratio with integer division: a 1080×1920 render becomes
        // 480×853.
        val small = Bitmap.createScaledBitmap(full, MAX_WIDTH, full.height * MAX_WIDTH / full.width, true)
        // The full-size bitmap is recycled once its scaled copy exists.
        full.recycle()
        return small
    }

    private companion object {
        const val MAX_WIDTH = 480
    }
}
