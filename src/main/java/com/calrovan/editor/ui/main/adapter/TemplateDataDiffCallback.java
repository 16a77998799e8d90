/*
 * Treats two template rows as the same entry when their ids match; DiffUtil rebinds a row only
 * when equals() reports a content change.
 */
package com.calrovan.editor.ui.main.adapter;

import org.jetbrains.annotations.NotNull;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.calrovan.editor.temlpate.viewdata.TemplateData;

public class TemplateDataDiffCallback extends DiffUtil.ItemCallback<TemplateData> {
    @Override
    public boolean areItemsTheSame(@NonNull @NotNull TemplateData oldItem, @NonNull @NotNull TemplateData newItem) {
        // The comparison calls equals on the old id, so the old item must carry a non-null id.
        return oldItem.getId().equals(newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull @NotNull TemplateData oldItem, @NonNull @NotNull TemplateData newItem) {
        return oldItem.equals(newItem);
    }
}
