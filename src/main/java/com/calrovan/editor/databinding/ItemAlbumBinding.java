/*
 * Binds one album item layout, rooted in a SquareLayout, to three image views and a
 * LottieAnimationView. inflate builds the tree and bind looks up the four ids in order, throwing
 * with the resource name of the first id it cannot find. Once an instance exists, every field
 * refers to a view found in that tree.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calrovan.editor.R;
import com.calrovan.editor.widget.SquareLayout;

public final class ItemAlbumBinding implements ViewBinding {
  @NonNull
  public final SquareLayout rootView;

  @NonNull
  public final AppCompatImageView imageStroke;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LottieAnimationView lottiePreview;

  @NonNull
  public final AppCompatImageView thumbImageView;

  public ItemAlbumBinding(@NonNull SquareLayout rootView, @NonNull AppCompatImageView imageStroke,
      @NonNull AppCompatImageView imageView, @NonNull LottieAnimationView lottiePreview,
      @NonNull AppCompatImageView thumbImageView) {
    this.rootView = rootView;
    this.imageStroke = imageStroke;
    this.imageView = imageView;
    this.lottiePreview = lottiePreview;
    this.thumbImageView = thumbImageView;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the item root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.image_stroke;
      AppCompatImageView imageStroke = rootView.findViewById(id);
      if (imageStroke == null) {
        break missingId;
      }

      // This id and thumbImageView are written in camelCase, so the layout must declare exactly
      // those names for these lookups to resolve.
      id = R.id.imageView;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lottie_preview;
      LottieAnimationView lottiePreview = rootView.findViewById(id);
      if (lottiePreview == null) {
        break missingId;
      }

      id = R.id.thumbImageView;
      AppCompatImageView thumbImageView = rootView.findViewById(id);
      if (thumbImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a SquareLayout, after all four lookups have
      // succeeded.
      return new ItemAlbumBinding((SquareLayout) rootView, imageStroke, imageView, lottiePreview,
          thumbImageView);
    }
    // For example, if only lottie_preview is missing, the first two lookups pass, id holds
    // R.id.lottie_preview, and its resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
