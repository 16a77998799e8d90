/*
 * Binds the batch image adapter item: a FrameLayout root containing preview, result, animation and
 * failure views. Both inflate methods end in bind. bind looks up eight child IDs in a fixed order,
 * stops at the first one missing and throws a NullPointerException naming it. The root fills both
 * rootView and itemBatchContainer, so when built through bind the two fields hold the same view.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;
import com.calrovan.editor.ui.BatchClipFrameLayout;
import com.calrovan.editor.widget.ScaleImageView;

public final class AdapterImageBatchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView batchAnimImage;

  @NonNull
  public final AppCompatImageView batchFailMask;

  @NonNull
  public final AppCompatTextView batchFailText;

  @NonNull
  public final AppCompatTextView batchRetry;

  /**
   * When created through bind this is the same object as rootView, because bind passes the root
   * for both.
   */
  @NonNull
  public final FrameLayout itemBatchContainer;

  @NonNull
  public final FrameLayout itemBatchFailedContainer;

  /**
   * The lookup casts to BatchClipFrameLayout, so the layout must place that class or a subclass at
   * this ID, or bind fails with ClassCastException.
   */
  @NonNull
  public final BatchClipFrameLayout itemBatchPreview;

  @NonNull
  public final AppCompatImageView itemBatchResult;

  /**
   * The lookup casts to ScaleImageView, so the view at this ID must be of that class or a
   * subclass.
   */
  @NonNull
  public final ScaleImageView itemBatchView;

  /**
   * Stores references without checks. A caller other than bind could pass different views for
   * rootView and itemBatchContainer, which breaks the sameness bind provides.
   */
  public AdapterImageBatchBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView batchAnimImage, @NonNull AppCompatImageView batchFailMask,
      @NonNull AppCompatTextView batchFailText, @NonNull AppCompatTextView batchRetry,
      @NonNull FrameLayout itemBatchContainer, @NonNull FrameLayout itemBatchFailedContainer,
      @NonNull BatchClipFrameLayout itemBatchPreview, @NonNull AppCompatImageView itemBatchResult,
      @NonNull ScaleImageView itemBatchView) {
    this.rootView = rootView;
    this.batchAnimImage = batchAnimImage;
    this.batchFailMask = batchFailMask;
    this.batchFailText = batchFailText;
    this.batchRetry = batchRetry;
    this.itemBatchContainer = itemBatchContainer;
    this.itemBatchFailedContainer = itemBatchFailedContainer;
    this.itemBatchPreview = itemBatchPreview;
    this.itemBatchResult = itemBatchResult;
    this.itemBatchView = itemBatchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterImageBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImageBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds afterwards only on request, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_image_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImageBatchBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks to the throw below, and the constructor call is
    // reached only when all eight succeed.
    missingId: {
      id = R.id.batch_anim_image;
      AppCompatImageView batchAnimImage = (AppCompatImageView) rootView.findViewById(id);
      if (batchAnimImage == null) {
        break missingId;
      }

      id = R.id.batch_fail_mask;
      AppCompatImageView batchFailMask = (AppCompatImageView) rootView.findViewById(id);
      if (batchFailMask == null) {
        break missingId;
      }

      id = R.id.batch_fail_text;
      AppCompatTextView batchFailText = (AppCompatTextView) rootView.findViewById(id);
      if (batchFailText == null) {
        break missingId;
      }

      id = R.id.batch_retry;
      AppCompatTextView batchRetry = (AppCompatTextView) rootView.findViewById(id);
      if (batchRetry == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than looked up. Because this cast sits
      // between lookups, a root that is not a FrameLayout throws ClassCastException only after the
      // first four lookups succeed.
      FrameLayout itemBatchContainer = (FrameLayout) rootView;

      id = R.id.item_batch_failed_container;
      FrameLayout itemBatchFailedContainer = (FrameLayout) rootView.findViewById(id);
      if (itemBatchFailedContainer == null) {
        break missingId;
      }

      id = R.id.item_batch_preview;
      BatchClipFrameLayout itemBatchPreview = (BatchClipFrameLayout) rootView.findViewById(id);
      if (itemBatchPreview == null) {
        break missingId;
      }

      id = R.id.item_batch_result;
      AppCompatImageView itemBatchResult = (AppCompatImageView) rootView.findViewById(id);
      if (itemBatchResult == null) {
        break missingId;
      }

      id = R.id.item_batch_view;
      ScaleImageView itemBatchView = (ScaleImageView) rootView.findViewById(id);
      if (itemBatchView == null) {
        break missingId;
      }

      // itemBatchContainer is passed both as the root and as the container argument.
      return new AdapterImageBatchBinding(itemBatchContainer, batchAnimImage, batchFailMask,
          batchFailText, batchRetry, itemBatchContainer, itemBatchFailedContainer, itemBatchPreview,
          itemBatchResult, itemBatchView);
    }
    // Reached only through a break, with id holding the first missing ID. For example, if
    // batch_fail_text were absent, the two lookups before it would succeed and the message would
    // name batch_fail_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
