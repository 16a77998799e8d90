/*
 * Binds the view_home_button_animated layout, whose MotionLayout root holds a touchable card
 * background, a preview card, preview and remove-preview images, a left icon and a title. inflate
 * builds the tree unattached, optionally adds it to the parent, and then bind resolves the six
 * children by ID in declaration order. The holder is built only when every lookup succeeds, so
 * callers can use each field without null checks. A missing child instead raises
 * NullPointerException naming the first absent ID.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.calrovan.editor.R;
import com.calrovan.editor.widget.TouchableCardView;

public final class ViewHomeButtonAnimatedBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  /**
   * Typed as TouchableCardView, so the layout must declare that class for this ID or the cast in
   * bind fails.
   */
  @NonNull
  public final TouchableCardView cvAnimButtonBg;

  @NonNull
  public final MaterialCardView cvAnimPreview;

  @NonNull
  public final AppCompatImageView ivAnimButtonPreview;

  @NonNull
  public final AppCompatImageView ivAnimButtonRemovePreview;

  @NonNull
  public final AppCompatImageView ivAnimLeftIcon;

  @NonNull
  public final MaterialTextView tvAnimButtonTitle;

  /**
   * The constructor assigns the views as given and checks nothing itself; only bind ensures they
   * are non-null and of the right types.
   */
  public ViewHomeButtonAnimatedBinding(@NonNull MotionLayout rootView,
      @NonNull TouchableCardView cvAnimButtonBg, @NonNull MaterialCardView cvAnimPreview,
      @NonNull AppCompatImageView ivAnimButtonPreview,
      @NonNull AppCompatImageView ivAnimButtonRemovePreview,
      @NonNull AppCompatImageView ivAnimLeftIcon, @NonNull MaterialTextView tvAnimButtonTitle) {
    this.rootView = rootView;
    this.cvAnimButtonBg = cvAnimButtonBg;
    this.cvAnimPreview = cvAnimPreview;
    this.ivAnimButtonPreview = ivAnimButtonPreview;
    this.ivAnimButtonRemovePreview = ivAnimButtonRemovePreview;
    this.ivAnimLeftIcon = ivAnimLeftIcon;
    this.tvAnimButtonTitle = tvAnimButtonTitle;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeButtonAnimatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeButtonAnimatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below runs only for attachToParent true and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_home_button_animated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeButtonAnimatedBinding bind(@NonNull View rootView) {
    int id;
    // The first null breaks out with id still set. For example, if iv_anim_button_preview is
    // absent, the remove-preview, left-icon and title lookups never run and the message names
    // iv_anim_button_preview.
    missingId: {
      id = R.id.cv_anim_button_bg;
      TouchableCardView cvAnimButtonBg = (TouchableCardView) rootView.findViewById(id);
      if (cvAnimButtonBg == null) {
        break missingId;
      }

      id = R.id.cv_anim_preview;
      MaterialCardView cvAnimPreview = (MaterialCardView) rootView.findViewById(id);
      if (cvAnimPreview == null) {
        break missingId;
      }

      id = R.id.iv_anim_button_preview;
      AppCompatImageView ivAnimButtonPreview = (AppCompatImageView) rootView.findViewById(id);
      if (ivAnimButtonPreview == null) {
        break missingId;
      }

      id = R.id.iv_anim_button_remove_preview;
      AppCompatImageView ivAnimButtonRemovePreview = (AppCompatImageView) rootView.findViewById(id);
      if (ivAnimButtonRemovePreview == null) {
        break missingId;
      }

      id = R.id.iv_anim_left_icon;
      AppCompatImageView ivAnimLeftIcon = (AppCompatImageView) rootView.findViewById(id);
      if (ivAnimLeftIcon == null) {
        break missingId;
      }

      id = R.id.tv_anim_button_title;
      MaterialTextView tvAnimButtonTitle = (MaterialTextView) rootView.findViewById(id);
      if (tvAnimButtonTitle == null) {
        break missingId;
      }

      // The root must be a MotionLayout; otherwise this cast throws ClassCastException.
      return new ViewHomeButtonAnimatedBinding((MotionLayout) rootView, cvAnimButtonBg,
          cvAnimPreview, ivAnimButtonPreview, ivAnimButtonRemovePreview, ivAnimLeftIcon,
          tvAnimButtonTitle);
    }
    // id here is always the ID whose lookup returned null, because each successful lookup is
    // followed by the next assignment before any break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
