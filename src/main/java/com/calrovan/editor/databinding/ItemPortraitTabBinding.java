/*
 * Holds typed references to the item_portrait_tab layout: a LinearLayout root, a RecyclerView and
 * a TextView. inflate hands the inflated root to bind. bind looks up rv_portrait, then
 * tv_hot_category, and builds the holder, or throws a NullPointerException with the name of the
 * first id that was not found.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class ItemPortraitTabBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final RecyclerView rvPortrait;

  /**
   * Bound from the tv_hot_category id, the same id that ItemHotTabBinding uses for its label.
   */
  @NonNull public final TextView tvHotCategory;

  public ItemPortraitTabBinding(
      @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPortrait,
      @NonNull TextView tvHotCategory) {
    this.rootView = rootView;
    this.rvPortrait = rvPortrait;
    this.tvHotCategory = tvHotCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortraitTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortraitTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_portrait_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortraitTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      id = R.id.rv_portrait;
      RecyclerView rvPortrait = rootView.findViewById(id);
      if (rvPortrait == null) {
        break missingId;
      }

      id = R.id.tv_hot_category;
      TextView tvHotCategory = rootView.findViewById(id);
      if (tvHotCategory == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws a ClassCastException.
      return new ItemPortraitTabBinding((LinearLayout) rootView, rvPortrait, tvHotCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
