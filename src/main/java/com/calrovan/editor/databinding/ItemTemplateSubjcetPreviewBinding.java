/*
 * Binds the item_template_subjcet_preview layout, which has the same structure as the template
 * preview binding except that its image field is ivTemplate, looked up by iv_template. bind checks
 * the preview group, the image, the VIP status image and the Lottie view in that order, and either
 * returns a binding holding all of them with the FrameLayout root or throws naming the first
 * missing id.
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

public final class ItemTemplateSubjcetPreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PreviewGroup flPreviewGroup;

  @NonNull
  public final AppCompatImageView ivTemplate;

  @NonNull
  public final AppCompatImageView ivVipStatus;

  @NonNull
  public final LottieAnimationView lottiePreview;

  public ItemTemplateSubjcetPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull PreviewGroup flPreviewGroup, @NonNull AppCompatImageView ivTemplate,
      @NonNull AppCompatImageView ivVipStatus, @NonNull LottieAnimationView lottiePreview) {
    this.rootView = rootView;
    this.flPreviewGroup = flPreviewGroup;
    this.ivTemplate = ivTemplate;
    this.ivVipStatus = ivVipStatus;
    this.lottiePreview = lottiePreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateSubjcetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateSubjcetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards means the root gets the
    // parent's layout parameters even when it is not attached.
    View root = inflater.inflate(R.layout.item_template_subjcet_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateSubjcetPreviewBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and lands on the throw, carrying the id of the view
    // that could not be found.
    missingId: {
      id = R.id.fl_preview_group;
      PreviewGroup flPreviewGroup = rootView.findViewById(id);
      if (flPreviewGroup == null) {
        break missingId;
      }

      // This id differs from the one used for the template image in the other preview layout, so a
      // layout file that reuses that other id fails here.
      id = R.id.iv_template;
      AppCompatImageView ivTemplate = rootView.findViewById(id);
      if (ivTemplate == null) {
        break missingId;
      }

      id = R.id.iv_vip_status;
      AppCompatImageView ivVipStatus = rootView.findViewById(id);
      if (ivVipStatus == null) {
        break missingId;
      }

      id = R.id.lottie_preview;
      LottieAnimationView lottiePreview = rootView.findViewById(id);
      if (lottiePreview == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a FrameLayout and throws
      // ClassCastException otherwise.
      return new ItemTemplateSubjcetPreviewBinding((FrameLayout) rootView, flPreviewGroup,
          ivTemplate, ivVipStatus, lottiePreview);
    }
    // The message uses the resource name rather than the raw integer so the missing view can be
    // found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
