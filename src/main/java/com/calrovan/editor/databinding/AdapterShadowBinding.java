/*
 * Binds the shadow adapter item layout: a ConstraintLayout root with a point image and a title
 * text. Both inflate methods end in bind. bind looks up the two IDs in order and throws a
 * NullPointerException naming the first one missing; otherwise it returns the binding.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class AdapterShadowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPoint;

  @NonNull
  public final AppCompatTextView tvShadowTitle;

  public AdapterShadowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPoint, @NonNull AppCompatTextView tvShadowTitle) {
    this.rootView = rootView;
    this.ivPoint = ivPoint;
    this.tvShadowTitle = tvShadowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout params without adding the
    // root. The later addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShadowBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the latest lookup, so a break leaves it naming the first missing view for the
    // message below.
    missingId: {
      id = R.id.iv_point;
      AppCompatImageView ivPoint = (AppCompatImageView) rootView.findViewById(id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.tv_shadow_title;
      AppCompatTextView tvShadowTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvShadowTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed, so a wrong root type
      // surfaces as ClassCastException here rather than as a missing-view error.
      return new AdapterShadowBinding((ConstraintLayout) rootView, ivPoint, tvShadowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
