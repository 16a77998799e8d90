/*
 * Wraps a layout whose root is a single TextureView and exposes that view both as the root and as
 * textureView. bind does no id lookups at all; it only casts the given root.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  public final TextureView rootView;

  /**
   * Same object as rootView, since bind assigns the one cast root to both fields.
   */
  @NonNull
  public final TextureView textureView;

  public FragmentVideoBinding(@NonNull TextureView rootView, @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public TextureView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches the root when requested.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the id lookups the other bindings use, and its message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    TextureView textureView = (TextureView) rootView;

    return new FragmentVideoBinding((TextureView) rootView, textureView);
  }
}
