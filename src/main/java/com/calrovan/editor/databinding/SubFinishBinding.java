/*
 * Gives typed access to the sub_finish layout: a background view, a check image and two text views
 * under a ConstraintLayout root. inflate creates the tree unattached, optionally adds it to the
 * given parent, and delegates to bind. bind resolves the four children in a fixed order and
 * constructs the holder only when all of them are found.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class SubFinishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so bind does no cast on it and the layout may use any view type for the
   * bg ID.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final AppCompatImageView ivYes;

  @NonNull
  public final AppCompatTextView tvFinishPro;

  @NonNull
  public final AppCompatTextView tvProDate;

  public SubFinishBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull AppCompatImageView ivYes, @NonNull AppCompatTextView tvFinishPro,
      @NonNull AppCompatTextView tvProDate) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivYes = ivYes;
    this.tvFinishPro = tvFinishPro;
    this.tvProDate = tvProDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.sub_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubFinishBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bg, iv_yes, tv_finish_pro, tv_pro_date. The first null breaks out
    // with id still set to that view, so only the earliest missing ID is reported even when
    // several are gone.
    missingId: {
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_yes;
      AppCompatImageView ivYes = (AppCompatImageView) rootView.findViewById(id);
      if (ivYes == null) {
        break missingId;
      }

      id = R.id.tv_finish_pro;
      AppCompatTextView tvFinishPro = (AppCompatTextView) rootView.findViewById(id);
      if (tvFinishPro == null) {
        break missingId;
      }

      id = R.id.tv_pro_date;
      AppCompatTextView tvProDate = (AppCompatTextView) rootView.findViewById(id);
      if (tvProDate == null) {
        break missingId;
      }

      return new SubFinishBinding((ConstraintLayout) rootView, bg, ivYes, tvFinishPro, tvProDate);
    }
    // getResourceName turns the int ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
