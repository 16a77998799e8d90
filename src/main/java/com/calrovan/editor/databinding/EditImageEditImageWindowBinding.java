/*
 * Binds the edit-image window layout to typed view references. inflate builds the view tree from
 * R.layout.edit_image_edit_image_window and hands its root to bind. bind looks up each required
 * child by ID and passes the results to the constructor. The binding holds nothing but these final
 * fields, so it stays tied to the one view tree it was built from. bind stops at the first absent
 * child and throws with that child's resource name, so a caller gets either a complete binding or
 * an exception.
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

public final class EditImageEditImageWindowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvAdjust;

  @NonNull
  public final AppCompatTextView tvCutOut;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvFill;

  @NonNull
  public final AppCompatTextView tvOriginal;

  @NonNull
  public final AppCompatTextView tvOutline;

  @NonNull
  public final AppCompatTextView tvReflection;

  @NonNull
  public final AppCompatTextView tvRemove;

  @NonNull
  public final AppCompatTextView tvReplace;

  @NonNull
  public final AppCompatTextView tvShape;

  @NonNull
  public final AppCompatTextView tvTransform;

  /**
   * Stores the references as given without checking them; bind is the path that ensures each one
   * was actually found in the layout.
   */
  public EditImageEditImageWindowBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvAdjust,
      @NonNull AppCompatTextView tvCutOut, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvEdit, @NonNull AppCompatTextView tvFill,
      @NonNull AppCompatTextView tvOriginal, @NonNull AppCompatTextView tvOutline,
      @NonNull AppCompatTextView tvReflection, @NonNull AppCompatTextView tvRemove,
      @NonNull AppCompatTextView tvReplace, @NonNull AppCompatTextView tvShape,
      @NonNull AppCompatTextView tvTransform) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAdjust = tvAdjust;
    this.tvCutOut = tvCutOut;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvFill = tvFill;
    this.tvOriginal = tvOriginal;
    this.tvOutline = tvOutline;
    this.tvReflection = tvReflection;
    this.tvRemove = tvRemove;
    this.tvReplace = tvReplace;
    this.tvShape = tvShape;
    this.tvTransform = tvTransform;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditImageEditImageWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditImageEditImageWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root, while attachment is done by hand below; if attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.edit_image_edit_image_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static EditImageEditImageWindowBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first ID that was not
    // found, and the lookups after it are skipped.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_adjust;
      AppCompatTextView tvAdjust = rootView.findViewById(id);
      if (tvAdjust == null) {
        break missingId;
      }

      id = R.id.tv_cut_out;
      AppCompatTextView tvCutOut = rootView.findViewById(id);
      if (tvCutOut == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_fill;
      AppCompatTextView tvFill = rootView.findViewById(id);
      if (tvFill == null) {
        break missingId;
      }

      id = R.id.tv_original;
      AppCompatTextView tvOriginal = rootView.findViewById(id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_outline;
      AppCompatTextView tvOutline = rootView.findViewById(id);
      if (tvOutline == null) {
        break missingId;
      }

      id = R.id.tv_reflection;
      AppCompatTextView tvReflection = rootView.findViewById(id);
      if (tvReflection == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      AppCompatTextView tvRemove = rootView.findViewById(id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_replace;
      AppCompatTextView tvReplace = rootView.findViewById(id);
      if (tvReplace == null) {
        break missingId;
      }

      id = R.id.tv_shape;
      AppCompatTextView tvShape = rootView.findViewById(id);
      if (tvShape == null) {
        break missingId;
      }

      id = R.id.tv_transform;
      AppCompatTextView tvTransform = rootView.findViewById(id);
      if (tvTransform == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout, and it is
      // reached only once all thirteen children have been found.
      return new EditImageEditImageWindowBinding((FrameLayout) rootView, ivClose, tvAdjust,
          tvCutOut, tvDelete, tvEdit, tvFill, tvOriginal, tvOutline, tvReflection, tvRemove,
          tvReplace, tvShape, tvTransform);
    }
    // getResourceName turns the int ID into its full "package:type/entry" name, for example ending
    // in "id/tv_fill" when that view is absent, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
