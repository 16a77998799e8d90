/*
 * Binds the color_picker_bottom_sheet layout to typed fields: a confirm icon, a title, a toolbar,
 * a scroll view, two RecyclerViews, a picture image and three text views. bind resolves each child
 * by id in a fixed order and stops at the first one not found, throwing with that id's resource
 * name. Otherwise the constructor stores all references at once. colorPickerContainer is never
 * looked up: it is the same FrameLayout object as rootView, so both fields point to one view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.calrovan.editor.R;

public final class ColorPickerBottomSheetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView colorBottomConfirm;

  @NonNull
  public final AppCompatTextView colorBottomTitle;

  /**
   * Same object as rootView; anything done through either field affects the root of the sheet.
   */
  @NonNull
  public final FrameLayout colorPickerContainer;

  @NonNull
  public final RecyclerView colorPickerList;

  @NonNull
  public final RecyclerView colorPictureList;

  @NonNull
  public final NestedScrollView colorScrollView;

  @NonNull
  public final AppCompatTextView colorText;

  @NonNull
  public final MaterialToolbar colorToolBar;

  @NonNull
  public final AppCompatImageView imgPicture;

  @NonNull
  public final AppCompatTextView textFromImage;

  @NonNull
  public final AppCompatTextView textPalette;

  public ColorPickerBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView colorBottomConfirm,
      @NonNull AppCompatTextView colorBottomTitle,
      @NonNull FrameLayout colorPickerContainer, @NonNull RecyclerView colorPickerList,
      @NonNull RecyclerView colorPictureList, @NonNull NestedScrollView colorScrollView,
      @NonNull AppCompatTextView colorText, @NonNull MaterialToolbar colorToolBar,
      @NonNull AppCompatImageView imgPicture, @NonNull AppCompatTextView textFromImage,
      @NonNull AppCompatTextView textPalette) {
    this.rootView = rootView;
    this.colorBottomConfirm = colorBottomConfirm;
    this.colorBottomTitle = colorBottomTitle;
    this.colorPickerContainer = colorPickerContainer;
    this.colorPickerList = colorPickerList;
    this.colorPictureList = colorPictureList;
    this.colorScrollView = colorScrollView;
    this.colorText = colorText;
    this.colorToolBar = colorToolBar;
    this.imgPicture = imgPicture;
    this.textFromImage = textFromImage;
    this.textPalette = textPalette;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, because attaching is done
    // by hand with addView. Passing parent still lets the inflater build the root's layout params
    // from it. With attachToParent true and a null parent, the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.color_picker_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its findViewById, so any break leaves id holding the child
    // that failed, which the code after the block turns into a readable name.
    missingId: {
      id = R.id.color_bottom_confirm;
      AppCompatImageView colorBottomConfirm = rootView.findViewById(id);
      if (colorBottomConfirm == null) {
        break missingId;
      }

      id = R.id.color_bottom_title;
      AppCompatTextView colorBottomTitle = rootView.findViewById(id);
      if (colorBottomTitle == null) {
        break missingId;
      }

      // The container is the root view itself.
      FrameLayout colorPickerContainer = (FrameLayout) rootView;

      // No null check guards the container because the cast above supplies it; a root that is not
      // a FrameLayout fails there with ClassCastException rather than through the missing-id path.
      id = R.id.color_picker_list;
      RecyclerView colorPickerList = rootView.findViewById(id);
      if (colorPickerList == null) {
        break missingId;
      }

      id = R.id.color_picture_list;
      RecyclerView colorPictureList = rootView.findViewById(id);
      if (colorPictureList == null) {
        break missingId;
      }

      id = R.id.color_scroll_view;
      NestedScrollView colorScrollView = rootView.findViewById(id);
      if (colorScrollView == null) {
        break missingId;
      }

      id = R.id.color_text;
      AppCompatTextView colorText = rootView.findViewById(id);
      if (colorText == null) {
        break missingId;
      }

      id = R.id.color_tool_bar;
      MaterialToolbar colorToolBar = rootView.findViewById(id);
      if (colorToolBar == null) {
        break missingId;
      }

      id = R.id.img_picture;
      AppCompatImageView imgPicture = rootView.findViewById(id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.text_from_image;
      AppCompatTextView textFromImage = rootView.findViewById(id);
      if (textFromImage == null) {
        break missingId;
      }

      id = R.id.text_palette;
      AppCompatTextView textPalette = rootView.findViewById(id);
      if (textPalette == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. colorPickerList and
      // colorPictureList share a type, so swapping them would compile but put each list in the
      // wrong field.
      return new ColorPickerBottomSheetBinding((FrameLayout) rootView, colorBottomConfirm,
          colorBottomTitle, colorPickerContainer, colorPickerList, colorPictureList, colorScrollView,
          colorText, colorToolBar, imgPicture, textFromImage, textPalette);
    }
    // getResourceName gives the package-qualified name, for example that of color_text when that
    // view is absent, and concat appends it to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
