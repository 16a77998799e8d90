/*
 * Binds the dialog_lock_portrait layout: a ConstraintLayout root with two images, a
 * LinearLayoutCompat, an inner ConstraintLayout and a VideoView. Both inflate overloads inflate
 * the layout, attach it to parent only on request, and pass the root to bind. bind resolves five
 * ids in a fixed order and throws NullPointerException naming the first one missing, so a returned
 * binding has every field set.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class DialogLockPortraitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView thumbImage;

  @NonNull
  public final LinearLayoutCompat tryNowLayout;

  /**
   * A separate ConstraintLayout found by id ll_container; it is a different object from root
   * unless the root itself carries that id.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * bind casts this view to VideoView, so the layout must declare video_old as a VideoView or a
   * subclass.
   */
  @NonNull
  public final VideoView oldVideo;

  public DialogLockPortraitBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView closeImage, @NonNull AppCompatImageView thumbImage,
      @NonNull LinearLayoutCompat tryNowLayout, @NonNull ConstraintLayout containerLayout,
      @NonNull VideoView oldVideo) {
    this.root = root;
    this.closeImage = closeImage;
    this.thumbImage = thumbImage;
    this.tryNowLayout = tryNowLayout;
    this.containerLayout = containerLayout;
    this.oldVideo = oldVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLockPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLockPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens afterwards, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.dialog_lock_portrait, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockPortraitBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      // If iv_portrait_close is found but iv_portrait_thumb is not, id equals
      // R.id.iv_portrait_thumb at the break, so the exception names it and the three remaining ids
      // are not searched.
      id = R.id.iv_portrait_close;
      AppCompatImageView closeImage = (AppCompatImageView) rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_portrait_thumb;
      AppCompatImageView thumbImage = (AppCompatImageView) rootView.findViewById(id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.linear_try_now;
      LinearLayoutCompat tryNowLayout = (LinearLayoutCompat) rootView.findViewById(id);
      if (tryNowLayout == null) {
        break missingId;
      }

      // The cast requires that the view with this id be a ConstraintLayout; any other class throws
      // ClassCastException, not the missing-id exception.
      id = R.id.ll_container;
      ConstraintLayout containerLayout = (ConstraintLayout) rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.video_old;
      VideoView oldVideo = (VideoView) rootView.findViewById(id);
      if (oldVideo == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root is cast to ConstraintLayout last.
      return new DialogLockPortraitBinding((ConstraintLayout) rootView, closeImage, thumbImage,
          tryNowLayout, containerLayout, oldVideo);
    }
    // id holds the failing lookup, and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
