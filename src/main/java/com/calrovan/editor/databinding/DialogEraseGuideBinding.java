/*
 * Binds the dialog_erase_guide layout, a FrameLayout root holding one image child. bind reuses the
 * root as the container and looks up only iv_erase_guide, so that is the one id that can be
 * reported missing. Both inflate overloads funnel into bind, which either returns a complete
 * binding or throws.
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

public final class DialogEraseGuideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Same object as root; bind fills both fields from the cast rootView.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView guideImage;

  public DialogEraseGuideBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull AppCompatImageView guideImage) {
    this.root = root;
    this.container = container;
    this.guideImage = guideImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogEraseGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEraseGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root even when a parent is
    // supplied.
    View root = inflater.inflate(R.layout.dialog_erase_guide, parent, false);
    // parent must be non-null here, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEraseGuideBinding bind(@NonNull View rootView) {
    // Looks up the required child; a missing id is reported below.
    int id;
    missingId: {
      // The root doubles as the container, so this cast needs no lookup; a root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_erase_guide;
      AppCompatImageView guideImage = (AppCompatImageView) rootView.findViewById(id);
      if (guideImage == null) {
        break missingId;
      }

      return new DialogEraseGuideBinding((FrameLayout) rootView, container, guideImage);
    }
    // Only iv_erase_guide can reach this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
