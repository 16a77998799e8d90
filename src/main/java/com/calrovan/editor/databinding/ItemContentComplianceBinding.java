/*
 * Binds item_content_compliance, which exposes no child views, only its ConstraintLayout root.
 * inflate creates the tree, optionally attaches it, and passes it to bind, which skips the ID
 * lookups and only checks and casts the root.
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

public final class ItemContentComplianceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemContentComplianceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentComplianceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentComplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.item_content_compliance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentComplianceBinding bind(@NonNull View rootView) {
    // Without this check, casting null succeeds in Java, and the binding would hold a null root
    // despite the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
    return new ItemContentComplianceBinding((ConstraintLayout) rootView);
  }
}
