package app.androidx

import androidx.recyclerview.widget.DiffUtil

/** Compares the canvas sizes of the resize picker by name, then by content. */
class EfficiencyDiffCallback : DiffUtil.ItemCallback<FrameEntity>() {
    override fun areItemsTheSame(oldItem: FrameEntity, newItem: FrameEntity): Boolean =
        oldItem.frameName == newItem.frameName

    override fun areContentsTheSame(oldItem: FrameEntity, newItem: FrameEntity): Boolean = oldItem == newItem
}
