/*
 * Wraps the ConstraintLayout root of item_content_noncompliance. The layout exposes no child
 * fields. Both inflate forms route through bind, which rejects a null view and casts the root,
 * with no ID lookups.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class ItemContentNoncomplianceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemContentNoncomplianceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentNoncomplianceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters from a container are applied, and the
    // result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentNoncomplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_content_noncompliance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentNoncomplianceBinding bind(@NonNull View rootView) {
    // A null argument is rejected here with the message "rootView". Otherwise the cast below would
    // let a null root reach the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with a ClassCastException.
    return new ItemContentNoncomplianceBinding((ConstraintLayout) rootView);
  }
}
