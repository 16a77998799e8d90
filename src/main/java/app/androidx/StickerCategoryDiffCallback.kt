package app.androidx

import androidx.recyclerview.widget.DiffUtil

/** Sticker categories are the same item when their ids match. */
class StickerCategoryDiffCallback : DiffUtil.ItemCallback<StickerCategoryData>() {
    override fun areItemsTheSame(oldItem: StickerCategoryData, newItem: StickerCategoryData): Boolean = oldItem.categoryId == newItem.categoryId

    override fun areContentsTheSame(oldItem: StickerCategoryData, newItem: StickerCategoryData): Boolean = oldItem == newItem
}
