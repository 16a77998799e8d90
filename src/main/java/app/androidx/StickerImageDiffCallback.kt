package app.androidx

import androidx.recyclerview.widget.DiffUtil

/** Stickers are the same item when their ids match. */
class StickerImageDiffCallback : DiffUtil.ItemCallback<StickerData>() {
    override fun areItemsTheSame(oldItem: StickerData, newItem: StickerData): Boolean = oldItem.stickerId == newItem.stickerId

    override fun areContentsTheSame(oldItem: StickerData, newItem: StickerData): Boolean = oldItem == newItem
}
