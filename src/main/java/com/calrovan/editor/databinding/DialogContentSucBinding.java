/*
 * Binds the dialog_content_suc layout, a ConstraintLayout holding a success image and two
 * Guideline views, to typed fields. bind checks the image and both guidelines in turn and throws
 * if any is absent, so the guidelines count as required views even though they only position other
 * views.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class DialogContentSucBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSuccess;

  @NonNull
  public final Guideline lineL;

  @NonNull
  public final Guideline lineR;

  public DialogContentSucBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSuccess, @NonNull Guideline lineL, @NonNull Guideline lineR) {
    this.rootView = rootView;
    this.ivSuccess = ivSuccess;
    this.lineL = lineL;
    this.lineR = lineR;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_content_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works whether or not the root was attached, since findViewById searches the inflated
    // root's own subtree, not the parent.
    return bind(root);
  }

  @NonNull
  public static DialogContentSucBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_success;
      AppCompatImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      // Guidelines are looked up like any other child; a layout without line_l fails here even if
      // iv_success was found.
      id = R.id.line_l;
      Guideline lineL = rootView.findViewById(id);
      if (lineL == null) {
        break missingId;
      }

      id = R.id.line_r;
      Guideline lineR = rootView.findViewById(id);
      if (lineR == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and otherwise throws
      // ClassCastException.
      return new DialogContentSucBinding((ConstraintLayout) rootView, ivSuccess, lineL, lineR);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
