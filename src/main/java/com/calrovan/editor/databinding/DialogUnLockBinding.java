/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes two AppCompatImageViews,
 * two LinearLayoutCompats and one AppCompatTextView as final fields. The inflate overloads produce
 * the view tree and delegate to bind, which finds the five children by id in field order and
 * builds the object only when all are present. getRoot hands back that same root, so the fields
 * and the root always belong to one tree when bind created the object.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class DialogUnLockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat linearAd;

  @NonNull
  public final LinearLayoutCompat linearVip;

  @NonNull
  public final AppCompatTextView tvWay;

  /**
   * Stores the views as given, with no lookup or check. A caller using it directly, rather than
   * through bind, must supply non-null views from one tree for the fields to agree with getRoot.
   */
  public DialogUnLockBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayoutCompat linearAd,
      @NonNull LinearLayoutCompat linearVip, @NonNull AppCompatTextView tvWay) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.linearAd = linearAd;
    this.linearVip = linearVip;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it. With
    // the one-argument overload, parent is null and the flag is false, so the root stays detached.
    View root = inflater.inflate(R.layout.dialog_un_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnLockBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Five lookups run in the order ivBg, ivClose, linearAd, linearVip, tvWay. Each id is recorded
    // before its search, so with both linear_ad and tv_way absent, the third lookup breaks out and
    // only linear_ad is reported.
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linear_ad;
      LinearLayoutCompat linearAd = rootView.findViewById(id);
      if (linearAd == null) {
        break missingId;
      }

      id = R.id.linear_vip;
      LinearLayoutCompat linearVip = rootView.findViewById(id);
      if (linearVip == null) {
        break missingId;
      }

      id = R.id.tv_way;
      AppCompatTextView tvWay = rootView.findViewById(id);
      if (tvWay == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view
      // has another class, even though every child was found.
      return new DialogUnLockBinding((ConstraintLayout) rootView, ivBg, ivClose, linearAd, linearVip,
          tvWay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
