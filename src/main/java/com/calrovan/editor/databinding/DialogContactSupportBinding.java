/*
 * Binds the dialog_contact_support layout to typed fields: a divider, a close icon and three text
 * views under a FrameLayout root. Inflation passes the new view tree to bind. bind resolves the
 * five children one by one and either builds the binding or throws NullPointerException naming the
 * first id it could not find.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class DialogContactSupportBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerSupport;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvContactSupportEmail;

  @NonNull
  public final AppCompatTextView tvContactSupportTitle;

  @NonNull
  public final AppCompatTextView tvCopyEmail;

  public DialogContactSupportBinding(@NonNull FrameLayout rootView,
      @NonNull View dividerSupport, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvContactSupportEmail,
      @NonNull AppCompatTextView tvContactSupportTitle, @NonNull AppCompatTextView tvCopyEmail) {
    this.rootView = rootView;
    this.dividerSupport = dividerSupport;
    this.ivClose = ivClose;
    this.tvContactSupportEmail = tvContactSupportEmail;
    this.tvContactSupportTitle = tvContactSupportTitle;
    this.tvCopyEmail = tvCopyEmail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout params, and the root
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_contact_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactSupportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id before every findViewById keeps it pointing at the current lookup. For
      // example, if only tv_copy_email is absent, the first four lookups succeed and the exception
      // names tv_copy_email.
      id = R.id.divider_support;
      View dividerSupport = rootView.findViewById(id);
      if (dividerSupport == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_contact_support_email;
      AppCompatTextView tvContactSupportEmail = rootView.findViewById(id);
      if (tvContactSupportEmail == null) {
        break missingId;
      }

      id = R.id.tv_contact_support_title;
      AppCompatTextView tvContactSupportTitle = rootView.findViewById(id);
      if (tvContactSupportTitle == null) {
        break missingId;
      }

      id = R.id.tv_copy_email;
      AppCompatTextView tvCopyEmail = rootView.findViewById(id);
      if (tvCopyEmail == null) {
        break missingId;
      }

      return new DialogContactSupportBinding((FrameLayout) rootView, dividerSupport, ivClose,
          tvContactSupportEmail, tvContactSupportTitle, tvCopyEmail);
    }
    // The resources come from rootView, so the id is resolved against the same resources the
    // layout was inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
