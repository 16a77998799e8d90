/*
 * Binds one template-list item layout to typed references: a preview image, download and status
 * icons, a Lottie loading animation, a progress bar and a selection background. inflate builds
 * R.layout.edit_image_template_adapter and hands the root to bind. bind treats the root itself as
 * the preview group, then finds the remaining six children in order. The first missing child ends
 * binding with a NullPointerException naming its resource.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calrovan.editor.R;

public final class EditImageTemplateAdapterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout editImageFlPreviewGroup;

  @NonNull
  public final AppCompatImageView editImageIvPreviewTemplate;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivVipStatus;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View selectBg;

  /**
   * editImageFlPreviewGroup and rootView are passed separately but bind supplies the same object
   * for both.
   */
  public EditImageTemplateAdapterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout editImageFlPreviewGroup,
      @NonNull AppCompatImageView editImageIvPreviewTemplate,
      @NonNull AppCompatImageView ivDownload, @NonNull AppCompatImageView ivVipStatus,
      @NonNull LottieAnimationView lottieLoading, @NonNull ProgressBar progress,
      @NonNull View selectBg) {
    this.rootView = rootView;
    this.editImageFlPreviewGroup = editImageFlPreviewGroup;
    this.editImageIvPreviewTemplate = editImageIvPreviewTemplate;
    this.ivDownload = ivDownload;
    this.ivVipStatus = ivVipStatus;
    this.lottieLoading = lottieLoading;
    this.progress = progress;
    this.selectBg = selectBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditImageTemplateAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditImageTemplateAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays out of inflate so bind sees the same root either way; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_image_template_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditImageTemplateAdapterBinding bind(@NonNull View rootView) {
    int id;
    // The FrameLayout cast runs before any lookup, so a root of another type throws
    // ClassCastException before any missing child could be reported.
    missingId: {
      // The preview group is the root view itself
      FrameLayout editImageFlPreviewGroup = (FrameLayout) rootView;

      // From here each ID is stored before its lookup, so a break leaves id holding the first one
      // not found.
      id = R.id.edit_image_iv_preview_template;
      AppCompatImageView editImageIvPreviewTemplate = rootView.findViewById(id);
      if (editImageIvPreviewTemplate == null) {
        break missingId;
      }

      id = R.id.iv_download;
      AppCompatImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_vip_status;
      AppCompatImageView ivVipStatus = rootView.findViewById(id);
      if (ivVipStatus == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = rootView.findViewById(id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.select_bg;
      // selectBg is typed as plain View, so a view of any class with this ID passes the check.
      View selectBg = rootView.findViewById(id);
      if (selectBg == null) {
        break missingId;
      }

      // Both the first and second arguments are the same root, already cast above.
      return new EditImageTemplateAdapterBinding((FrameLayout) rootView, editImageFlPreviewGroup,
          editImageIvPreviewTemplate, ivDownload, ivVipStatus, lottieLoading, progress, selectBg);
    }
    // The message includes the full resource name, for example ending in "id/lottie_loading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
