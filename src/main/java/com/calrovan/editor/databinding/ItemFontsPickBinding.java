/*
 * Holds typed references to the views of the item_fonts_pick layout so callers avoid repeated
 * lookups. Both inflate overloads build the tree and pass its root to bind. bind looks up each
 * required child by id, stops at the first one absent and throws, or else returns a binding whose
 * final fields keep those views. bind passes the root as both rootView and
 * fontPickerFontContainer.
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
import com.calrovan.editor.widget.CircleProgressBar;

public final class ItemFontsPickBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFontState;

  /**
   * When built by bind this is the same object as rootView, because bind takes the root itself
   * rather than looking up a child.
   */
  @NonNull
  public final FrameLayout fontPickerFontContainer;

  @NonNull
  public final AppCompatImageView ivFontDownload;

  @NonNull
  public final AppCompatImageView ivFontPickerPreview;

  @NonNull
  public final CircleProgressBar pbFontDownload;

  public ItemFontsPickBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flFontState,
      @NonNull FrameLayout fontPickerFontContainer, @NonNull AppCompatImageView ivFontDownload,
      @NonNull AppCompatImageView ivFontPickerPreview, @NonNull CircleProgressBar pbFontDownload) {
    this.rootView = rootView;
    this.flFontState = flFontState;
    this.fontPickerFontContainer = fontPickerFontContainer;
    this.ivFontDownload = ivFontDownload;
    this.ivFontPickerPreview = ivFontPickerPreview;
    this.pbFontDownload = pbFontDownload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontsPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching so the root still gets layout params from parent,
   * then it is added by hand only when attachToParent is true; parent must be non-null in that
   * case or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemFontsPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fonts_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontsPickBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      id = R.id.fl_font_state;
      FrameLayout flFontState = rootView.findViewById(id);
      if (flFontState == null) {
        break missingId;
      }

      // There is no lookup here and id keeps its last value, so a root that is not a FrameLayout
      // fails with ClassCastException instead of the missing-view message.
      FrameLayout fontPickerFontContainer = (FrameLayout) rootView;

      id = R.id.iv_font_download;
      AppCompatImageView ivFontDownload = rootView.findViewById(id);
      if (ivFontDownload == null) {
        break missingId;
      }

      id = R.id.iv_font_picker_preview;
      AppCompatImageView ivFontPickerPreview = rootView.findViewById(id);
      if (ivFontPickerPreview == null) {
        break missingId;
      }

      id = R.id.pb_font_download;
      CircleProgressBar pbFontDownload = rootView.findViewById(id);
      if (pbFontDownload == null) {
        break missingId;
      }

      return new ItemFontsPickBinding((FrameLayout) rootView, flFontState, fontPickerFontContainer,
          ivFontDownload, ivFontPickerPreview, pbFontDownload);
    }
    // getResourceName turns the last id assigned into its package:type/entry name; if
    // iv_font_download is absent, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
