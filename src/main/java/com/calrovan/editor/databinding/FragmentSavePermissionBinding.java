/*
 * Binds the three named child views of the fragment_save_permission layout, whose root is a
 * ConstraintLayout, into one object with final fields. inflate creates the tree and delegates to
 * bind. bind can also be called on an existing tree, and it fails with a NullPointerException that
 * names the first missing id.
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

public final class FragmentSavePermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final AppCompatTextView tvAllow;

  /**
   * Assigns without checks; instances that come from bind always have all three views present.
   */
  public FragmentSavePermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivTop,
      @NonNull AppCompatTextView tvAllow) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.tvAllow = tvAllow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout instead of View, so no cast is needed by callers.
    return rootView;
  }

  @NonNull
  public static FragmentSavePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment happens after inflation so root stays the
    // inflated ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_save_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavePermissionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order iv_close, iv_top, tv_allow, and id holds the last one tried, so
    // only the first absent view is reported even when several are missing.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_allow;
      AppCompatTextView tvAllow = rootView.findViewById(id);
      if (tvAllow == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a ConstraintLayout.
      return new FragmentSavePermissionBinding((ConstraintLayout) rootView, ivClose, ivTop, tvAllow
          );
    }
    // Converts the failed numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
