/*
 * Holds direct references to the views of the edit_image_template_subject_adapter layout so
 * callers reach them without repeated lookups. Either inflate overload inflates the layout and
 * hands the root to bind. Bind finds each required child by id, casts it to its declared type and
 * passes them all to the constructor. A missing child stops binding with a NullPointerException.
 * The root is a PreviewGroup and is stored twice, as rootView and as editImageFlPreviewGroup, so
 * both fields point to the same view.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;
import com.calrovan.editor.temlpate.widget.PreviewGroup;
import com.calrovan.editor.temlpate.widget.TemplatePreview;

public final class EditImageTemplateSubjectAdapterBinding implements ViewBinding {
  @NonNull
  public final PreviewGroup rootView;

  /**
   * Same object as rootView: bind takes it from the root itself rather than by a lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final PreviewGroup editImageFlPreviewGroup;

  @NonNull
  public final TemplatePreview eidtImagePreviewTemplate;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivVipStatus;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View selectBg;

  /**
   * Stores the given references as they are. The NonNull annotations are lint hints and do no
   * runtime check, so bind is what guarantees non-null views.
   */
  public EditImageTemplateSubjectAdapterBinding(@NonNull PreviewGroup rootView,
      @NonNull PreviewGroup editImageFlPreviewGroup, @NonNull TemplatePreview eidtImagePreviewTemplate,
      @NonNull AppCompatImageView ivDownload, @NonNull AppCompatImageView ivVipStatus,
      @NonNull ProgressBar progress, @NonNull View selectBg) {
    this.rootView = rootView;
    this.editImageFlPreviewGroup = editImageFlPreviewGroup;
    this.eidtImagePreviewTemplate = eidtImagePreviewTemplate;
    this.ivDownload = ivDownload;
    this.ivVipStatus = ivVipStatus;
    this.progress = progress;
    this.selectBg = selectBg;
  }

  @Override
  @NonNull
  public PreviewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static EditImageTemplateSubjectAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditImageTemplateSubjectAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // done below so that the returned view is the inflated root, not the parent; if attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.edit_image_template_subject_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditImageTemplateSubjectAdapterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Casting the root throws ClassCastException unless the layout's top view is a PreviewGroup.
      PreviewGroup editImageFlPreviewGroup = (PreviewGroup) rootView;

      id = R.id.eidt_image_preview_template;
      TemplatePreview eidtImagePreviewTemplate = (TemplatePreview) rootView.findViewById(id);
      if (eidtImagePreviewTemplate == null) {
        break missingId;
      }

      id = R.id.iv_download;
      AppCompatImageView ivDownload = (AppCompatImageView) rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_vip_status;
      AppCompatImageView ivVipStatus = (AppCompatImageView) rootView.findViewById(id);
      if (ivVipStatus == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.select_bg;
      View selectBg = rootView.findViewById(id);
      if (selectBg == null) {
        break missingId;
      }

      return new EditImageTemplateSubjectAdapterBinding((PreviewGroup) rootView,
          editImageFlPreviewGroup, eidtImagePreviewTemplate, ivDownload, ivVipStatus, progress,
          selectBg);
    }
    // Reached only by a break, with id still holding the last id tried. For example, a missing
    // iv_download yields a name in the package:type/entry form ending in id/iv_download.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
