/*
 * Binds the item_tempate_category layout, a LinearLayout root holding a RecyclerView and a title
 * TextView, to typed final fields. Both inflate overloads end in bind, which checks the two
 * children in order and either builds the binding or throws naming the missing view.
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

public final class ItemTempateCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMainTempalteInner;

  @NonNull
  public final TextView tvItemTempalteCategory;

  public ItemTempateCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMainTempalteInner, @NonNull TextView tvItemTempalteCategory) {
    this.rootView = rootView;
    this.rvMainTempalteInner = rvMainTempalteInner;
    this.tvItemTempalteCategory = tvItemTempalteCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTempateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTempateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up layout parameters from that
    // container; addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.item_tempate_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTempateCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared failure exit: any null lookup breaks to the throw below
    // with id still set to the view that was being searched for.
    missingId: {
      id = R.id.rv_main_tempalte_inner;
      RecyclerView rvMainTempalteInner = rootView.findViewById(id);
      if (rvMainTempalteInner == null) {
        break missingId;
      }

      id = R.id.tv_item_tempalte_category;
      TextView tvItemTempalteCategory = rootView.findViewById(id);
      if (tvItemTempalteCategory == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top-level view is not a LinearLayout
      // fails here with ClassCastException.
      return new ItemTempateCategoryBinding((LinearLayout) rootView, rvMainTempalteInner,
          tvItemTempalteCategory);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
