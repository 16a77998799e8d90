/*
 * Binds the item_sticker_category layout, a FrameLayout root holding two image views and a text
 * view that bind resolves by id. The inflate overloads create the tree and call bind. bind either
 * returns a binding with all three children or throws naming the first one absent.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class ItemStickerCategoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivStickerCategory;

  @NonNull
  public final AppCompatImageView ivStickerPreview;

  @NonNull
  public final AppCompatTextView tvStickerCategory;

  public ItemStickerCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivStickerCategory,
      @NonNull AppCompatImageView ivStickerPreview,
      @NonNull AppCompatTextView tvStickerCategory) {
    this.rootView = rootView;
    this.ivStickerCategory = ivStickerCategory;
    this.ivStickerPreview = ivStickerPreview;
    this.tvStickerCategory = tvStickerCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for the root's layout params even when attachToParent is false; it must be
   * non-null when attachToParent is true because addView is then called on it.
   */
  @NonNull
  public static ItemStickerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sticker_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerCategoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    // Lookups run category icon, preview, label; when both icons are absent, only
    // iv_sticker_category is named.
    missingId: {
      id = R.id.iv_sticker_category;
      AppCompatImageView ivStickerCategory = rootView.findViewById(id);
      if (ivStickerCategory == null) {
        break missingId;
      }

      id = R.id.iv_sticker_preview;
      AppCompatImageView ivStickerPreview = rootView.findViewById(id);
      if (ivStickerPreview == null) {
        break missingId;
      }

      id = R.id.tv_sticker_category;
      AppCompatTextView tvStickerCategory = rootView.findViewById(id);
      if (tvStickerCategory == null) {
        break missingId;
      }

      // The cast to FrameLayout happens after the lookups, so a wrong root type is reported only
      // when all three children exist.
      return new ItemStickerCategoryBinding((FrameLayout) rootView, ivStickerCategory,
          ivStickerPreview, tvStickerCategory);
    }
    // The message carries the resource name of the id stored when the block was left, such as
    // iv_sticker_preview if that image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
