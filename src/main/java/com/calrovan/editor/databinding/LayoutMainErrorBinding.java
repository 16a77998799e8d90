/*
 * Binds the layout_main_error layout: a ConstraintLayout root with a refresh text view and a
 * load-failed text view. Both inflate overloads route through bind, which checks the two texts in
 * order and either returns a binding holding them or throws naming the first id it could not find.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class LayoutMainErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvHomeFailedRefresh;

  @NonNull
  public final AppCompatTextView tvHomeLoadFailed;

  public LayoutMainErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvHomeFailedRefresh, @NonNull AppCompatTextView tvHomeLoadFailed) {
    this.rootView = rootView;
    this.tvHomeFailedRefresh = tvHomeFailedRefresh;
    this.tvHomeLoadFailed = tvHomeLoadFailed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching it gives the root the parent's layout
    // parameters; a true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_main_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainErrorBinding bind(@NonNull View rootView) {
    int id;
    // A null result from either lookup breaks to the code after this block, where id still holds
    // that view's resource id.
    missingId: {
      id = R.id.tv_home_failed_refresh;
      AppCompatTextView tvHomeFailedRefresh = rootView.findViewById(id);
      if (tvHomeFailedRefresh == null) {
        break missingId;
      }

      // If both views are absent, only tv_home_failed_refresh is reported, because it is checked
      // first.
      id = R.id.tv_home_load_failed;
      AppCompatTextView tvHomeLoadFailed = rootView.findViewById(id);
      if (tvHomeLoadFailed == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a top-level view that is not a ConstraintLayout
      // throws ClassCastException here.
      return new LayoutMainErrorBinding((ConstraintLayout) rootView, tvHomeFailedRefresh,
          tvHomeLoadFailed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
