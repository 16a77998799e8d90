/*
 * Wraps an inflated layout whose root is a FrameLayout and exposes one AppCompatImageView, one
 * AppCompatTextView and one TextView found under it. Inflation always goes through bind, which
 * checks the three ids in field order before it builds the object. getRoot returns the FrameLayout
 * that was cast in bind, so callers attach or show exactly the tree whose children the fields
 * point to.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class DialogPrivacyReconfirmBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivPrivacyClose;

  @NonNull
  public final AppCompatTextView tvPrivacyConfirm;

  @NonNull
  public final TextView tvPrivacyTitle;

  public DialogPrivacyReconfirmBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivPrivacyClose, @NonNull AppCompatTextView tvPrivacyConfirm,
      @NonNull TextView tvPrivacyTitle) {
    this.rootView = rootView;
    this.ivPrivacyClose = ivPrivacyClose;
    this.tvPrivacyConfirm = tvPrivacyConfirm;
    this.tvPrivacyTitle = tvPrivacyTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyReconfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyReconfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy_reconfirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the three children in field order and stops at the first miss. For example, if
   * iv_privacy_close is present but tv_privacy_confirm is absent, tv_privacy_title is never
   * searched and the message names tv_privacy_confirm, even if the title is also missing.
   */
  @NonNull
  public static DialogPrivacyReconfirmBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_privacy_close;
      AppCompatImageView ivPrivacyClose = rootView.findViewById(id);
      if (ivPrivacyClose == null) {
        break missingId;
      }

      id = R.id.tv_privacy_confirm;
      AppCompatTextView tvPrivacyConfirm = rootView.findViewById(id);
      if (tvPrivacyConfirm == null) {
        break missingId;
      }

      id = R.id.tv_privacy_title;
      TextView tvPrivacyTitle = rootView.findViewById(id);
      if (tvPrivacyTitle == null) {
        break missingId;
      }

      // Only the root's class is checked by an explicit cast here. Each child's class was already
      // enforced at its assignment, because the generic result of findViewById is cast to the
      // local's declared type.
      return new DialogPrivacyReconfirmBinding((FrameLayout) rootView, ivPrivacyClose,
          tvPrivacyConfirm, tvPrivacyTitle);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
