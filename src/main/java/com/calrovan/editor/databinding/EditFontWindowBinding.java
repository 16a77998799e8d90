/*
 * Wraps the edit_font_window layout: a FrameLayout root, a close image view and seven text views,
 * held as final fields. Both inflate overloads build the tree and pass it to bind, which resolves
 * every child by id and throws if one is absent; bind can also be called on a view inflated
 * elsewhere.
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
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class EditFontWindowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvAdjust;

  @NonNull
  public final AppCompatTextView tvColor;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvFont;

  @NonNull
  public final AppCompatTextView tvOutline;

  @NonNull
  public final AppCompatTextView tvShape;

  @NonNull
  public final AppCompatTextView tvText;

  /**
   * Stores the views as given, with no null check; only bind guarantees that each view was
   * actually found.
   */
  public EditFontWindowBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvAdjust, @NonNull AppCompatTextView tvColor,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvFont,
      @NonNull AppCompatTextView tvOutline, @NonNull AppCompatTextView tvShape,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAdjust = tvAdjust;
    this.tvColor = tvColor;
    this.tvDelete = tvDelete;
    this.tvFont = tvFont;
    this.tvOutline = tvOutline;
    this.tvShape = tvShape;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout attributes on the root that need a parent's LayoutParams are not
   * resolved, and the view is returned detached.
   */
  @NonNull
  public static EditFontWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFontWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build LayoutParams;
    // the view is added below only on request. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.edit_font_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFontWindowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so the first null breaks out with id naming the
    // missing view. Example: if tv_adjust is absent, ivClose is found, id becomes R.id.tv_adjust,
    // and the exception names tv_adjust.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_adjust;
      AppCompatTextView tvAdjust = rootView.findViewById(id);
      if (tvAdjust == null) {
        break missingId;
      }

      id = R.id.tv_color;
      AppCompatTextView tvColor = rootView.findViewById(id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_font;
      AppCompatTextView tvFont = rootView.findViewById(id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_outline;
      AppCompatTextView tvOutline = rootView.findViewById(id);
      if (tvOutline == null) {
        break missingId;
      }

      id = R.id.tv_shape;
      AppCompatTextView tvShape = rootView.findViewById(id);
      if (tvShape == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new EditFontWindowBinding((FrameLayout) rootView, ivClose, tvAdjust, tvColor, tvDelete,
          tvFont, tvOutline, tvShape, tvText);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
