/*
 * Binds the item_sticker_image layout to typed fields. The inflate overloads build the view tree
 * and hand it to bind, which looks up the loading frame, the sticker image and the VIP status
 * image under a root that must be a SquareLayout. Callers then reach the tree through getRoot and
 * the three view fields, which are set once in the constructor and are final.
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
import com.calrovan.editor.widget.SquareLayout;

public final class ItemStickerImageBinding implements ViewBinding {
  @NonNull
  public final SquareLayout rootView;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final AppCompatImageView ivSticker;

  @NonNull
  public final AppCompatImageView ivVipStatus;

  public ItemStickerImageBinding(@NonNull SquareLayout rootView, @NonNull FrameLayout flLoading,
      @NonNull AppCompatImageView ivSticker, @NonNull AppCompatImageView ivVipStatus) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.ivSticker = ivSticker;
    this.ivVipStatus = ivVipStatus;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not resolved against any
    // container and the new view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so the inflater only uses parent to build the root's layout parameters,
    // and attaching happens on the next lines; a true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_sticker_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first required view not found: if fl_loading exists but iv_sticker is absent, the
    // message names iv_sticker.
    missingId: {
      id = R.id.fl_loading;
      FrameLayout flLoading = rootView.findViewById(id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv_sticker;
      AppCompatImageView ivSticker = rootView.findViewById(id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.iv_vip_status;
      AppCompatImageView ivVipStatus = rootView.findViewById(id);
      if (ivVipStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated layout's root is not a SquareLayout.
      return new ItemStickerImageBinding((SquareLayout) rootView, flLoading, ivSticker,
          ivVipStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
