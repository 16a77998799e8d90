/*
 * Binds the item_template_preview layout: a FrameLayout root with a PreviewGroup, a template
 * image, a VIP status image and a Lottie animation view. inflate creates the tree and calls bind,
 * which finds the four children in a fixed order; the first one missing aborts with a
 * NullPointerException naming its resource, otherwise all four are stored in final fields next to
 * the root.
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

import com.airbnb.lottie.LottieAnimationView;
import com.calrovan.editor.R;
import com.calrovan.editor.temlpate.widget.PreviewGroup;

public final class ItemTemplatePreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PreviewGroup flPreviewGroup;

  @NonNull
  public final AppCompatImageView ivPreviewTemplate;

  @NonNull
  public final AppCompatImageView ivVipStatus;

  @NonNull
  public final LottieAnimationView lottiePreview;

  public ItemTemplatePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull PreviewGroup flPreviewGroup, @NonNull AppCompatImageView ivPreviewTemplate,
      @NonNull AppCompatImageView ivVipStatus, @NonNull LottieAnimationView lottiePreview) {
    this.rootView = rootView;
    this.flPreviewGroup = flPreviewGroup;
    this.ivPreviewTemplate = ivPreviewTemplate;
    this.ivVipStatus = ivVipStatus;
    this.lottiePreview = lottiePreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attachment is a separate
    // addView step, so passing attachToParent as true with a null parent throws.
    View root = inflater.inflate(R.layout.item_template_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplatePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is reassigned before each one so the failure path after
    // this block always reports the view that was just searched for.
    missingId: {
      id = R.id.fl_preview_group;
      PreviewGroup flPreviewGroup = rootView.findViewById(id);
      if (flPreviewGroup == null) {
        break missingId;
      }

      id = R.id.iv_preview_template;
      AppCompatImageView ivPreviewTemplate = rootView.findViewById(id);
      if (ivPreviewTemplate == null) {
        break missingId;
      }

      // findViewById searches only within this root, so the iv_vip_status id can be shared with
      // other layouts without clashing.
      id = R.id.iv_vip_status;
      AppCompatImageView ivVipStatus = rootView.findViewById(id);
      if (ivVipStatus == null) {
        break missingId;
      }

      // The Lottie view is checked last; if every earlier view exists but this one does not, the
      // exception names lottie_preview.
      id = R.id.lottie_preview;
      LottieAnimationView lottiePreview = rootView.findViewById(id);
      if (lottiePreview == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; a root that is not a FrameLayout
      // fails here with ClassCastException.
      return new ItemTemplatePreviewBinding((FrameLayout) rootView, flPreviewGroup,
          ivPreviewTemplate, ivVipStatus, lottiePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
