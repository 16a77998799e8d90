/*
 * Binds the color_pick_picture_item layout, a FrameLayout root holding a color image and a stroke
 * image, to typed fields. The inflate overloads create the view tree and pass it to bind. bind
 * fetches both images and throws if either is missing, so a returned binding always has all three
 * references set.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class ColorPickPictureItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivColor;

  @NonNull
  public final AppCompatImageView ivStroke;

  public ColorPickPictureItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivColor, @NonNull AppCompatImageView ivStroke) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.ivStroke = ivStroke;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the returned root is detached, and
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.color_pick_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickPictureItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declared order, so when both images are absent the exception names
      // iv_color, the first one checked.
      id = R.id.iv_color;
      AppCompatImageView ivColor = rootView.findViewById(id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.iv_stroke;
      AppCompatImageView ivStroke = rootView.findViewById(id);
      if (ivStroke == null) {
        break missingId;
      }

      return new ColorPickPictureItemBinding((FrameLayout) rootView, ivColor, ivStroke);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
