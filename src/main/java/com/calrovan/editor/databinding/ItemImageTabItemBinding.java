/*
 * Binds the item_image_tab_item layout under a ConstraintLayout root. bind resolves a text view,
 * two plain views and a constraint Group by id, and both inflate overloads end in bind. The
 * binding only stores the references; callers decide how the lines and tab text look.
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

public final class ItemImageTabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a ConstraintLayout Group, which applies visibility and elevation to the views it
   * references; bind only requires it to exist, not which views it lists.
   */
  @NonNull
  public final Group groupLine;

  @NonNull
  public final AppCompatTextView tvTab;

  /**
   * It is typed as plain View, so a view of any class with this id passes the lookup in bind.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  public ItemImageTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupLine,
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

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so the root's layout_
   * attributes from the XML are not applied.
   */
  @NonNull
  public static ItemImageTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageTabItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    // The four lookups run in declaration order, and the first absent id ends the block with that
    // id still stored.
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

      // If view_line_1 exists but view_line_2 does not, the exception names view_line_2, the last
      // id assigned.
      id = R.id.view_line_2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      return new ItemImageTabItemBinding((ConstraintLayout) rootView, groupLine, tvTab, viewLine1,
          viewLine2);
    }
    // A NullPointerException with the full resource name is thrown, not a null binding, so callers
    // never receive a partly filled object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
