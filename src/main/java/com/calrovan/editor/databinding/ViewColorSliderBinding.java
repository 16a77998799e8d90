/*
 * Binds the view_color_slider layout, a FrameLayout root holding one background image, into a
 * typed holder. inflate makes the tree without attaching, adds it to the parent when asked, and
 * hands it to bind. bind can also take a tree inflated elsewhere.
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

public final class ViewColorSliderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView colorSliderBackground;

  public ViewColorSliderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView colorSliderBackground) {
    this.rootView = rootView;
    this.colorSliderBackground = colorSliderBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColorSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColorSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here leaves attaching to the addView call below, which runs only when attachToParent
    // is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_color_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColorSliderBinding bind(@NonNull View rootView) {
    int id;
    // If color_slider_background is missing, the break skips the constructor and the exception
    // names that ID.
    missingId: {
      id = R.id.color_slider_background;
      AppCompatImageView colorSliderBackground = (AppCompatImageView) rootView.findViewById(id);
      if (colorSliderBackground == null) {
        break missingId;
      }

      // Both the root cast and the earlier image cast throw ClassCastException if the layout uses
      // other view types.
      return new ViewColorSliderBinding((FrameLayout) rootView, colorSliderBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
