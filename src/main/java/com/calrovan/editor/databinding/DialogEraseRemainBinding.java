/*
 * Binds the dialog_erase_remain layout: a FrameLayout root with a divider, an image and four text
 * views. Both inflate overloads end in bind, which resolves six ids in a fixed order and stops at
 * the first one absent. Three texts are typed TextView and one is AppCompatTextView, so each cast
 * in bind must match the class that the layout declares for that id. A successful bind yields a
 * binding whose seven fields are all non-null.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class DialogEraseRemainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Plain View, so no cast is applied, and any view class with id divider_retain is accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView retainImage;

  /**
   * Declared as TextView, so the cast in bind also accepts subclasses such as AppCompatTextView.
   */
  @NonNull
  public final TextView cancelText;

  /**
   * Cast to AppCompatTextView, so a plain TextView under tv_eraser_retain_desc would throw
   * ClassCastException in bind.
   */
  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView titleText;

  public DialogEraseRemainBinding(@NonNull FrameLayout root, @NonNull View dividerView,
      @NonNull AppCompatImageView retainImage, @NonNull TextView cancelText,
      @NonNull AppCompatTextView descriptionText, @NonNull TextView okText,
      @NonNull TextView titleText) {
    this.root = root;
    this.dividerView = dividerView;
    this.retainImage = retainImage;
    this.cancelText = cancelText;
    this.descriptionText = descriptionText;
    this.okText = okText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogEraseRemainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEraseRemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents attaching during inflation, so the returned view is the layout root rather
    // than parent.
    View root = inflater.inflate(R.layout.dialog_erase_remain, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEraseRemainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.divider_retain;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.iv_erase_retain;
      AppCompatImageView retainImage = (AppCompatImageView) rootView.findViewById(id);
      if (retainImage == null) {
        break missingId;
      }

      // When divider_retain and iv_erase_retain resolve but tv_eraser_retain_cancel does not, id
      // holds R.id.tv_eraser_retain_cancel at the break, and that name appears in the exception.
      id = R.id.tv_eraser_retain_cancel;
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_eraser_retain_desc;
      AppCompatTextView descriptionText = (AppCompatTextView) rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_eraser_retain_ok;
      TextView okText = (TextView) rootView.findViewById(id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.tv_eraser_retain_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast is the last check.
      return new DialogEraseRemainBinding((FrameLayout) rootView, dividerView, retainImage,
          cancelText, descriptionText, okText, titleText);
    }
    // id holds the lookup that failed, and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
