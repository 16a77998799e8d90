package com.calrovan.editor.ui.batchmode.adapter

import androidx.recyclerview.widget.DiffUtil
import com.calrovan.editor.ui.batchmode.data.BatchPhoto

/** Batch photos are the same item by id, and unchanged while their state and cut-out are. */
class BatchPhotoDiffCallback : DiffUtil.ItemCallback<BatchPhoto>() {

    override fun areItemsTheSame(oldItem: BatchPhoto, newItem: BatchPhoto): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: BatchPhoto, newItem: BatchPhoto): Boolean =
        oldItem.currentType == newItem.currentType && oldItem.batchResult == newItem.batchResult &&
            oldItem.bitmapSubject == newItem.bitmapSubject
}
