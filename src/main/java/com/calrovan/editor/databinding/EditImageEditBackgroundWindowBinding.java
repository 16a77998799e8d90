/*
 * Binds the edit_image_edit_background_window layout: a FrameLayout root with a close image view
 * and four text views. inflate builds the tree, optionally adds it to a parent, and hands it to
 * bind, which resolves each child by id and throws on the first one missing.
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

public final class EditImageEditBackgroundWindowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvAdjust;

  @NonNull
  public final AppCompatTextView tvEraser;

  @NonNull
  public final AppCompatTextView tvFill;

  @NonNull
  public final AppCompatTextView tvReplace;

  /**
   * Stores the five child views and the root; bind is what checks that none of them was null.
   */
  public EditImageEditBackgroundWindowBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvAdjust,
      @NonNull AppCompatTextView tvEraser, @NonNull AppCompatTextView tvFill,
      @NonNull AppCompatTextView tvReplace) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAdjust = tvAdjust;
    this.tvEraser = tvEraser;
    this.tvFill = tvFill;
    this.tvReplace = tvReplace;
  }

  /**
   * Returns the root FrameLayout, so callers can place or show the whole layout through the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the result is not in any hierarchy.
   */
  @NonNull
  public static EditImageEditBackgroundWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditImageEditBackgroundWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Adding happens on the next line, and a null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.edit_image_edit_background_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditImageEditBackgroundWindowBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in a fixed order. If all five are found, the block returns normally. If
    // tv_fill is absent, iv_close, tv_adjust and tv_eraser are found first and the message names
    // tv_fill.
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

      id = R.id.tv_eraser;
      AppCompatTextView tvEraser = rootView.findViewById(id);
      if (tvEraser == null) {
        break missingId;
      }

      id = R.id.tv_fill;
      AppCompatTextView tvFill = rootView.findViewById(id);
      if (tvFill == null) {
        break missingId;
      }

      id = R.id.tv_replace;
      AppCompatTextView tvReplace = rootView.findViewById(id);
      if (tvReplace == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new EditImageEditBackgroundWindowBinding((FrameLayout) rootView, ivClose, tvAdjust,
          tvEraser, tvFill, tvReplace);
    }
    // The message uses the package-qualified resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
