/*
 * Binds the views of the edit_reflection_window layout to typed final fields so that callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads, both of which end in bind, or passes an already inflated root straight to
 * bind. bind looks up each required view by id in a fixed order and builds the binding only when
 * all twenty are found. The first missing view stops the lookup and raises a NullPointerException
 * naming that id. The resulting object holds no other state and only hands out these references.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Holds one reference per view, each final and set once in the constructor, so a binding keeps
 * pointing at the views of the tree it was built from.
 */
public final class EditReflectionWindowBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flEditReflectionBottom;

  /**
   * A ConstraintLayout Group is a helper that refers to other views by id rather than holding them
   * as children.
   */
  @NonNull
  public final Group groupReflection;

  @NonNull
  public final AppCompatImageView ivEditReflectionClose;

  @NonNull
  public final AppCompatImageView ivEditReflectionMove;

  @NonNull
  public final AppCompatImageView ivEditReflectionOpacity;

  @NonNull
  public final AppCompatImageView ivEditReflectionYes;

  @NonNull
  public final LinearLayoutCompat llEditReflectionDrag;

  @NonNull
  public final ConstraintLayout llEditReflectionMove;

  @NonNull
  public final ConstraintLayout llEditReflectionOpacity;

  @NonNull
  public final LinearLayout llEditReflectionSeek;

  @NonNull
  public final LinearLayoutCompat llEditReflectionTop;

  @NonNull
  public final RadioGroup radioReflection;

  @NonNull
  public final RadioButton radioReflectionOff;

  @NonNull
  public final RadioButton radioReflectionOn;

  /**
   * IndicatorSeekBar comes from the com.warkiz.widget library; it is the only view type here
   * outside the Android and AndroidX widget sets.
   */
  @NonNull
  public final IndicatorSeekBar slideEditReflection;

  @NonNull
  public final AppCompatTextView tvEditReflectionMove;

  @NonNull
  public final AppCompatTextView tvEditReflectionMoveProgress;

  @NonNull
  public final AppCompatTextView tvEditReflectionOpacity;

  @NonNull
  public final AppCompatTextView tvEditReflectionOpacityProgress;

  @NonNull
  public final AppCompatTextView tvEditReflectionPositionEnd;

  /**
   * Only stores the given views and performs no lookup or check of its own; bind is the path that
   * takes every argument from the same root.
   */
  public EditReflectionWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flEditReflectionBottom, @NonNull Group groupReflection,
      @NonNull AppCompatImageView ivEditReflectionClose,
      @NonNull AppCompatImageView ivEditReflectionMove,
      @NonNull AppCompatImageView ivEditReflectionOpacity,
      @NonNull AppCompatImageView ivEditReflectionYes,
      @NonNull LinearLayoutCompat llEditReflectionDrag,
      @NonNull ConstraintLayout llEditReflectionMove,
      @NonNull ConstraintLayout llEditReflectionOpacity, @NonNull LinearLayout llEditReflectionSeek,
      @NonNull LinearLayoutCompat llEditReflectionTop, @NonNull RadioGroup radioReflection,
      @NonNull RadioButton radioReflectionOff, @NonNull RadioButton radioReflectionOn,
      @NonNull IndicatorSeekBar slideEditReflection, @NonNull AppCompatTextView tvEditReflectionMove,
      @NonNull AppCompatTextView tvEditReflectionMoveProgress,
      @NonNull AppCompatTextView tvEditReflectionOpacity,
      @NonNull AppCompatTextView tvEditReflectionOpacityProgress,
      @NonNull AppCompatTextView tvEditReflectionPositionEnd) {
    this.rootView = rootView;
    this.flEditReflectionBottom = flEditReflectionBottom;
    this.groupReflection = groupReflection;
    this.ivEditReflectionClose = ivEditReflectionClose;
    this.ivEditReflectionMove = ivEditReflectionMove;
    this.ivEditReflectionOpacity = ivEditReflectionOpacity;
    this.ivEditReflectionYes = ivEditReflectionYes;
    this.llEditReflectionDrag = llEditReflectionDrag;
    this.llEditReflectionMove = llEditReflectionMove;
    this.llEditReflectionOpacity = llEditReflectionOpacity;
    this.llEditReflectionSeek = llEditReflectionSeek;
    this.llEditReflectionTop = llEditReflectionTop;
    this.radioReflection = radioReflection;
    this.radioReflectionOff = radioReflectionOff;
    this.radioReflectionOn = radioReflectionOn;
    this.slideEditReflection = slideEditReflection;
    this.tvEditReflectionMove = tvEditReflectionMove;
    this.tvEditReflectionMoveProgress = tvEditReflectionMoveProgress;
    this.tvEditReflectionOpacity = tvEditReflectionOpacity;
    this.tvEditReflectionOpacityProgress = tvEditReflectionOpacityProgress;
    this.tvEditReflectionPositionEnd = tvEditReflectionPositionEnd;
  }

  /**
   * Satisfies ViewBinding by returning the root passed to bind, with the return type narrowed to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container until it is added to one.
   */
  @NonNull
  public static EditReflectionWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditReflectionWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent;
    // a non-null parent still supplies the layout params for the root, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.edit_reflection_window, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown while the
    // root already sits inside parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one from inflate. Each findViewById searches
   * rootView and its descendants, and each cast throws ClassCastException if the layout gives that
   * id an unrelated view type.
   */
  @NonNull
  public static EditReflectionWindowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Any break missingId skips the constructor call and falls through to the throw below, so one
    // throw site covers every missing view.
    missingId: {
      // Each step sets id before its lookup, and that order is what makes the message name the
      // right view: if radio_reflection_on is absent, id holds R.id.radio_reflection_on when the
      // break fires.
      id = R.id.fl_edit_reflection_bottom;
      FrameLayout flEditReflectionBottom = (FrameLayout) rootView.findViewById(id);
      if (flEditReflectionBottom == null) {
        break missingId;
      }

      id = R.id.group_reflection;
      Group groupReflection = (Group) rootView.findViewById(id);
      if (groupReflection == null) {
        break missingId;
      }

      id = R.id.iv_edit_reflection_close;
      AppCompatImageView ivEditReflectionClose = (AppCompatImageView) rootView.findViewById(id);
      if (ivEditReflectionClose == null) {
        break missingId;
      }

      id = R.id.iv_edit_reflection_move;
      AppCompatImageView ivEditReflectionMove = (AppCompatImageView) rootView.findViewById(id);
      if (ivEditReflectionMove == null) {
        break missingId;
      }

      id = R.id.iv_edit_reflection_opacity;
      AppCompatImageView ivEditReflectionOpacity = (AppCompatImageView) rootView.findViewById(id);
      if (ivEditReflectionOpacity == null) {
        break missingId;
      }

      id = R.id.iv_edit_reflection_yes;
      AppCompatImageView ivEditReflectionYes = (AppCompatImageView) rootView.findViewById(id);
      if (ivEditReflectionYes == null) {
        break missingId;
      }

      id = R.id.ll_edit_reflection_drag;
      LinearLayoutCompat llEditReflectionDrag = (LinearLayoutCompat) rootView.findViewById(id);
      if (llEditReflectionDrag == null) {
        break missingId;
      }

      id = R.id.ll_edit_reflection_move;
      ConstraintLayout llEditReflectionMove = (ConstraintLayout) rootView.findViewById(id);
      if (llEditReflectionMove == null) {
        break missingId;
      }

      id = R.id.ll_edit_reflection_opacity;
      ConstraintLayout llEditReflectionOpacity = (ConstraintLayout) rootView.findViewById(id);
      if (llEditReflectionOpacity == null) {
        break missingId;
      }

      id = R.id.ll_edit_reflection_seek;
      LinearLayout llEditReflectionSeek = (LinearLayout) rootView.findViewById(id);
      if (llEditReflectionSeek == null) {
        break missingId;
      }

      id = R.id.ll_edit_reflection_top;
      LinearLayoutCompat llEditReflectionTop = (LinearLayoutCompat) rootView.findViewById(id);
      if (llEditReflectionTop == null) {
        break missingId;
      }

      id = R.id.radio_reflection;
      RadioGroup radioReflection = (RadioGroup) rootView.findViewById(id);
      if (radioReflection == null) {
        break missingId;
      }

      id = R.id.radio_reflection_off;
      RadioButton radioReflectionOff = (RadioButton) rootView.findViewById(id);
      if (radioReflectionOff == null) {
        break missingId;
      }

      id = R.id.radio_reflection_on;
      RadioButton radioReflectionOn = (RadioButton) rootView.findViewById(id);
      if (radioReflectionOn == null) {
        break missingId;
      }

      // The seek bar is looked up like the framework views; a view with this id that is not an
      // IndicatorSeekBar fails the cast rather than the null check.
      id = R.id.slide_edit_reflection;
      IndicatorSeekBar slideEditReflection = (IndicatorSeekBar) rootView.findViewById(id);
      if (slideEditReflection == null) {
        break missingId;
      }

      id = R.id.tv_edit_reflection_move;
      AppCompatTextView tvEditReflectionMove = (AppCompatTextView) rootView.findViewById(id);
      if (tvEditReflectionMove == null) {
        break missingId;
      }

      id = R.id.tv_edit_reflection_move_progress;
      AppCompatTextView tvEditReflectionMoveProgress = (AppCompatTextView) rootView.findViewById(id);
      if (tvEditReflectionMoveProgress == null) {
        break missingId;
      }

      id = R.id.tv_edit_reflection_opacity;
      AppCompatTextView tvEditReflectionOpacity = (AppCompatTextView) rootView.findViewById(id);
      if (tvEditReflectionOpacity == null) {
        break missingId;
      }

      id = R.id.tv_edit_reflection_opacity_progress;
      AppCompatTextView tvEditReflectionOpacityProgress = (AppCompatTextView) rootView.findViewById(id);
      if (tvEditReflectionOpacityProgress == null) {
        break missingId;
      }

      // Last of the twenty lookups; passing it means every required view is present.
      id = R.id.tv_edit_reflection_position_end;
      AppCompatTextView tvEditReflectionPositionEnd = (AppCompatTextView) rootView.findViewById(id);
      if (tvEditReflectionPositionEnd == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The root is cast to
      // ConstraintLayout only here, so a root of another type fails with ClassCastException after
      // every child was found.
      return new EditReflectionWindowBinding((ConstraintLayout) rootView, flEditReflectionBottom,
          groupReflection, ivEditReflectionClose, ivEditReflectionMove, ivEditReflectionOpacity,
          ivEditReflectionYes, llEditReflectionDrag, llEditReflectionMove, llEditReflectionOpacity,
          llEditReflectionSeek, llEditReflectionTop, radioReflection, radioReflectionOff,
          radioReflectionOn, slideEditReflection, tvEditReflectionMove, tvEditReflectionMoveProgress,
          tvEditReflectionOpacity, tvEditReflectionOpacityProgress, tvEditReflectionPositionEnd);
    }
    // Turns the numeric id into its resource name, so the message names the view. For example, it
    // might read "Missing required view with ID: com.calrovan.editor:id/radio_reflection_on".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and inflate never receive a binding
    // with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
