/*
 * Holds typed references to the views of the activity_edit_image layout, so callers can reach them
 * without repeated lookups. A caller gets an instance in one of two ways. inflate builds the
 * layout from resources and hands its root to bind, or bind is called directly on a view tree that
 * was inflated elsewhere. bind resolves each required id below the root in a fixed order and
 * builds the object only when every id is found; the first absent id ends the search with a
 * NullPointerException naming that id. Every field is final and set once in the constructor, so
 * the binding keeps the views it found even if the tree later changes.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.calrovan.editor.R;
import com.calrovan.editor.widget.StatusBarViewStub;

import ja.burhanrashid52.photoeditor.editor.LayerEditorView;

public final class ActivityEditImageBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns. bind passes this same object as clEditImage too, so
   * bindings made by bind hold one view in both fields.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind sets it to the root itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clEditImage;

  @NonNull
  public final ConstraintLayout clLoadFail;

  @NonNull
  public final RelativeLayout flEditorBody;

  @NonNull
  public final FrameLayout flFrament;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivGo;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final AppCompatImageView ivWaterMark;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final LayerEditorView photoEditorView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final StatusBarViewStub statusBar;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final AppCompatTextView tvAddPhoto;

  @NonNull
  public final AppCompatTextView tvAddText;

  @NonNull
  public final AppCompatTextView tvExpandPro;

  @NonNull
  public final AppCompatTextView tvLayerShow;

  @NonNull
  public final AppCompatTextView tvLoadingDesc;

  @NonNull
  public final AppCompatTextView tvPro;

  @NonNull
  public final AppCompatTextView tvRefresh;

  @NonNull
  public final AppCompatTextView tvResize;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvTemplates;

  public ActivityEditImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEditImage, @NonNull ConstraintLayout clLoadFail,
      @NonNull RelativeLayout flEditorBody, @NonNull FrameLayout flFrament,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivGo,
      @NonNull AppCompatImageView ivPreview, @NonNull AppCompatImageView ivWaterMark,
      @NonNull LinearLayoutCompat llBottom, @NonNull LayerEditorView photoEditorView,
      @NonNull ProgressBar progress, @NonNull StatusBarViewStub statusBar,
      @NonNull MaterialToolbar toolBar, @NonNull AppCompatTextView tvAddPhoto,
      @NonNull AppCompatTextView tvAddText, @NonNull AppCompatTextView tvExpandPro,
      @NonNull AppCompatTextView tvLayerShow, @NonNull AppCompatTextView tvLoadingDesc,
      @NonNull AppCompatTextView tvPro, @NonNull AppCompatTextView tvRefresh,
      @NonNull AppCompatTextView tvResize, @NonNull AppCompatTextView tvSave,
      @NonNull AppCompatTextView tvTemplates) {
    this.rootView = rootView;
    this.clEditImage = clEditImage;
    this.clLoadFail = clLoadFail;
    this.flEditorBody = flEditorBody;
    this.flFrament = flFrament;
    this.ivBack = ivBack;
    this.ivGo = ivGo;
    this.ivPreview = ivPreview;
    this.ivWaterMark = ivWaterMark;
    this.llBottom = llBottom;
    this.photoEditorView = photoEditorView;
    this.progress = progress;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tvAddPhoto = tvAddPhoto;
    this.tvAddText = tvAddText;
    this.tvExpandPro = tvExpandPro;
    this.tvLayerShow = tvLayerShow;
    this.tvLoadingDesc = tvLoadingDesc;
    this.tvPro = tvPro;
    this.tvRefresh = tvRefresh;
    this.tvResize = tvResize;
    this.tvSave = tvSave;
    this.tvTemplates = tvTemplates;
  }

  /**
   * Returns the view passed as rootView, which for bind-made instances is the view that was bound.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the returned root is attached nowhere, so the caller must add it itself, for
   * example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater build layout parameters suited to that parent
    // while still returning the inflated root rather than the parent, and bind needs that root as
    // its starting point. attachToParent true needs a non-null parent, since addView below is
    // called on it.
    View root = inflater.inflate(R.layout.activity_edit_image, parent, false);
    if (attachToParent) {
      // Attaching after inflation adds the root as the last child of parent, with the layout
      // parameters the inflater set.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditImageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message then reports.
    int id;
    // Each break jumps past the return to the code after the block. The lookups run in the order
    // written, so when several views are absent only the first in that order is reported. For
    // example, if both iv_go and tv_save are missing, the exception names iv_go.
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view error; no id check is made for this view.
      ConstraintLayout clEditImage = (ConstraintLayout) rootView;

      id = R.id.cl_load_fail;
      ConstraintLayout clLoadFail = rootView.findViewById(id);
      if (clLoadFail == null) {
        break missingId;
      }

      id = R.id.fl_editor_body;
      RelativeLayout flEditorBody = rootView.findViewById(id);
      if (flEditorBody == null) {
        break missingId;
      }

      id = R.id.fl_frament;
      FrameLayout flFrament = rootView.findViewById(id);
      if (flFrament == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_go;
      AppCompatImageView ivGo = rootView.findViewById(id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      AppCompatImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_water_mark;
      AppCompatImageView ivWaterMark = rootView.findViewById(id);
      if (ivWaterMark == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayoutCompat llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.photoEditorView;
      LayerEditorView photoEditorView = rootView.findViewById(id);
      if (photoEditorView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarViewStub statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      MaterialToolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_add_photo;
      AppCompatTextView tvAddPhoto = rootView.findViewById(id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.tv_add_text;
      AppCompatTextView tvAddText = rootView.findViewById(id);
      if (tvAddText == null) {
        break missingId;
      }

      id = R.id.tv_expand_pro;
      AppCompatTextView tvExpandPro = rootView.findViewById(id);
      if (tvExpandPro == null) {
        break missingId;
      }

      id = R.id.tv_layer_show;
      AppCompatTextView tvLayerShow = rootView.findViewById(id);
      if (tvLayerShow == null) {
        break missingId;
      }

      id = R.id.tv_loading_desc;
      AppCompatTextView tvLoadingDesc = rootView.findViewById(id);
      if (tvLoadingDesc == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      AppCompatTextView tvPro = rootView.findViewById(id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      AppCompatTextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_resize;
      AppCompatTextView tvResize = rootView.findViewById(id);
      if (tvResize == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_templates;
      AppCompatTextView tvTemplates = rootView.findViewById(id);
      if (tvTemplates == null) {
        break missingId;
      }

      // Reached only when all the lookups succeeded, so every argument here is non-null.
      return new ActivityEditImageBinding((ConstraintLayout) rootView, clEditImage, clLoadFail,
          flEditorBody, flFrament, ivBack, ivGo, ivPreview, ivWaterMark, llBottom, photoEditorView,
          progress, statusBar, toolBar, tvAddPhoto, tvAddText, tvExpandPro, tvLayerShow,
          tvLoadingDesc, tvPro, tvRefresh, tvResize, tvSave, tvTemplates);
    }
    // The message carries the full resource name. For example, an absent tv_save gives "Missing
    // required view with ID: com.calrovan.editor:id/tv_save".
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces as a NullPointerException rather than a resource exception, so callers
    // that catch by type must expect that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
