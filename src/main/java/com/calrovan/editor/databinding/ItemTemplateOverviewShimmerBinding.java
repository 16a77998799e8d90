/*
 * Wraps the item_template_overview_shimmer layout, whose only bound view is its LinearLayout root;
 * it has no child fields, so bind does no lookups and just checks and casts the root.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class ItemTemplateOverviewShimmerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemTemplateOverviewShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateOverviewShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateOverviewShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_template_overview_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateOverviewShimmerBinding bind(@NonNull View rootView) {
    // Casting null never throws, so without this check a null root would be stored in the binding
    // instead of failing at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTemplateOverviewShimmerBinding((LinearLayout) rootView);
  }
}
