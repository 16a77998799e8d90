/*
 * Binds the dialog_erase_loading layout: a ConstraintLayout root holding a FrameLayout, an image
 * and a message text. Both inflate overloads inflate the layout without attaching it, add it to
 * parent when asked, and hand the root to bind. bind resolves fl_erase_loading, iv_loading and
 * tv_msg in that order, then returns a complete binding or throws NullPointerException naming the
 * first missing id.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class DialogEraseLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final AppCompatImageView loadingImage;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Stores its arguments unchecked; only bind checks that the children exist.
   */
  public DialogEraseLoadingBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout loadingContainer, @NonNull AppCompatImageView loadingImage,
      @NonNull AppCompatTextView messageText) {
    this.root = root;
    this.loadingContainer = loadingContainer;
    this.loadingImage = loadingImage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogEraseLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEraseLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is a separate step so that
    // bind always gets the layout root.
    View root = inflater.inflate(R.layout.dialog_erase_loading, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEraseLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      // If fl_erase_loading is missing, the break happens with id already set to it, so iv_loading
      // and tv_msg are not searched and the message names fl_erase_loading.
      id = R.id.fl_erase_loading;
      FrameLayout loadingContainer = (FrameLayout) rootView.findViewById(id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      AppCompatImageView loadingImage = (AppCompatImageView) rootView.findViewById(id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView messageText = (AppCompatTextView) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The root cast follows the child lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once all three ids have been found.
      return new DialogEraseLoadingBinding((ConstraintLayout) rootView, loadingContainer,
          loadingImage, messageText);
    }
    // getResourceName turns the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
