/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes an ImageView and a
 * TextureView beneath it. Both inflate overloads pass the new tree to bind. Bind resolves the two
 * ids in order and either builds the object or throws a NullPointerException naming the id it
 * could not find. getRoot returns the same root the fields were found in.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class FragmentTextureVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final TextureView textureView;

  public FragmentTextureVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVideoCover, @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextureVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextureVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then optionally calling addView, keeps the parent's
    // layout params on the root. The addView path requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_texture_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextureVideoBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Two lookups run, iv_video_cover then texture_view. If both are absent, only iv_video_cover
    // is named, because the break leaves the block before texture_view is searched.
    missingId: {
      id = R.id.iv_video_cover;
      ImageView ivVideoCover = rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.texture_view;
      TextureView textureView = rootView.findViewById(id);
      if (textureView == null) {
        break missingId;
      }

      return new FragmentTextureVideoBinding((ConstraintLayout) rootView, ivVideoCover,
          textureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
