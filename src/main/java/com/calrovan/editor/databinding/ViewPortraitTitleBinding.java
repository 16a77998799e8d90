/*
 * Binds the view_portrait_title layout, a FrameLayout root with close and save image views and an
 * edit text view, to typed fields. The inflate overloads create the tree and hand it to bind,
 * which resolves the three children in order and throws a NullPointerException naming the first
 * one that is missing.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class ViewPortraitTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivEditClose;

  @NonNull
  public final AppCompatImageView ivSave;

  @NonNull
  public final AppCompatTextView tvEdit;

  public ViewPortraitTitleBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivEditClose, @NonNull AppCompatImageView ivSave,
      @NonNull AppCompatTextView tvEdit) {
    this.rootView = rootView;
    this.ivEditClose = ivEditClose;
    this.ivSave = ivSave;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPortraitTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPortraitTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters and is never attached
    // here. Attaching happens afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_portrait_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPortraitTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves id at the view it tried. For example, if iv_edit_close exists but
    // iv_save does not, the message names iv_save and tv_edit is never looked up.
    missingId: {
      id = R.id.iv_edit_close;
      AppCompatImageView ivEditClose = (AppCompatImageView) rootView.findViewById(id);
      if (ivEditClose == null) {
        break missingId;
      }

      id = R.id.iv_save;
      AppCompatImageView ivSave = (AppCompatImageView) rootView.findViewById(id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = (AppCompatTextView) rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind accepts only a root of that type.
      return new ViewPortraitTitleBinding((FrameLayout) rootView, ivEditClose, ivSave, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
