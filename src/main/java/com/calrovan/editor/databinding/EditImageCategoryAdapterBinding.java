/*
 * Binds the edit_image_category_adapter layout: a ConstraintLayout root holding a tab text view,
 * two line views and a ConstraintLayout Group. inflate builds the tree and bind resolves the four
 * children by id, stopping with an exception at the first one it cannot find.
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

public final class EditImageCategoryAdapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Group is a ConstraintLayout helper; changing its visibility applies to every view it
   * references in the layout.
   */
  @NonNull
  public final Group groupLine;

  @NonNull
  public final AppCompatTextView tvTab;

  /**
   * These are typed as plain View, so the lookup accepts any view class found under that id.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  public EditImageCategoryAdapterBinding(@NonNull ConstraintLayout rootView,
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
  public static EditImageCategoryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditImageCategoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; when attachToParent is true it must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.edit_image_category_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditImageCategoryAdapterBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order group_line, tv_tab, view_line_1, view_line_2. If view_line_1 is
    // missing, the first two succeed and the message names view_line_1.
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

      // The cast requires the layout root to be a ConstraintLayout.
      return new EditImageCategoryAdapterBinding((ConstraintLayout) rootView, groupLine, tvTab,
          viewLine1, viewLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
