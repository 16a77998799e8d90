/*
 * Treats two template categories as the same entry when their ids are equal; DiffUtil rebinds the
 * entry only when equals() reports a change.
 */
package com.calrovan.editor.ui.main.adapter;

import org.jetbrains.annotations.NotNull;
import app.androidx.TemplateCategory;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

public class TemplateCategoryDiffCallback extends DiffUtil.ItemCallback<TemplateCategory> {

    @Override
    public boolean areItemsTheSame(@NonNull @NotNull TemplateCategory oldItem, @NonNull @NotNull TemplateCategory newItem) {
        // The comparison calls equals on the old item's id, so a null old id throws here.
        return oldItem.getId().equals(newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull @NotNull TemplateCategory oldItem, @NonNull @NotNull TemplateCategory newItem) {
        return oldItem.equals(newItem);
    }
}
