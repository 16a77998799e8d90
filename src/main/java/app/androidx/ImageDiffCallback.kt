package app.androidx

import androidx.recyclerview.widget.DiffUtil

/** Backgrounds are the same item when their ids match. */
class ImageDiffCallback : DiffUtil.ItemCallback<BackgroundData>() {
    override fun areItemsTheSame(oldItem: BackgroundData, newItem: BackgroundData): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: BackgroundData, newItem: BackgroundData): Boolean = oldItem == newItem
}
