/*
 * Binds item_camera, a SquareLayout root with two image views (a stroke image and a camera icon),
 * to a holder of final fields. Both inflate forms create the tree and then delegate to bind. bind
 * finds each child by ID and throws with the first missing ID, so neither field is ever null.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;
import com.calrovan.editor.widget.SquareLayout;

public final class ItemCameraBinding implements ViewBinding {
  @NonNull
  public final SquareLayout rootView;

  @NonNull
  public final AppCompatImageView imageStroke;

  @NonNull
  public final AppCompatImageView ivCamera;

  public ItemCameraBinding(@NonNull SquareLayout rootView, @NonNull AppCompatImageView imageStroke,
      @NonNull AppCompatImageView ivCamera) {
    this.rootView = rootView;
    this.imageStroke = imageStroke;
    this.ivCamera = ivCamera;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below keeps attaching under this method's control, while
    // the parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.item_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value can still be read after a break, where
    // it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.image_stroke;
      AppCompatImageView imageStroke = rootView.findViewById(id);
      if (imageStroke == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      AppCompatImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      return new ItemCameraBinding((SquareLayout) rootView, imageStroke, ivCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
