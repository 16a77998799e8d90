/*
 * Wraps the sub_continue layout, whose root is itself a single text view, so rootView and
 * tvContinue are the same object. bind does no child lookup; it only checks for null and casts.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class SubContinueBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvContinue;

  public SubContinueBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvContinue) {
    this.rootView = rootView;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubContinueBinding bind(@NonNull View rootView) {
    // With no child to find, a null root is the only input this method rejects with a message, in
    // place of the missing-ID path used by bindings that look up children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view doubles as the continue text, so both fields point at one AppCompatTextView. A
    // root of any other type fails this cast with ClassCastException.
    AppCompatTextView tvContinue = (AppCompatTextView) rootView;

    return new SubContinueBinding((AppCompatTextView) rootView, tvContinue);
  }
}
