/*
 * Holds typed references to the views of the edit_transform_window layout, so callers reach its
 * seek bars, icons, labels and row containers without their own lookups. A caller either inflates
 * the layout through one of the two inflate methods, which both end in bind, or passes an already
 * inflated root straight to bind. bind resolves each required id in a fixed order and builds the
 * instance through the constructor only when every view is found. The fields are final, so the set
 * of views is fixed once binding succeeds and is shared by whoever holds the binding.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;
import com.calrovan.editor.widget.seekbar.AdjustSeekBar;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Every field is non-null by contract because bind refuses to build an instance when any lookup
 * fails; the class only holds references and does no work of its own.
 */
public final class EditTransformWindowBinding implements ViewBinding {
  /**
   * The root of the layout, returned by getRoot; bind obtains it by casting the view it was given,
   * so that view must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * adjustSeekBar uses the project's own AdjustSeekBar while slideTile uses the library
   * IndicatorSeekBar, so code that changes either must use that widget's own API.
   */
  @NonNull
  public final AdjustSeekBar adjustSeekBar;

  @NonNull
  public final ConstraintLayout clOutlineTop;

  @NonNull
  public final FrameLayout flSeekbar;

  @NonNull
  public final AppCompatImageView ivConfirm;

  @NonNull
  public final AppCompatImageView ivDegrees;

  @NonNull
  public final AppCompatImageView ivDismiss;

  @NonNull
  public final AppCompatImageView ivFlipH;

  @NonNull
  public final AppCompatImageView ivFlipV;

  @NonNull
  public final AppCompatImageView ivHorizontal;

  @NonNull
  public final AppCompatImageView ivRotate;

  @NonNull
  public final AppCompatImageView ivTile;

  @NonNull
  public final AppCompatImageView ivVertical;

  /**
   * Despite the prefix this is a HorizontalScrollView, and linearHorizontal, linearRotate,
   * linearTile and linearVertical are ConstraintLayouts; only linearDegrees90, linearFlipH and
   * linearFlipV are LinearLayouts.
   */
  @NonNull
  public final HorizontalScrollView linearCenter;

  @NonNull
  public final LinearLayout linearDegrees90;

  @NonNull
  public final LinearLayout linearFlipH;

  @NonNull
  public final LinearLayout linearFlipV;

  @NonNull
  public final ConstraintLayout linearHorizontal;

  @NonNull
  public final ConstraintLayout linearRotate;

  @NonNull
  public final ConstraintLayout linearTile;

  @NonNull
  public final ConstraintLayout linearVertical;

  @NonNull
  public final IndicatorSeekBar slideTile;

  @NonNull
  public final AppCompatTextView tvDegrees;

  @NonNull
  public final AppCompatTextView tvFlipH;

  @NonNull
  public final AppCompatTextView tvFlipV;

  @NonNull
  public final AppCompatTextView tvHorizontal;

  @NonNull
  public final AppCompatTextView tvHorizontalProgress;

  @NonNull
  public final AppCompatTextView tvRotate;

  @NonNull
  public final AppCompatTextView tvRotateProgress;

  @NonNull
  public final AppCompatTextView tvTile;

  @NonNull
  public final AppCompatTextView tvTileProgress;

  @NonNull
  public final AppCompatTextView tvTitleOutline;

  @NonNull
  public final AppCompatTextView tvVertical;

  @NonNull
  public final AppCompatTextView tvVerticalProgress;

  /**
   * Stores each argument unchanged and checks nothing itself, so the non-null guarantee comes from
   * bind and a direct caller must keep it. The argument order must match the call in bind: many
   * neighbouring parameters share a type, so a swap would still compile and silently wire the
   * wrong view.
   */
  public EditTransformWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdjustSeekBar adjustSeekBar, @NonNull ConstraintLayout clOutlineTop,
      @NonNull FrameLayout flSeekbar, @NonNull AppCompatImageView ivConfirm,
      @NonNull AppCompatImageView ivDegrees, @NonNull AppCompatImageView ivDismiss,
      @NonNull AppCompatImageView ivFlipH, @NonNull AppCompatImageView ivFlipV,
      @NonNull AppCompatImageView ivHorizontal, @NonNull AppCompatImageView ivRotate,
      @NonNull AppCompatImageView ivTile, @NonNull AppCompatImageView ivVertical,
      @NonNull HorizontalScrollView linearCenter, @NonNull LinearLayout linearDegrees90,
      @NonNull LinearLayout linearFlipH, @NonNull LinearLayout linearFlipV,
      @NonNull ConstraintLayout linearHorizontal, @NonNull ConstraintLayout linearRotate,
      @NonNull ConstraintLayout linearTile, @NonNull ConstraintLayout linearVertical,
      @NonNull IndicatorSeekBar slideTile, @NonNull AppCompatTextView tvDegrees,
      @NonNull AppCompatTextView tvFlipH, @NonNull AppCompatTextView tvFlipV,
      @NonNull AppCompatTextView tvHorizontal, @NonNull AppCompatTextView tvHorizontalProgress,
      @NonNull AppCompatTextView tvRotate, @NonNull AppCompatTextView tvRotateProgress,
      @NonNull AppCompatTextView tvTile, @NonNull AppCompatTextView tvTileProgress,
      @NonNull AppCompatTextView tvTitleOutline, @NonNull AppCompatTextView tvVertical,
      @NonNull AppCompatTextView tvVerticalProgress) {
    this.rootView = rootView;
    this.adjustSeekBar = adjustSeekBar;
    this.clOutlineTop = clOutlineTop;
    this.flSeekbar = flSeekbar;
    this.ivConfirm = ivConfirm;
    this.ivDegrees = ivDegrees;
    this.ivDismiss = ivDismiss;
    this.ivFlipH = ivFlipH;
    this.ivFlipV = ivFlipV;
    this.ivHorizontal = ivHorizontal;
    this.ivRotate = ivRotate;
    this.ivTile = ivTile;
    this.ivVertical = ivVertical;
    this.linearCenter = linearCenter;
    this.linearDegrees90 = linearDegrees90;
    this.linearFlipH = linearFlipH;
    this.linearFlipV = linearFlipV;
    this.linearHorizontal = linearHorizontal;
    this.linearRotate = linearRotate;
    this.linearTile = linearTile;
    this.linearVertical = linearVertical;
    this.slideTile = slideTile;
    this.tvDegrees = tvDegrees;
    this.tvFlipH = tvFlipH;
    this.tvFlipV = tvFlipV;
    this.tvHorizontal = tvHorizontal;
    this.tvHorizontalProgress = tvHorizontalProgress;
    this.tvRotate = tvRotate;
    this.tvRotateProgress = tvRotateProgress;
    this.tvTile = tvTile;
    this.tvTileProgress = tvTileProgress;
    this.tvTitleOutline = tvTitleOutline;
    this.tvVertical = tvVertical;
    this.tvVerticalProgress = tvVerticalProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The covariant return type lets callers use the root as a ConstraintLayout without a cast.
    return rootView;
  }

  @NonNull
  public static EditTransformWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot turn the root's layout attributes into layout params, so
    // the root stays unattached and without a parent's params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTransformWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached: parent, when given, only supplies layout params for the root.
    // Attaching is done separately below so that bind always receives the layout's own root, not
    // the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.edit_transform_window, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent is dereferenced here, so a caller
      // asking to attach must also supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTransformWindowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, and the first lookup that returns null
    // breaks out of this block with id still holding that id; only a pass that finds every view
    // reaches the return. Example: if both iv_confirm and tv_tile are absent, iv_confirm is
    // checked first and is the one reported.
    missingId: {
      // findViewById checks rootView itself and all of its descendants, so a view nested at any
      // depth is found; if an id repeats, the first match found is used.
      id = R.id.adjust_seek_bar;
      AdjustSeekBar adjustSeekBar = rootView.findViewById(id);
      if (adjustSeekBar == null) {
        break missingId;
      }

      id = R.id.cl_outline_top;
      ConstraintLayout clOutlineTop = rootView.findViewById(id);
      if (clOutlineTop == null) {
        break missingId;
      }

      id = R.id.fl_seekbar;
      FrameLayout flSeekbar = rootView.findViewById(id);
      if (flSeekbar == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      AppCompatImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_degrees;
      AppCompatImageView ivDegrees = rootView.findViewById(id);
      if (ivDegrees == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      AppCompatImageView ivDismiss = rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.iv_flip_h;
      AppCompatImageView ivFlipH = rootView.findViewById(id);
      if (ivFlipH == null) {
        break missingId;
      }

      id = R.id.iv_flip_v;
      AppCompatImageView ivFlipV = rootView.findViewById(id);
      if (ivFlipV == null) {
        break missingId;
      }

      id = R.id.iv_horizontal;
      AppCompatImageView ivHorizontal = rootView.findViewById(id);
      if (ivHorizontal == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      AppCompatImageView ivRotate = rootView.findViewById(id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.iv_tile;
      AppCompatImageView ivTile = rootView.findViewById(id);
      if (ivTile == null) {
        break missingId;
      }

      id = R.id.iv_vertical;
      AppCompatImageView ivVertical = rootView.findViewById(id);
      if (ivVertical == null) {
        break missingId;
      }

      id = R.id.linear_center;
      HorizontalScrollView linearCenter = rootView.findViewById(id);
      if (linearCenter == null) {
        break missingId;
      }

      id = R.id.linear_degrees90;
      LinearLayout linearDegrees90 = rootView.findViewById(id);
      if (linearDegrees90 == null) {
        break missingId;
      }

      id = R.id.linear_flip_h;
      LinearLayout linearFlipH = rootView.findViewById(id);
      if (linearFlipH == null) {
        break missingId;
      }

      id = R.id.linear_flip_v;
      LinearLayout linearFlipV = rootView.findViewById(id);
      if (linearFlipV == null) {
        break missingId;
      }

      id = R.id.linear_horizontal;
      ConstraintLayout linearHorizontal = rootView.findViewById(id);
      if (linearHorizontal == null) {
        break missingId;
      }

      id = R.id.linear_rotate;
      ConstraintLayout linearRotate = rootView.findViewById(id);
      if (linearRotate == null) {
        break missingId;
      }

      id = R.id.linear_tile;
      ConstraintLayout linearTile = rootView.findViewById(id);
      if (linearTile == null) {
        break missingId;
      }

      id = R.id.linear_vertical;
      ConstraintLayout linearVertical = rootView.findViewById(id);
      if (linearVertical == null) {
        break missingId;
      }

      id = R.id.slide_tile;
      IndicatorSeekBar slideTile = rootView.findViewById(id);
      if (slideTile == null) {
        break missingId;
      }

      id = R.id.tv_degrees;
      AppCompatTextView tvDegrees = rootView.findViewById(id);
      if (tvDegrees == null) {
        break missingId;
      }

      id = R.id.tv_flip_h;
      AppCompatTextView tvFlipH = rootView.findViewById(id);
      if (tvFlipH == null) {
        break missingId;
      }

      id = R.id.tv_flip_v;
      AppCompatTextView tvFlipV = rootView.findViewById(id);
      if (tvFlipV == null) {
        break missingId;
      }

      id = R.id.tv_horizontal;
      AppCompatTextView tvHorizontal = rootView.findViewById(id);
      if (tvHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_horizontal_progress;
      AppCompatTextView tvHorizontalProgress = rootView.findViewById(id);
      if (tvHorizontalProgress == null) {
        break missingId;
      }

      id = R.id.tv_rotate;
      AppCompatTextView tvRotate = rootView.findViewById(id);
      if (tvRotate == null) {
        break missingId;
      }

      id = R.id.tv_rotate_progress;
      AppCompatTextView tvRotateProgress = rootView.findViewById(id);
      if (tvRotateProgress == null) {
        break missingId;
      }

      id = R.id.tv_tile;
      AppCompatTextView tvTile = rootView.findViewById(id);
      if (tvTile == null) {
        break missingId;
      }

      id = R.id.tv_tile_progress;
      AppCompatTextView tvTileProgress = rootView.findViewById(id);
      if (tvTileProgress == null) {
        break missingId;
      }

      id = R.id.tv_title_outline;
      AppCompatTextView tvTitleOutline = rootView.findViewById(id);
      if (tvTitleOutline == null) {
        break missingId;
      }

      id = R.id.tv_vertical;
      AppCompatTextView tvVertical = rootView.findViewById(id);
      if (tvVertical == null) {
        break missingId;
      }

      id = R.id.tv_vertical_progress;
      AppCompatTextView tvVerticalProgress = rootView.findViewById(id);
      if (tvVerticalProgress == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have already succeeded.
      return new EditTransformWindowBinding((ConstraintLayout) rootView, adjustSeekBar,
          clOutlineTop, flSeekbar, ivConfirm, ivDegrees, ivDismiss, ivFlipH, ivFlipV, ivHorizontal,
          ivRotate, ivTile, ivVertical, linearCenter, linearDegrees90, linearFlipH, linearFlipV,
          linearHorizontal, linearRotate, linearTile, linearVertical, slideTile, tvDegrees, tvFlipH,
          tvFlipV, tvHorizontal, tvHorizontalProgress, tvRotate, tvRotateProgress, tvTile,
          tvTileProgress, tvTitleOutline, tvVertical, tvVerticalProgress);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in a readable name such as id/iv_confirm rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with a NullPointerException, so callers never receive a partly
    // filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
