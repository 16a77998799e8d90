/*
 * Holds the views of item_background_image, whose root is the project's SquareLayout. It exposes a
 * loading frame, a background image and a VIP status icon through final fields. inflate only
 * creates the tree, attaches it if asked, and then delegates to bind. bind either finds all three
 * children by ID or throws an exception that names the missing resource.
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
import com.calrovan.editor.widget.SquareLayout;

public final class ItemBackgroundImageBinding implements ViewBinding {
  @NonNull
  public final SquareLayout rootView;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivVipStatus;

  public ItemBackgroundImageBinding(@NonNull SquareLayout rootView, @NonNull FrameLayout flLoading,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivVipStatus) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.ivBackground = ivBackground;
    this.ivVipStatus = ivVipStatus;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackgroundImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackgroundImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_background_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackgroundImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order fl_loading, iv_background, iv_vip_status. When several of these
      // are absent, the exception reports the first one in that order.
      id = R.id.fl_loading;
      FrameLayout flLoading = rootView.findViewById(id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_vip_status;
      AppCompatImageView ivVipStatus = rootView.findViewById(id);
      if (ivVipStatus == null) {
        break missingId;
      }

      // The parameter is typed as a plain View, but this cast means bind only accepts a tree whose
      // root is a SquareLayout.
      return new ItemBackgroundImageBinding((SquareLayout) rootView, flLoading, ivBackground,
          ivVipStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
