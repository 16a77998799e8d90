/*
 * Binds the item_my_content layout. A FrameLayout root holds four image views and a
 * LottieAnimationView, and bind resolves each by id. Both inflate overloads inflate the tree and
 * then call bind, so every binding they return has all five children present.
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

import com.airbnb.lottie.LottieAnimationView;
import com.calrovan.editor.R;

public final class ItemMyContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AppCompatImageView ivVipStatus;

  @NonNull
  public final LottieAnimationView lottiePreview;

  @NonNull
  public final AppCompatImageView thumbImageView;

  public ItemMyContentBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatImageView ivMenu, @NonNull AppCompatImageView ivVipStatus,
      @NonNull LottieAnimationView lottiePreview, @NonNull AppCompatImageView thumbImageView) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivMenu = ivMenu;
    this.ivVipStatus = ivVipStatus;
    this.lottiePreview = lottiePreview;
    this.thumbImageView = thumbImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached so the root keeps params built from parent, then added by hand
   * only when attachToParent is true; a null parent with true throws at addView.
   */
  @NonNull
  public static ItemMyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyContentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    // Five lookups run in the order cover, menu, vip status, preview, thumbnail; the first absent
    // one decides the message.
    missingId: {
      id = R.id.iv_cover;
      AppCompatImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      AppCompatImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_vip_status;
      AppCompatImageView ivVipStatus = rootView.findViewById(id);
      if (ivVipStatus == null) {
        break missingId;
      }

      id = R.id.lottie_preview;
      LottieAnimationView lottiePreview = rootView.findViewById(id);
      if (lottiePreview == null) {
        break missingId;
      }

      // This id is spelled in camelCase in the layout, so R.id.thumbImageView, not a snake_case
      // form, is the name looked up.
      id = R.id.thumbImageView;
      AppCompatImageView thumbImageView = rootView.findViewById(id);
      if (thumbImageView == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed; a root that is not a FrameLayout then
      // throws ClassCastException.
      return new ItemMyContentBinding((FrameLayout) rootView, ivCover, ivMenu, ivVipStatus,
          lottiePreview, thumbImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
