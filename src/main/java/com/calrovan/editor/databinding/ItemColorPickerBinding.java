/*
 * Binds item_color_picker, a RelativeLayout root holding a RecyclerView named colorList and a
 * ColorSlideBar named colorSeekBar, to final fields. inflate builds the tree, optionally attaches
 * it to the parent, and then passes it to bind. bind requires both children and throws with the
 * name of the first ID it cannot find.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;
import com.calrovan.editor.colorpicker.sliders.ColorSlideBar;

public final class ItemColorPickerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final ColorSlideBar colorSeekBar;

  public ItemColorPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView colorList, @NonNull ColorSlideBar colorSeekBar) {
    this.rootView = rootView;
    this.colorList = colorList;
    this.colorSeekBar = colorSeekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's XML layout parameters are dropped, and the
    // caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up before the slider. A layout missing both fails with a message naming
      // color_list.
      id = R.id.color_list;
      RecyclerView colorList = rootView.findViewById(id);
      if (colorList == null) {
        break missingId;
      }

      id = R.id.color_seek_bar;
      ColorSlideBar colorSeekBar = rootView.findViewById(id);
      if (colorSeekBar == null) {
        break missingId;
      }

      // The cast comes after both lookups succeed. A wrong root type is therefore reported only
      // when all children are present.
      return new ItemColorPickerBinding((RelativeLayout) rootView, colorList, colorSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
