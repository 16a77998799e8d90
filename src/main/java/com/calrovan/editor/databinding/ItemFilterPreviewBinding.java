/*
 * Holds typed references to the views of the item_filter_preview layout, so callers can reach them
 * without repeated lookups. Both inflate overloads inflate that layout and pass the root to bind.
 * bind finds the image, animation and space views by id and checks that each one is present before
 * it builds the holder. If a view is absent, bind throws a NullPointerException that names its
 * resource id.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calrovan.editor.R;

public final class ItemFilterPreviewBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView gpuImage;

  @NonNull public final LottieAnimationView lottiePreview;

  @NonNull public final Space spaceRight;

  /**
   * Stores the given views as they are; bind is the path that checks them for presence before
   * calling here.
   */
  public ItemFilterPreviewBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView gpuImage,
      @NonNull LottieAnimationView lottiePreview,
      @NonNull Space spaceRight) {
    this.rootView = rootView;
    this.gpuImage = gpuImage;
    this.lottiePreview = lottiePreview;
    this.spaceRight = spaceRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching. Attaching
    // is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      id = R.id.gpu_image;
      AppCompatImageView gpuImage = rootView.findViewById(id);
      if (gpuImage == null) {
        break missingId;
      }

      id = R.id.lottie_preview;
      LottieAnimationView lottiePreview = rootView.findViewById(id);
      if (lottiePreview == null) {
        break missingId;
      }

      id = R.id.space_right;
      Space spaceRight = rootView.findViewById(id);
      if (spaceRight == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws a
      // ClassCastException, and only after all three lookups succeed.
      return new ItemFilterPreviewBinding((ConstraintLayout) rootView, gpuImage, lottiePreview,
          spaceRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
