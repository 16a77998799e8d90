/*
 * Binds the recovery_img_view layout to typed fields. inflate builds the view tree with the given
 * inflater, and bind then looks up four child views by id and stores them with the root. The root
 * must be a RelativeLayout and every child must be present, or bind throws before any binding
 * object is created.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;
import com.calrovan.editor.ui.recovery.view.CutPathImageView;

public final class RecoveryImgViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivOrigin;

  @NonNull
  public final CutPathImageView ivRecovery;

  @NonNull
  public final RelativeLayout rlSliderView;

  @NonNull
  public final RelativeLayout slider;

  public RecoveryImgViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivOrigin, @NonNull CutPathImageView ivRecovery,
      @NonNull RelativeLayout rlSliderView, @NonNull RelativeLayout slider) {
    this.rootView = rootView;
    this.ivOrigin = ivOrigin;
    this.ivRecovery = ivRecovery;
    this.rlSliderView = rlSliderView;
    this.slider = slider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoveryImgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoveryImgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so one path serves both cases. When attachToParent is true the
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.recovery_img_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoveryImgViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in order, and a null result breaks out of the labeled block with id still
    // holding the failed lookup's id. For example, a missing slider leaves id at R.id.slider.
    missingId: {
      id = R.id.iv_origin;
      AppCompatImageView ivOrigin = (AppCompatImageView) rootView.findViewById(id);
      if (ivOrigin == null) {
        break missingId;
      }

      id = R.id.iv_recovery;
      CutPathImageView ivRecovery = (CutPathImageView) rootView.findViewById(id);
      if (ivRecovery == null) {
        break missingId;
      }

      id = R.id.rl_slider_view;
      RelativeLayout rlSliderView = (RelativeLayout) rootView.findViewById(id);
      if (rlSliderView == null) {
        break missingId;
      }

      id = R.id.slider;
      RelativeLayout slider = (RelativeLayout) rootView.findViewById(id);
      if (slider == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; any other root type
      // throws ClassCastException here, after all lookups have succeeded.
      return new RecoveryImgViewBinding((RelativeLayout) rootView, ivOrigin, ivRecovery,
          rlSliderView, slider);
    }
    // This is reached only through a break, and the resource name turns the numeric id into a
    // readable one for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
