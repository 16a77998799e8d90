/*
 * Binds item_custom_pick, a ConstraintLayout root holding a name text view and a source image
 * view, to final fields. inflate builds the tree, attaches it if requested, and delegates to bind.
 * bind finds both children by ID and either returns a complete binding or throws with the first
 * missing resource name, so no field is left null.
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
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class ItemCustomPickBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemFrameName;

  @NonNull
  public final AppCompatImageView itemFrameSource;

  public ItemCustomPickBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemFrameName, @NonNull AppCompatImageView itemFrameSource) {
    this.rootView = rootView;
    this.itemFrameName = itemFrameName;
    this.itemFrameSource = itemFrameSource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout parameter resolution only. attachToParent is applied by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_custom_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomPickBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the code after the labeled block can report the
    // one that failed.
    int id;
    missingId: {
      id = R.id.item_frame_name;
      AppCompatTextView itemFrameName = rootView.findViewById(id);
      if (itemFrameName == null) {
        break missingId;
      }

      // Reached only if item_frame_name exists. If both are missing, the message names
      // item_frame_name.
      id = R.id.item_frame_source;
      AppCompatImageView itemFrameSource = rootView.findViewById(id);
      if (itemFrameSource == null) {
        break missingId;
      }

      // The cast runs after both lookups pass, so a root that is not a ConstraintLayout fails only
      // once every child has been found.
      return new ItemCustomPickBinding((ConstraintLayout) rootView, itemFrameName, itemFrameSource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
