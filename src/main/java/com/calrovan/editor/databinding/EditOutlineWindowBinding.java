/*
 * Binds the edit_outline_window layout, a ConstraintLayout root with 21 required child views, to
 * final fields so callers reach each control directly. Inflate inflates the layout and passes its
 * root to bind. Bind looks up every child by id, casts it to the declared type and builds the
 * binding only when all 21 are found. The lookups run in alphabetical order of id, so when several
 * views are missing, the first in that order is the one named in the NullPointerException. A view
 * found under an id but of another type fails with ClassCastException instead.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class EditOutlineWindowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOutlineTop;

  @NonNull
  public final FrameLayout flSeekbar;

  @NonNull
  public final AppCompatImageView ivBlur;

  @NonNull
  public final AppCompatImageView ivConfirm;

  @NonNull
  public final AppCompatImageView ivDismiss;

  @NonNull
  public final AppCompatImageView ivPreviewColor;

  @NonNull
  public final AppCompatImageView ivWidth;

  /**
   * Typed as ConstraintLayout, unlike linearCenter and linearColor. Bind casts to this type, so
   * changing the layout tag means changing this field and its cast together.
   */
  @NonNull
  public final ConstraintLayout linearBlur;

  @NonNull
  public final LinearLayout linearCenter;

  @NonNull
  public final LinearLayout linearColor;

  @NonNull
  public final ConstraintLayout linearWidth;

  /**
   * The fields radioOff, radioOn and radioSwitch are each looked up separately from the root, so
   * bind does not check that the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton radioOff;

  @NonNull
  public final RadioButton radioOn;

  @NonNull
  public final RadioGroup radioSwitch;

  /**
   * Comes from the com.warkiz.widget library rather than the platform SeekBar.
   */
  @NonNull
  public final IndicatorSeekBar slideOutline;

  @NonNull
  public final AppCompatTextView tvBlur;

  @NonNull
  public final AppCompatTextView tvBlurProgress;

  @NonNull
  public final AppCompatTextView tvOutlineColor;

  @NonNull
  public final AppCompatTextView tvTitleOutline;

  @NonNull
  public final AppCompatTextView tvWidth;

  @NonNull
  public final AppCompatTextView tvWidthProgress;

  /**
   * The parameter order must match the call at the end of bind, since most parameters share a
   * type. Swapping two AppCompatTextView arguments would compile and silently bind the wrong
   * views.
   */
  public EditOutlineWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOutlineTop, @NonNull FrameLayout flSeekbar,
      @NonNull AppCompatImageView ivBlur, @NonNull AppCompatImageView ivConfirm,
      @NonNull AppCompatImageView ivDismiss, @NonNull AppCompatImageView ivPreviewColor,
      @NonNull AppCompatImageView ivWidth, @NonNull ConstraintLayout linearBlur,
      @NonNull LinearLayout linearCenter, @NonNull LinearLayout linearColor,
      @NonNull ConstraintLayout linearWidth, @NonNull RadioButton radioOff,
      @NonNull RadioButton radioOn, @NonNull RadioGroup radioSwitch,
      @NonNull IndicatorSeekBar slideOutline, @NonNull AppCompatTextView tvBlur,
      @NonNull AppCompatTextView tvBlurProgress, @NonNull AppCompatTextView tvOutlineColor,
      @NonNull AppCompatTextView tvTitleOutline, @NonNull AppCompatTextView tvWidth,
      @NonNull AppCompatTextView tvWidthProgress) {
    this.rootView = rootView;
    this.clOutlineTop = clOutlineTop;
    this.flSeekbar = flSeekbar;
    this.ivBlur = ivBlur;
    this.ivConfirm = ivConfirm;
    this.ivDismiss = ivDismiss;
    this.ivPreviewColor = ivPreviewColor;
    this.ivWidth = ivWidth;
    this.linearBlur = linearBlur;
    this.linearCenter = linearCenter;
    this.linearColor = linearColor;
    this.linearWidth = linearWidth;
    this.radioOff = radioOff;
    this.radioOn = radioOn;
    this.radioSwitch = radioSwitch;
    this.slideOutline = slideOutline;
    this.tvBlur = tvBlur;
    this.tvBlurProgress = tvBlurProgress;
    this.tvOutlineColor = tvOutlineColor;
    this.tvTitleOutline = tvTitleOutline;
    this.tvWidth = tvWidth;
    this.tvWidthProgress = tvWidthProgress;
  }

  /**
   * Returns the root, the same view that was passed to bind, as a ConstraintLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditOutlineWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditOutlineWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the inflater returns the layout root, which bind needs. The
    // parent only supplies LayoutParams, and attachment, if requested, follows below and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.edit_outline_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditOutlineWindowBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each step sets id before its lookup so that, on a break, id names the view that was just
      // not found. Moving an assignment after its findViewById would report the wrong id.
      id = R.id.cl_outline_top;
      ConstraintLayout clOutlineTop = (ConstraintLayout) rootView.findViewById(id);
      if (clOutlineTop == null) {
        break missingId;
      }

      id = R.id.fl_seekbar;
      FrameLayout flSeekbar = (FrameLayout) rootView.findViewById(id);
      if (flSeekbar == null) {
        break missingId;
      }

      id = R.id.iv_blur;
      AppCompatImageView ivBlur = (AppCompatImageView) rootView.findViewById(id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      AppCompatImageView ivConfirm = (AppCompatImageView) rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      AppCompatImageView ivDismiss = (AppCompatImageView) rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.iv_preview_color;
      AppCompatImageView ivPreviewColor = (AppCompatImageView) rootView.findViewById(id);
      if (ivPreviewColor == null) {
        break missingId;
      }

      id = R.id.iv_width;
      AppCompatImageView ivWidth = (AppCompatImageView) rootView.findViewById(id);
      if (ivWidth == null) {
        break missingId;
      }

      id = R.id.linear_blur;
      ConstraintLayout linearBlur = (ConstraintLayout) rootView.findViewById(id);
      if (linearBlur == null) {
        break missingId;
      }

      id = R.id.linear_center;
      LinearLayout linearCenter = (LinearLayout) rootView.findViewById(id);
      if (linearCenter == null) {
        break missingId;
      }

      id = R.id.linear_color;
      LinearLayout linearColor = (LinearLayout) rootView.findViewById(id);
      if (linearColor == null) {
        break missingId;
      }

      id = R.id.linear_width;
      ConstraintLayout linearWidth = (ConstraintLayout) rootView.findViewById(id);
      if (linearWidth == null) {
        break missingId;
      }

      id = R.id.radio_off;
      RadioButton radioOff = (RadioButton) rootView.findViewById(id);
      if (radioOff == null) {
        break missingId;
      }

      id = R.id.radio_on;
      RadioButton radioOn = (RadioButton) rootView.findViewById(id);
      if (radioOn == null) {
        break missingId;
      }

      id = R.id.radio_switch;
      RadioGroup radioSwitch = (RadioGroup) rootView.findViewById(id);
      if (radioSwitch == null) {
        break missingId;
      }

      // If the layout declares a plain SeekBar under this id, this cast throws ClassCastException
      // rather than the NullPointerException used for absent views.
      id = R.id.slide_outline;
      IndicatorSeekBar slideOutline = (IndicatorSeekBar) rootView.findViewById(id);
      if (slideOutline == null) {
        break missingId;
      }

      id = R.id.tv_blur;
      AppCompatTextView tvBlur = (AppCompatTextView) rootView.findViewById(id);
      if (tvBlur == null) {
        break missingId;
      }

      id = R.id.tv_blur_progress;
      AppCompatTextView tvBlurProgress = (AppCompatTextView) rootView.findViewById(id);
      if (tvBlurProgress == null) {
        break missingId;
      }

      id = R.id.tv_outline_color;
      AppCompatTextView tvOutlineColor = (AppCompatTextView) rootView.findViewById(id);
      if (tvOutlineColor == null) {
        break missingId;
      }

      id = R.id.tv_title_outline;
      AppCompatTextView tvTitleOutline = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitleOutline == null) {
        break missingId;
      }

      id = R.id.tv_width;
      AppCompatTextView tvWidth = (AppCompatTextView) rootView.findViewById(id);
      if (tvWidth == null) {
        break missingId;
      }

      id = R.id.tv_width_progress;
      AppCompatTextView tvWidthProgress = (AppCompatTextView) rootView.findViewById(id);
      if (tvWidthProgress == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeed. The root itself is cast to ConstraintLayout,
      // which throws ClassCastException if the layout's top view is another type.
      return new EditOutlineWindowBinding((ConstraintLayout) rootView, clOutlineTop, flSeekbar,
          ivBlur, ivConfirm, ivDismiss, ivPreviewColor, ivWidth, linearBlur, linearCenter,
          linearColor, linearWidth, radioOff, radioOn, radioSwitch, slideOutline, tvBlur,
          tvBlurProgress, tvOutlineColor, tvTitleOutline, tvWidth, tvWidthProgress);
    }
    // With tv_blur_progress missing but every earlier view present, id equals
    // R.id.tv_blur_progress here and the message ends in id/tv_blur_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
