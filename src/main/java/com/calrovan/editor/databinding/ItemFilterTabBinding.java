/*
 * Holds typed references to the views of the item_filter_tab layout: a group, a text view and two
 * plain views. Both inflate overloads inflate that layout and hand the root to bind. bind looks up
 * the four ids in a fixed order and either builds the holder or throws a NullPointerException
 * naming the first id it could not find.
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

public final class ItemFilterTabBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final Group groupLine;

  @NonNull public final AppCompatTextView tvTab;

  @NonNull public final View viewLine1;

  @NonNull public final View viewLine2;

  public ItemFilterTabBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Group groupLine,
      @NonNull AppCompatTextView tvTab,
      @NonNull View viewLine1,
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
  public static ItemFilterTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no layout params from a parent; the caller must attach it
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. If attachToParent is true the root is added
    // below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      // Ids are checked in this order, so if both group_line and tv_tab are absent the message
      // names group_line.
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

      // The root must be a ConstraintLayout for this cast to succeed; otherwise a
      // ClassCastException is thrown.
      return new ItemFilterTabBinding((ConstraintLayout) rootView, groupLine, tvTab, viewLine1,
          viewLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
