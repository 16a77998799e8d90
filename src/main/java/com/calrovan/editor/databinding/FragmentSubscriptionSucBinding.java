/*
 * Binds the subscription-success layout: a ConstraintLayout root with a background view, an image
 * view, a Guideline and a text view. inflate builds the tree and hands it to bind, which resolves
 * the four ids in order and throws with the name of the first one missing.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class FragmentSubscriptionSucBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final AppCompatImageView ivYes;

  /**
   * A Guideline is itself a View in the tree, so findViewById returns it like any other child.
   */
  @NonNull
  public final Guideline line;

  @NonNull
  public final AppCompatTextView tvSuc;

  public FragmentSubscriptionSucBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull AppCompatImageView ivYes, @NonNull Guideline line, @NonNull AppCompatTextView tvSuc) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivYes = ivYes;
    this.line = line;
    this.tvSuc = tvSuc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionSucBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached solely through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_subscription_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionSucBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_yes;
      AppCompatImageView ivYes = rootView.findViewById(id);
      if (ivYes == null) {
        break missingId;
      }

      id = R.id.line;
      Guideline line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_suc;
      AppCompatTextView tvSuc = rootView.findViewById(id);
      if (tvSuc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSubscriptionSucBinding((ConstraintLayout) rootView, bg, ivYes, line,
          tvSuc);
    }
    // For example, a layout without the guideline leaves id at R.id.line, and that id's resource
    // name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
