/*
 * Wraps a layout whose root is a LinearLayout and exposes only that root. inflate creates the tree
 * and passes it to bind. No children are looked up, so bind can fail only on a null view or on a
 * root of another class.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class GropuVipFeatureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public GropuVipFeatureBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GropuVipFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GropuVipFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gropu_vip_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GropuVipFeatureBinding bind(@NonNull View rootView) {
    // Without any child lookups to fail first, this explicit check is what rejects a null root. It
    // throws a NullPointerException whose message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new GropuVipFeatureBinding((LinearLayout) rootView);
  }
}
