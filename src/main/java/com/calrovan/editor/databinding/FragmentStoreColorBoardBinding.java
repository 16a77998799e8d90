/*
 * Wraps the color-board screen's view tree and holds direct references to its seven named child
 * views plus the ConstraintLayout root. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated tree to bind directly.
 * bind looks each child up by id in a fixed order and fails on the first id it cannot find, so
 * every field is non-null once an instance exists.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class FragmentStoreColorBoardBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; every other field was found by searching this
   * view's subtree.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView colorBoardContainer;

  @NonNull
  public final RecyclerView colorPickerList;

  @NonNull
  public final RecyclerView colorPictureList;

  @NonNull
  public final AppCompatTextView colorText;

  @NonNull
  public final AppCompatImageView imgPicture;

  @NonNull
  public final AppCompatTextView textFromImage;

  @NonNull
  public final AppCompatTextView textPalette;

  /**
   * Stores the given views without checking them; only the bind path guarantees that none are
   * null.
   */
  public FragmentStoreColorBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView colorBoardContainer, @NonNull RecyclerView colorPickerList,
      @NonNull RecyclerView colorPictureList, @NonNull AppCompatTextView colorText,
      @NonNull AppCompatImageView imgPicture, @NonNull AppCompatTextView textFromImage,
      @NonNull AppCompatTextView textPalette) {
    this.rootView = rootView;
    this.colorBoardContainer = colorBoardContainer;
    this.colorPickerList = colorPickerList;
    this.colorPictureList = colorPictureList;
    this.colorText = colorText;
    this.imgPicture = imgPicture;
    this.textFromImage = textFromImage;
    this.textPalette = textPalette;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreColorBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreColorBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and attaching
    // is done separately below. Passing attachToParent as true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_store_color_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreColorBoardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block ends either in its return or in a break, and only a break reaches the
    // throw after it, with id still holding the id whose lookup returned null.
    missingId: {
      id = R.id.color_board_container;
      NestedScrollView colorBoardContainer = rootView.findViewById(id);
      if (colorBoardContainer == null) {
        break missingId;
      }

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

      id = R.id.color_text;
      AppCompatTextView colorText = rootView.findViewById(id);
      if (colorText == null) {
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

      // The cast runs after all seven lookups succeed and throws ClassCastException if the given
      // root is not a ConstraintLayout.
      return new FragmentStoreColorBoardBinding((ConstraintLayout) rootView, colorBoardContainer,
          colorPickerList, colorPictureList, colorText, imgPicture, textFromImage, textPalette);
    }
    // For example, if only color_picker_list is absent, id still equals R.id.color_picker_list
    // here, and getResourceName yields a name such as com.calrovan.editor:id/color_picker_list for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
