/*
 * Holds a typed reference to the single image view in the item_hair_temp layout, whose root is a
 * FrameLayout. inflate creates the layout and passes it to bind. bind finds the image by id and
 * wraps both views, or throws a NullPointerException naming the id when the image is absent.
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

public final class ItemHairTempBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivHairTemp;

  public ItemHairTempBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivHairTemp) {
    this.rootView = rootView;
    this.ivHairTemp = ivHairTemp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHairTempBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches, and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHairTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so a true value with a null parent fails
    // in addView.
    View root = inflater.inflate(R.layout.item_hair_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHairTempBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_hair_temp;
      AppCompatImageView ivHairTemp = rootView.findViewById(id);
      if (ivHairTemp == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw a ClassCastException.
      return new ItemHairTempBinding((FrameLayout) rootView, ivHairTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
