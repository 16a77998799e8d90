/*
 * Binds the item_image_batch layout, a FrameLayout root holding a BatchClipFrameLayout and a
 * LottieAnimationView that are found by id. bind passes the root as both rootView and
 * itemBatchContainer, so in a binding from bind those two fields refer to one object.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calrovan.editor.R;
import com.calrovan.editor.ui.BatchClipFrameLayout;

public final class ItemImageBatchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BatchClipFrameLayout batchClipLyout;

  @NonNull
  public final FrameLayout itemBatchContainer;

  @NonNull
  public final LottieAnimationView lottiePreview;

  public ItemImageBatchBinding(@NonNull FrameLayout rootView,
      @NonNull BatchClipFrameLayout batchClipLyout, @NonNull FrameLayout itemBatchContainer,
      @NonNull LottieAnimationView lottiePreview) {
    this.rootView = rootView;
    this.batchClipLyout = batchClipLyout;
    this.itemBatchContainer = itemBatchContainer;
    this.lottiePreview = lottiePreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBatchBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    // Only two ids are checked; when batch_clip_lyout is absent, bind never looks up
    // lottie_preview and the message names batch_clip_lyout.
    missingId: {
      id = R.id.batch_clip_lyout;
      BatchClipFrameLayout batchClipLyout = rootView.findViewById(id);
      if (batchClipLyout == null) {
        break missingId;
      }

      // This value comes from the root without a lookup, so it cannot be missing; a root of
      // another type fails here with ClassCastException.
      FrameLayout itemBatchContainer = (FrameLayout) rootView;

      id = R.id.lottie_preview;
      LottieAnimationView lottiePreview = rootView.findViewById(id);
      if (lottiePreview == null) {
        break missingId;
      }

      // The constructor does not check that itemBatchContainer and rootView match, so callers that
      // build a binding directly can pass different views.
      return new ItemImageBatchBinding((FrameLayout) rootView, batchClipLyout, itemBatchContainer,
          lottiePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
