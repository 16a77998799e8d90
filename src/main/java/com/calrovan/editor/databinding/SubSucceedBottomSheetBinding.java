/*
 * Holds the sub_succeed_bottom_sheet layout by its ConstraintLayout root alone, and no child views
 * are bound. inflate creates the tree unattached, adds it to the parent when asked, and passes it
 * to bind, which rejects null and casts the root.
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

public final class SubSucceedBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SubSucceedBottomSheetBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubSucceedBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubSucceedBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.sub_succeed_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubSucceedBottomSheetBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation bind performs before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SubSucceedBottomSheetBinding((ConstraintLayout) rootView);
  }
}
