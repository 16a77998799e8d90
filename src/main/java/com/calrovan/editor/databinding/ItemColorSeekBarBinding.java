/*
 * Binds item_color_seek_bar, a RelativeLayout root containing a ColorSlideBar. The root itself is
 * also exposed as seekLayout, so two fields share one view. inflate creates the tree and delegates
 * to bind, which requires color_seek_bar and throws with its resource name if it is absent.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;
import com.calrovan.editor.colorpicker.sliders.ColorSlideBar;

public final class ItemColorSeekBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ColorSlideBar colorSeekBar;

  @NonNull
  public final RelativeLayout seekLayout;

  public ItemColorSeekBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorSlideBar colorSeekBar, @NonNull RelativeLayout seekLayout) {
    this.rootView = rootView;
    this.colorSeekBar = colorSeekBar;
    this.seekLayout = seekLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_color_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorSeekBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only ID looked up, so any exception thrown below always names color_seek_bar.
      id = R.id.color_seek_bar;
      ColorSlideBar colorSeekBar = rootView.findViewById(id);
      if (colorSeekBar == null) {
        break missingId;
      }

      // The root view itself is the seek layout
      RelativeLayout seekLayout = (RelativeLayout) rootView;
      // The same object goes in as both rootView and seekLayout. The cast above runs only after
      // the slide bar is found, so a missing child is reported before any root type mismatch.
      return new ItemColorSeekBarBinding(seekLayout, colorSeekBar, seekLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
