/*
 * Holds typed references to the views of the layout_no_permission layout: an icon, a title text
 * and an allow text under a ConstraintLayout root. Either inflate overload builds the view tree
 * and passes it to bind. bind looks up each required child by ID and packs them into an immutable
 * instance. bind can also be called directly on a tree inflated elsewhere, and getRoot returns the
 * same root the lookups ran against.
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

public final class LayoutNoPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView permissionIcon;

  @NonNull
  public final AppCompatTextView permissionTitle;

  @NonNull
  public final AppCompatTextView txtPermissionAllow;

  public LayoutNoPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView permissionIcon, @NonNull AppCompatTextView permissionTitle,
      @NonNull AppCompatTextView txtPermissionAllow) {
    this.rootView = rootView;
    this.permissionIcon = permissionIcon;
    this.permissionTitle = permissionTitle;
    this.txtPermissionAllow = txtPermissionAllow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params. The
    // root is added by hand below, which is why attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoPermissionBinding bind(@NonNull View rootView) {
    // id holds the last ID tried, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out on the first null and skips the constructor. For example, if
    // permission_title is absent, txt_permission_allow is never looked up and the exception names
    // permission_title.
    missingId: {
      id = R.id.permission_icon;
      AppCompatImageView permissionIcon = (AppCompatImageView) rootView.findViewById(id);
      if (permissionIcon == null) {
        break missingId;
      }

      id = R.id.permission_title;
      AppCompatTextView permissionTitle = (AppCompatTextView) rootView.findViewById(id);
      if (permissionTitle == null) {
        break missingId;
      }

      id = R.id.txt_permission_allow;
      AppCompatTextView txtPermissionAllow = (AppCompatTextView) rootView.findViewById(id);
      if (txtPermissionAllow == null) {
        break missingId;
      }

      // The layout root itself must be a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new LayoutNoPermissionBinding((ConstraintLayout) rootView, permissionIcon,
          permissionTitle, txtPermissionAllow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
