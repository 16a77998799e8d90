/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes that root plus two
 * AppCompatTextView children as final fields. Both inflate overloads create the view tree and pass
 * it to bind. Bind looks up each child by id, throws a NullPointerException naming the first id it
 * cannot find, and otherwise calls the constructor. getRoot then returns the root the constructor
 * received.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAccountLogout;

  @NonNull
  public final AppCompatTextView tvLogoutCancel;

  public DialogLogoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvAccountLogout, @NonNull AppCompatTextView tvLogoutCancel) {
    this.rootView = rootView;
    this.tvAccountLogout = tvAccountLogout;
    this.tvLogoutCancel = tvLogoutCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach set to false lets the inflater apply the parent's
    // layout params to the root, while the flag decides only whether addView runs afterwards. With
    // a null parent, the root's own layout_ attributes from the file are not applied.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_account_logout;
      AppCompatTextView tvAccountLogout = rootView.findViewById(id);
      if (tvAccountLogout == null) {
        break missingId;
      }

      id = R.id.tv_logout_cancel;
      AppCompatTextView tvLogoutCancel = rootView.findViewById(id);
      if (tvLogoutCancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new DialogLogoutBinding((LinearLayout) rootView, tvAccountLogout, tvLogoutCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
