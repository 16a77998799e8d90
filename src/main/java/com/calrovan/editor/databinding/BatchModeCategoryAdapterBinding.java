/*
 * Wraps the inflated batch_mode_category_adapter layout in an object with typed references to its
 * ConstraintLayout root, a Group, a tab text view and two line views. Both inflate overloads end
 * in bind. bind looks up every required child once and then either returns a fully populated
 * binding or throws with the first absent id, so callers never get a partly filled instance.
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

public final class BatchModeCategoryAdapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group groupLine;

  @NonNull
  public final AppCompatTextView tvTab;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  public BatchModeCategoryAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupLine, @NonNull AppCompatTextView tvTab, @NonNull View viewLine1,
      @NonNull View viewLine2) {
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
  public static BatchModeCategoryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchModeCategoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets the inflater build layout params from the parent
    // without attaching. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.batch_mode_category_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchModeCategoryAdapterBinding bind(@NonNull View rootView) {
    int id;
    // id is written just before each lookup, so after a break out of this block it still holds the
    // id of the view that was not found.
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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new BatchModeCategoryAdapterBinding((ConstraintLayout) rootView, groupLine, tvTab,
          viewLine1, viewLine2);
    }
    // Turns the numeric id into its package-qualified resource name, so the message identifies the
    // missing view, for example group_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
