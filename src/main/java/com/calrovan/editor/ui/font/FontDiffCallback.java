/*
 * Lets DiffUtil compare FontEntity lists: matching font ids mark the same row, and full equality
 * decides whether that row needs redrawing.
 */
package com.calrovan.editor.ui.font;

import app.androidx.FontEntity;
import org.jetbrains.annotations.NotNull;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

public class FontDiffCallback extends DiffUtil.ItemCallback<FontEntity> {
    @Override
    public boolean areContentsTheSame(@NotNull @NonNull FontEntity oldItem, @NotNull @NonNull FontEntity newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areItemsTheSame(@NotNull @NonNull FontEntity oldItem, @NotNull @NonNull FontEntity newItem) {
        // Same id but unequal contents counts as an in-place change, not a removal and insert.
        return oldItem.getFontId().equals(newItem.getFontId());
    }
}
