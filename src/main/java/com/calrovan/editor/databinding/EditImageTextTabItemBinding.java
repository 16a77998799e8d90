/*
 * Binds the edit_image_text_tab_item layout, whose root is a LinearLayoutCompat holding an icon
 * view and a text view. Inflate builds the view tree and hands it to bind. Bind looks up both
 * children by id and fails with a NullPointerException naming the first one absent, so a returned
 * binding always has both children set.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class EditImageTextTabItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivTabIcon;

  @NonNull
  public final AppCompatTextView tvTabText;

  public EditImageTextTabItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivTabIcon, @NonNull AppCompatTextView tvTabText) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.tvTabText = tvTabText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EditImageTextTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditImageTextTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's
    // LayoutParams while this method decides attachment. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.edit_image_text_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditImageTextTabItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The icon is checked first, so if both children are missing the icon's id is the one
      // reported.
      id = R.id.iv_tab_icon;
      AppCompatImageView ivTabIcon = (AppCompatImageView) rootView.findViewById(id);
      if (ivTabIcon == null) {
        break missingId;
      }

      id = R.id.tv_tab_text;
      AppCompatTextView tvTabText = (AppCompatTextView) rootView.findViewById(id);
      if (tvTabText == null) {
        break missingId;
      }

      // The root is cast, not looked up. A layout whose top view is not a LinearLayoutCompat
      // throws ClassCastException here, after both children were found.
      return new EditImageTextTabItemBinding((LinearLayoutCompat) rootView, ivTabIcon, tvTabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
