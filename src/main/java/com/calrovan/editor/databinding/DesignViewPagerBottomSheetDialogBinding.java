/*
 * Binds the design_view_pager_bottom_sheet_dialog layout: a FrameLayout root, a coordinator
 * layout, a bottom-sheet frame and a touch-outside view. bind takes the root itself as container,
 * then looks up the other three children in order. It returns a binding only when all three are
 * present and otherwise throws with the missing id's resource name.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class DesignViewPagerBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout instance as rootView, not to a separate child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout designBottomSheet;

  @NonNull
  public final View touchOutside;

  public DesignViewPagerBottomSheetDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout designBottomSheet, @NonNull View touchOutside) {
    this.rootView = rootView;
    this.container = container;
    this.coordinator = coordinator;
    this.designBottomSheet = designBottomSheet;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignViewPagerBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignViewPagerBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false this returns the inflated root. The addView below handles attachToParent
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.design_view_pager_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignViewPagerBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root view itself.
      FrameLayout container = (FrameLayout) rootView;

      // The container is taken before this lookup and never checked for null, so the first id that
      // can be reported is coordinator.
      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.design_bottom_sheet;
      FrameLayout designBottomSheet = rootView.findViewById(id);
      if (designBottomSheet == null) {
        break missingId;
      }

      id = R.id.touch_outside;
      View touchOutside = rootView.findViewById(id);
      if (touchOutside == null) {
        break missingId;
      }

      // rootView is cast twice, once into container and once here, and both casts give the same
      // reference.
      return new DesignViewPagerBottomSheetDialogBinding((FrameLayout) rootView, container,
          coordinator, designBottomSheet, touchOutside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
