/*
 * Binds the edit_image_cut_out_origin_bitmap_window layout: a ConstraintLayout root with an
 * ImageCropView, a MosaicView, a toolbar, a bottom LinearLayoutCompat, a close image and a next
 * text view. inflate creates the tree and bind resolves the six children in order, throwing an
 * exception that names the first missing id.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;
import com.calrovan.editor.crop.view.ImageCropView;
import com.calrovan.editor.widget.MosaicView;

public final class EditImageCutOutOriginBitmapWindowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageCropView cropView;

  @NonNull
  public final AppCompatImageView ivEditCropClose;

  @NonNull
  public final LinearLayoutCompat llEditCropBottom;

  @NonNull
  public final MosaicView mosaicView;

  /**
   * This is the androidx.appcompat Toolbar, so the layout must use that class; a view of another
   * class under toolbar_edit_crop fails the typed assignment in bind.
   */
  @NonNull
  public final Toolbar toolbarEditCrop;

  @NonNull
  public final AppCompatTextView tvCropEditNext;

  /**
   * Takes the views as given; nothing here checks them for null.
   */
  public EditImageCutOutOriginBitmapWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageCropView cropView, @NonNull AppCompatImageView ivEditCropClose,
      @NonNull LinearLayoutCompat llEditCropBottom, @NonNull MosaicView mosaicView,
      @NonNull Toolbar toolbarEditCrop, @NonNull AppCompatTextView tvCropEditNext) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.ivEditCropClose = ivEditCropClose;
    this.llEditCropBottom = llEditCropBottom;
    this.mosaicView = mosaicView;
    this.toolbarEditCrop = toolbarEditCrop;
    this.tvCropEditNext = tvCropEditNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without parent-derived LayoutParams.
   */
  @NonNull
  public static EditImageCutOutOriginBitmapWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditImageCutOutOriginBitmapWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the explicit addView happens only when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.edit_image_cut_out_origin_bitmap_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditImageCutOutOriginBitmapWindowBinding bind(@NonNull View rootView) {
    int id;
    // There are six lookups, each setting id first. Example: if toolbar_edit_crop is missing,
    // crop_view, iv_edit_crop_close, ll_edit_crop_bottom and mosaic_view are found, the message
    // names toolbar_edit_crop, and tv_crop_edit_next is never searched.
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

      id = R.id.ll_edit_crop_bottom;
      LinearLayoutCompat llEditCropBottom = rootView.findViewById(id);
      if (llEditCropBottom == null) {
        break missingId;
      }

      id = R.id.mosaic_view;
      MosaicView mosaicView = rootView.findViewById(id);
      if (mosaicView == null) {
        break missingId;
      }

      id = R.id.toolbar_edit_crop;
      Toolbar toolbarEditCrop = rootView.findViewById(id);
      if (toolbarEditCrop == null) {
        break missingId;
      }

      id = R.id.tv_crop_edit_next;
      AppCompatTextView tvCropEditNext = rootView.findViewById(id);
      if (tvCropEditNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new EditImageCutOutOriginBitmapWindowBinding((ConstraintLayout) rootView, cropView,
          ivEditCropClose, llEditCropBottom, mosaicView, toolbarEditCrop, tvCropEditNext);
    }
    // Runs only after a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
