/*
 * Binds the item_new_font_picker layout. A FrameLayout root holds a state container, two image
 * views and a framework ProgressBar, and bind resolves them by id. Both inflate overloads create
 * the tree and defer to bind. bind passes the root as both rootView and fontPickerFontContainer,
 * so in a binding from bind those fields refer to one object.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class ItemNewFontPickerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFontState;

  @NonNull
  public final FrameLayout fontPickerFontContainer;

  @NonNull
  public final AppCompatImageView ivFontPickerPreview;

  @NonNull
  public final AppCompatImageView ivFontSelected;

  /**
   * This is the framework ProgressBar; findViewById's result is cast to it on assignment, so a
   * view of an unrelated class with this id throws ClassCastException.
   */
  @NonNull
  public final ProgressBar pbFontDownload;

  public ItemNewFontPickerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flFontState,
      @NonNull FrameLayout fontPickerFontContainer,
      @NonNull AppCompatImageView ivFontPickerPreview,
      @NonNull AppCompatImageView ivFontSelected, @NonNull ProgressBar pbFontDownload) {
    this.rootView = rootView;
    this.flFontState = flFontState;
    this.fontPickerFontContainer = fontPickerFontContainer;
    this.ivFontPickerPreview = ivFontPickerPreview;
    this.ivFontSelected = ivFontSelected;
    this.pbFontDownload = pbFontDownload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This calls the three-argument overload with no parent and attachToParent false, so the root's
   * layout_ attributes are not applied.
   */
  @NonNull
  public static ItemNewFontPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewFontPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_font_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewFontPickerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      id = R.id.fl_font_state;
      FrameLayout flFontState = rootView.findViewById(id);
      if (flFontState == null) {
        break missingId;
      }

      // There is no lookup and id is left at fl_font_state, so only the cast can fail here, with
      // ClassCastException for a non-FrameLayout root.
      FrameLayout fontPickerFontContainer = (FrameLayout) rootView;

      id = R.id.iv_font_picker_preview;
      AppCompatImageView ivFontPickerPreview = rootView.findViewById(id);
      if (ivFontPickerPreview == null) {
        break missingId;
      }

      // If iv_font_selected is absent, the block is left with this id and the message names
      // iv_font_selected while pb_font_download goes unchecked.
      id = R.id.iv_font_selected;
      AppCompatImageView ivFontSelected = rootView.findViewById(id);
      if (ivFontSelected == null) {
        break missingId;
      }

      id = R.id.pb_font_download;
      ProgressBar pbFontDownload = rootView.findViewById(id);
      if (pbFontDownload == null) {
        break missingId;
      }

      return new ItemNewFontPickerBinding((FrameLayout) rootView, flFontState,
          fontPickerFontContainer, ivFontPickerPreview, ivFontSelected, pbFontDownload);
    }
    // getResourceName builds the package:type/entry name of the first missing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
