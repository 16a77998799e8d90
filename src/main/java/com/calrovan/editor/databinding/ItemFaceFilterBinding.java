/*
 * Wraps an inflated layout whose root is a RelativeLayout and exposes a FrameLayout, an
 * AppCompatImageView, a Space and an AppCompatTextView found under it. Each inflate overload ends
 * in bind. Bind looks up the four ids in field order, throws a NullPointerException naming the
 * first one it cannot find, and otherwise passes all views to the constructor. getRoot returns
 * that root.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class ItemFaceFilterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flFilter;

  @NonNull
  public final AppCompatImageView ivFilter;

  /**
   * Uses the Space class from androidx.legacy. The view under space_right must be that class
   * rather than android.widget.Space, or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space spaceRight;

  @NonNull
  public final AppCompatTextView tvAge;

  public ItemFaceFilterBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flFilter,
      @NonNull AppCompatImageView ivFilter, @NonNull Space spaceRight,
      @NonNull AppCompatTextView tvAge) {
    this.rootView = rootView;
    this.flFilter = flFilter;
    this.ivFilter = ivFilter;
    this.spaceRight = spaceRight;
    this.tvAge = tvAge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so layout params come from parent when one is given.
    // addView runs only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_face_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceFilterBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Lookups run fl_filter, iv_filter, space_right, tv_age. For example, with fl_filter present
    // but iv_filter and tv_age absent, the second lookup breaks out and the message names
    // iv_filter alone.
    missingId: {
      id = R.id.fl_filter;
      FrameLayout flFilter = rootView.findViewById(id);
      if (flFilter == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      AppCompatImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.space_right;
      Space spaceRight = rootView.findViewById(id);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.tv_age;
      AppCompatTextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException once all four
      // children have been found.
      return new ItemFaceFilterBinding((RelativeLayout) rootView, flFilter, ivFilter, spaceRight,
          tvAge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
