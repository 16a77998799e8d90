/*
 * Binds the item_gallery layout, whose SquareLayout root holds two image views found by id.
 * inflate creates the tree and then relies on bind for the lookups and the missing-view check.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;
import com.calrovan.editor.widget.SquareLayout;

public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  public final SquareLayout rootView;

  @NonNull
  public final AppCompatImageView imageStroke;

  @NonNull
  public final AppCompatImageView ivGallery;

  public ItemGalleryBinding(@NonNull SquareLayout rootView,
      @NonNull AppCompatImageView imageStroke, @NonNull AppCompatImageView ivGallery) {
    this.rootView = rootView;
    this.imageStroke = imageStroke;
    this.ivGallery = ivGallery;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the returned root has no parent yet, so the caller can add it later;
   * with true it is added to parent before bind runs.
   */
  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    // findViewById checks the root itself and every descendant, so an id on any level of the tree
    // passes the check.
    missingId: {
      id = R.id.image_stroke;
      AppCompatImageView imageStroke = rootView.findViewById(id);
      if (imageStroke == null) {
        break missingId;
      }

      id = R.id.iv_gallery;
      AppCompatImageView ivGallery = rootView.findViewById(id);
      if (ivGallery == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new ItemGalleryBinding((SquareLayout) rootView, imageStroke, ivGallery);
    }
    // If image_stroke is absent, id still holds R.id.image_stroke here, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
