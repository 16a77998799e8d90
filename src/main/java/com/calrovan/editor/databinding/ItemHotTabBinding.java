/*
 * Holds typed references to a RecyclerView and a category TextView inside the item_hot_tab layout,
 * whose root is a LinearLayout. Inflation goes through bind, which looks the two views up by id.
 * It builds the holder when both exist and otherwise throws a NullPointerException naming the
 * missing id.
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

public final class ItemHotTabBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final RecyclerView rvHot;

  @NonNull public final TextView tvHotCategory;

  public ItemHotTabBinding(
      @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHot,
      @NonNull TextView tvHotCategory) {
    this.rootView = rootView;
    this.rvHot = rvHot;
    this.tvHotCategory = tvHotCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotTabBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches and gives the root no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params. The root is attached
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hot_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      id = R.id.rv_hot;
      RecyclerView rvHot = rootView.findViewById(id);
      if (rvHot == null) {
        break missingId;
      }

      // Reached only when rv_hot was found; if both views are missing, the error names rv_hot.
      id = R.id.tv_hot_category;
      TextView tvHotCategory = rootView.findViewById(id);
      if (tvHotCategory == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ItemHotTabBinding((LinearLayout) rootView, rvHot, tvHotCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
