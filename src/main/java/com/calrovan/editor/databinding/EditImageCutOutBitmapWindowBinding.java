/*
 * Binds the edit_image_cut_out_bitmap_window layout: a ConstraintLayout root containing an
 * ImageCropView, a MosaicView, a bottom LinearLayoutCompat and two image views. inflate builds the
 * tree, either detached or added to a given parent, and passes it to bind, which resolves the five
 * children in a fixed order and throws on the first absent one.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;
import com.calrovan.editor.crop.view.ImageCropView;
import com.calrovan.editor.widget.MosaicView;

public final class EditImageCutOutBitmapWindowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view found under crop_view must be an ImageCropView; a view of another class makes the
   * typed assignment in bind throw ClassCastException, not the missing-id error.
   */
  @NonNull
  public final ImageCropView cropView;

  @NonNull
  public final AppCompatImageView ivEditCropClose;

  @NonNull
  public final AppCompatImageView ivEditCropYse;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final MosaicView mosaicView;

  /**
   * Assigns fields with no null checks; bind is the path that verifies each view exists.
   */
  public EditImageCutOutBitmapWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageCropView cropView, @NonNull AppCompatImageView ivEditCropClose,
      @NonNull AppCompatImageView ivEditCropYse, @NonNull LinearLayoutCompat llBottom,
      @NonNull MosaicView mosaicView) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.ivEditCropClose = ivEditCropClose;
    this.ivEditCropYse = ivEditCropYse;
    this.llBottom = llBottom;
    this.mosaicView = mosaicView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditImageCutOutBitmapWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditImageCutOutBitmapWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that only this method decides whether to add the view, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_image_cut_out_bitmap_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditImageCutOutBitmapWindowBinding bind(@NonNull View rootView) {
    int id;
    // If mosaic_view is absent, the four earlier lookups succeed, id still holds R.id.mosaic_view,
    // and the message names it.
    missingId: {
      id = R.id.crop_view;
      ImageCropView cropView = rootView.findViewById(id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.iv_edit_crop_close;
      AppCompatImageView ivEditCropClose = rootView.findViewById(id);
      if (ivEditCropClose == null) {
        break missingId;
      }

      id = R.id.iv_edit_crop_yse;
      AppCompatImageView ivEditCropYse = rootView.findViewById(id);
      if (ivEditCropYse == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayoutCompat llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mosaic_view;
      MosaicView mosaicView = rootView.findViewById(id);
      if (mosaicView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new EditImageCutOutBitmapWindowBinding((ConstraintLayout) rootView, cropView,
          ivEditCropClose, ivEditCropYse, llBottom, mosaicView);
    }
    // getResourceName converts the last id tried into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
