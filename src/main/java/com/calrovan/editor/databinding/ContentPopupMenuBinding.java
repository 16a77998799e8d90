/*
 * Wraps the content_popup_menu layout, whose only bound view is its LinearLayout root, so bind
 * needs no child lookups and only checks and casts the view it receives.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class ContentPopupMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ContentPopupMenuBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPopupMenuBinding bind(@NonNull View rootView) {
    // The explicit check throws NullPointerException with the message rootView even when a caller
    // ignores the NonNull annotation. Without it, a null would pass the cast unchanged and be
    // stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentPopupMenuBinding((LinearLayout) rootView);
  }
}
