/*
 * Holds typed references to the views of the activity_wx_login layout, so callers do not need
 * repeated id lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind checks that
 * every required child id resolves before it builds the object, so a built instance never holds a
 * null child. The top CoordinatorLayout is stored twice, as root and as coordinatorLayout, because
 * bind uses the root view itself as the coordinator.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class ActivityWxLoginBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  /**
   * Same object as root, since bind assigns the cast rootView to both fields; a change made
   * through either field shows on the other.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout loginWechatButton;

  @NonNull
  public final AppCompatCheckBox agreementCheckBox;

  @NonNull
  public final ConstraintLayout loginContentContainer;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatTextView privateText;

  @NonNull
  public final AppCompatTextView tipText;

  /**
   * Stores the views exactly as given and checks nothing; bind is the path that rejects missing
   * children before this runs.
   */
  public ActivityWxLoginBinding(@NonNull CoordinatorLayout root,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout loginWechatButton,
      @NonNull AppCompatCheckBox agreementCheckBox,
      @NonNull ConstraintLayout loginContentContainer, @NonNull AppCompatImageView logoImage,
      @NonNull AppCompatTextView privateText, @NonNull AppCompatTextView tipText) {
    this.root = root;
    this.coordinatorLayout = coordinatorLayout;
    this.loginWechatButton = loginWechatButton;
    this.agreementCheckBox = agreementCheckBox;
    this.loginContentContainer = loginContentContainer;
    this.logoImage = logoImage;
    this.privateText = privateText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWxLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's own
    // layout attributes are ignored and the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params; attaching is done
    // separately below, so the returned view is always the layout root and never parent.
    View root = inflater.inflate(R.layout.activity_wx_login, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      // The root itself is the coordinator, so it needs no lookup or null check; a root of another
      // class fails here with ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // If btn_login_wechat resolves but cb_login_selected does not, the break leaves id equal to
      // R.id.cb_login_selected, so the exception names that id and the later ids are never looked
      // up.
      id = R.id.btn_login_wechat;
      LinearLayout loginWechatButton = (LinearLayout) rootView.findViewById(id);
      if (loginWechatButton == null) {
        break missingId;
      }

      id = R.id.cb_login_selected;
      AppCompatCheckBox agreementCheckBox = (AppCompatCheckBox) rootView.findViewById(id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.container_login_content;
      ConstraintLayout loginContentContainer = (ConstraintLayout) rootView.findViewById(id);
      if (loginContentContainer == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      AppCompatImageView logoImage = (AppCompatImageView) rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.tv_login_private;
      AppCompatTextView privateText = (AppCompatTextView) rootView.findViewById(id);
      if (privateText == null) {
        break missingId;
      }

      id = R.id.tv_login_tip;
      AppCompatTextView tipText = (AppCompatTextView) rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      return new ActivityWxLoginBinding((CoordinatorLayout) rootView, coordinatorLayout,
          loginWechatButton, agreementCheckBox, loginContentContainer, logoImage, privateText,
          tipText);
    }
    // Reached only through a break; getResourceName turns the last id tried into its full resource
    // name, and the method throws NullPointerException instead of returning a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
