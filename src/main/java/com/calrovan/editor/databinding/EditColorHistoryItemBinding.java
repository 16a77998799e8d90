/*
 * Binds the edit_color_history_item layout. inflate builds it from
 * R.layout.edit_color_history_item and passes the root to bind. bind finds the single
 * AppCompatTextView under R.id.tv_color_history and stores it with the FrameLayout root. If that
 * view is absent, bind throws a NullPointerException that names the id.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class EditColorHistoryItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvColorHistory;

  public EditColorHistoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvColorHistory) {
    this.rootView = rootView;
    this.tvColorHistory = tvColorHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditColorHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditColorHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the new root for bind. Attachment,
    // when requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_color_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditColorHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_color_history;
      AppCompatTextView tvColorHistory = (AppCompatTextView) rootView.findViewById(id);
      if (tvColorHistory == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a FrameLayout.
      return new EditColorHistoryItemBinding((FrameLayout) rootView, tvColorHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
