/*
 * Binds one layer-list row layout to typed references: its preview image, a MosaicView, the layer
 * name text and a more button. inflate builds R.layout.edit_image_layer_adapter and passes the
 * root to bind, which finds the four children in order and builds the binding. A missing child or
 * a root that is not a ConstraintLayout stops the binding with an exception.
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
import com.calrovan.editor.widget.MosaicView;

public final class EditImageLayerAdapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final MosaicView mosaicView;

  @NonNull
  public final AppCompatTextView tvLayerName;

  public EditImageLayerAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMore, @NonNull AppCompatImageView ivPreview,
      @NonNull MosaicView mosaicView, @NonNull AppCompatTextView tvLayerName) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivPreview = ivPreview;
    this.mosaicView = mosaicView;
    this.tvLayerName = tvLayerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditImageLayerAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditImageLayerAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment here under attachToParent; a non-null parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.edit_image_layer_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditImageLayerAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup, so on a break id identifies the first child not found.
    missingId: {
      id = R.id.iv_more;
      AppCompatImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      AppCompatImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.mosaic_view;
      MosaicView mosaicView = rootView.findViewById(id);
      if (mosaicView == null) {
        break missingId;
      }

      id = R.id.tv_layer_name;
      AppCompatTextView tvLayerName = rootView.findViewById(id);
      if (tvLayerName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and runs only after all four
      // lookups succeed.
      return new EditImageLayerAdapterBinding((ConstraintLayout) rootView, ivMore, ivPreview,
          mosaicView, tvLayerName);
    }
    // The thrown message carries the full resource name, for example ending in "id/mosaic_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
