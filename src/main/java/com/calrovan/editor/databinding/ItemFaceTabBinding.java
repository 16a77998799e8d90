/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes a ConstraintLayout Group,
 * an AppCompatTextView and two plain Views as final fields. inflate passes the new tree to bind.
 * Bind resolves the four ids in field order and builds the object only when each is found,
 * otherwise throwing a NullPointerException that names the missing id. getRoot returns the cast
 * root.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class ItemFaceTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is itself a View. That is why findViewById can return it in bind like
   * the other children.
   */
  @NonNull
  public final Group groupLine;

  @NonNull
  public final AppCompatTextView tvTab;

  /**
   * Declared as plain View, so any view class placed under view_line_1 is accepted and its
   * assignment in bind cannot throw ClassCastException. The same holds for viewLine2.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  public ItemFaceTabBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupLine,
      @NonNull AppCompatTextView tvTab, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.groupLine = groupLine;
    this.tvTab = tvTab;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_face_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceTabBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Four lookups run group_line, tv_tab, view_line_1, view_line_2. If only view_line_2 is
    // absent, the first three succeed and the message names view_line_2.
    missingId: {
      id = R.id.group_line;
      Group groupLine = rootView.findViewById(id);
      if (groupLine == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      AppCompatTextView tvTab = rootView.findViewById(id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root cast runs last. A top view that is not a ConstraintLayout therefore fails with
      // ClassCastException rather than the missing-view message.
      return new ItemFaceTabBinding((ConstraintLayout) rootView, groupLine, tvTab, viewLine1,
          viewLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
