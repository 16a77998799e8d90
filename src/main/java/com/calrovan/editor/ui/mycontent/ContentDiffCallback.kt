package com.calrovan.editor.ui.mycontent

import androidx.recyclerview.widget.DiffUtil
import app.androidx.TemplateRecord

/** Saved records are the same item when their ids match. */
class ContentDiffCallback : DiffUtil.ItemCallback<TemplateRecord>() {
    override fun areItemsTheSame(oldItem: TemplateRecord, newItem: TemplateRecord): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: TemplateRecord, newItem: TemplateRecord): Boolean = oldItem == newItem
}
