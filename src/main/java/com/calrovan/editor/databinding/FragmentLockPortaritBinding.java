/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes six descendants: a
 * RadiusCardView, two AppCompatImageViews, a LinearLayoutCompat, a nested ConstraintLayout and a
 * TextureView. inflate creates the tree and passes it to bind. Bind looks up the six ids in field
 * order, rejects the first absent one with a NullPointerException naming it, and otherwise builds
 * the object whose getRoot is the cast root.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;
import com.calrovan.editor.widget.RadiusCardView;

public final class FragmentLockPortaritBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as RadiusCardView, so the view under card_view must be that class or a subclass, or its
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RadiusCardView cardView;

  @NonNull
  public final AppCompatImageView ivPortraitClose;

  @NonNull
  public final AppCompatImageView ivPortraitThumb;

  @NonNull
  public final LinearLayoutCompat linearTryNow;

  @NonNull
  public final ConstraintLayout llContainer;

  /**
   * Held as the platform TextureView type, so any TextureView subclass placed under video_view
   * also matches. The binding only stores the reference and sets nothing on it.
   */
  @NonNull
  public final TextureView videoView;

  public FragmentLockPortaritBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusCardView cardView, @NonNull AppCompatImageView ivPortraitClose,
      @NonNull AppCompatImageView ivPortraitThumb, @NonNull LinearLayoutCompat linearTryNow,
      @NonNull ConstraintLayout llContainer, @NonNull TextureView videoView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivPortraitClose = ivPortraitClose;
    this.ivPortraitThumb = ivPortraitThumb;
    this.linearTryNow = linearTryNow;
    this.llContainer = llContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockPortaritBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockPortaritBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so that case needs a non-null parent. Either
    // way, the root is inflated unattached first so that bind sees the finished tree.
    View root = inflater.inflate(R.layout.fragment_lock_portarit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockPortaritBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Six lookups run in field order, from card_view to video_view. If card_view alone is missing,
    // the search stops at once and none of the other five ids is checked or reported.
    missingId: {
      id = R.id.card_view;
      RadiusCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_portrait_close;
      AppCompatImageView ivPortraitClose = rootView.findViewById(id);
      if (ivPortraitClose == null) {
        break missingId;
      }

      id = R.id.iv_portrait_thumb;
      AppCompatImageView ivPortraitThumb = rootView.findViewById(id);
      if (ivPortraitThumb == null) {
        break missingId;
      }

      id = R.id.linear_try_now;
      LinearLayoutCompat linearTryNow = rootView.findViewById(id);
      if (linearTryNow == null) {
        break missingId;
      }

      // findViewById also tests the view it is called on, so if the root itself carried
      // ll_container, this lookup would return the root and llContainer would equal rootView.
      id = R.id.ll_container;
      ConstraintLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.video_view;
      TextureView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // child lookup has already succeeded.
      return new FragmentLockPortaritBinding((ConstraintLayout) rootView, cardView,
          ivPortraitClose, ivPortraitThumb, linearTryNow, llContainer, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
