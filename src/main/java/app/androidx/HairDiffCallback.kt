package app.androidx

import androidx.recyclerview.widget.DiffUtil
import com.calrovan.editor.portrait.bean.HairBean

/** Hairstyles are the same item when their ids match. */
class HairDiffCallback : DiffUtil.ItemCallback<HairBean>() {
    override fun areItemsTheSame(oldItem: HairBean, newItem: HairBean): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: HairBean, newItem: HairBean): Boolean = oldItem == newItem
}
