package app.androidx

import androidx.recyclerview.widget.DiffUtil

/** Background categories are the same item when their ids match. */
class CategoryDiffCallback : DiffUtil.ItemCallback<BackgroundCategoryData>() {
    override fun areItemsTheSame(oldItem: BackgroundCategoryData, newItem: BackgroundCategoryData): Boolean = oldItem.backgroundCategoryId == newItem.backgroundCategoryId

    override fun areContentsTheSame(oldItem: BackgroundCategoryData, newItem: BackgroundCategoryData): Boolean = oldItem == newItem
}
