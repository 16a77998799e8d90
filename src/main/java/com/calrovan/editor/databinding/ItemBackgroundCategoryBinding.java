/*
 * Binds the item_background_category layout, whose FrameLayout root holds one image view and one
 * text view, to a holder with a final field for each. inflate creates the view tree and always
 * goes through bind, which is the single place where children are looked up. Both children must be
 * present or bind throws, so a binding built here never holds a null field.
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

public final class ItemBackgroundCategoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackgroundCategory;

  @NonNull
  public final AppCompatTextView tvBackgroundCategory;

  public ItemBackgroundCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivBackgroundCategory,
      @NonNull AppCompatTextView tvBackgroundCategory) {
    this.rootView = rootView;
    this.ivBackgroundCategory = ivBackgroundCategory;
    this.tvBackgroundCategory = tvBackgroundCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackgroundCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the root in XML are not applied, and the
    // view is returned without being attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackgroundCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_background_category, parent, false);
    if (attachToParent) {
      // A caller that passes true must also pass a non-null parent, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackgroundCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_background_category;
      AppCompatImageView ivBackgroundCategory = rootView.findViewById(id);
      if (ivBackgroundCategory == null) {
        break missingId;
      }

      // The text view is looked up only after the image view was found. If both are missing, the
      // message names iv_background_category.
      id = R.id.tv_background_category;
      AppCompatTextView tvBackgroundCategory = rootView.findViewById(id);
      if (tvBackgroundCategory == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. Any other root type fails here with a
      // ClassCastException, even though all the children were found.
      return new ItemBackgroundCategoryBinding((FrameLayout) rootView, ivBackgroundCategory,
          tvBackgroundCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
