/*
 * Binds the classic template adapter item layout: a FrameLayout root holding an image view and a
 * plain background view. Both inflate methods end in bind. bind looks up the two child IDs in
 * order and throws a NullPointerException naming the first one missing. The root is exposed twice,
 * as rootView and as flBatchClassicGroup.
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

public final class AdapterClassicTemplateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBatchClassicGroup;

  @NonNull
  public final AppCompatImageView ivBatchClassicTemplate;

  /**
   * Typed only as View, so its lookup needs no cast and accepts any view class under this ID.
   */
  @NonNull
  public final View vBatchClassicBg;

  public AdapterClassicTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBatchClassicGroup,
      @NonNull AppCompatImageView ivBatchClassicTemplate, @NonNull View vBatchClassicBg) {
    this.rootView = rootView;
    this.flBatchClassicGroup = flBatchClassicGroup;
    this.ivBatchClassicTemplate = ivBatchClassicTemplate;
    this.vBatchClassicBg = vBatchClassicBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterClassicTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterClassicTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a non-null parent only supplies layout params. The add below
    // then calls parent directly, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_classic_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterClassicTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the group view, so it needs no lookup or null check. This cast runs
      // before any lookup, so a root that is not a FrameLayout fails with ClassCastException
      // straight away.
      FrameLayout flBatchClassicGroup = (FrameLayout) rootView;

      id = R.id.iv_batch_classic_template;
      AppCompatImageView ivBatchClassicTemplate =
          (AppCompatImageView) rootView.findViewById(id);
      if (ivBatchClassicTemplate == null) {
        break missingId;
      }

      id = R.id.v_batch_classic_bg;
      // With no cast, only the ID's absence can make this lookup fail, not the type of the view
      // found.
      View vBatchClassicBg = rootView.findViewById(id);
      if (vBatchClassicBg == null) {
        break missingId;
      }

      // rootView and flBatchClassicGroup receive the same object.
      return new AdapterClassicTemplateBinding((FrameLayout) rootView, flBatchClassicGroup,
          ivBatchClassicTemplate, vBatchClassicBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
