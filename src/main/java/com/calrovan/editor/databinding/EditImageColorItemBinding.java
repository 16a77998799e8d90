/*
 * Binds the edit_image_color_item layout, a FrameLayout root with two image views, iv_color and
 * iv_stroke. inflate builds the tree, and bind resolves both children by id, throwing if either is
 * missing.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class EditImageColorItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivColor;

  @NonNull
  public final AppCompatImageView ivStroke;

  public EditImageColorItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivColor, @NonNull AppCompatImageView ivStroke) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.ivStroke = ivStroke;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root comes back detached, and parent-dependent layout attributes are not
   * applied.
   */
  @NonNull
  public static EditImageColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditImageColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only here; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.edit_image_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditImageColorItemBinding bind(@NonNull View rootView) {
    int id;
    // iv_color is checked first, so when both views are absent the message names iv_color.
    missingId: {
      id = R.id.iv_color;
      AppCompatImageView ivColor = rootView.findViewById(id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.iv_stroke;
      AppCompatImageView ivStroke = rootView.findViewById(id);
      if (ivStroke == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new EditImageColorItemBinding((FrameLayout) rootView, ivColor, ivStroke);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
