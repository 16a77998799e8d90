/*
 * Binds the item_frame_pick layout. inflate builds the tree under a ConstraintLayout root, and
 * bind resolves the four child views by id in a fixed order, throwing on the first one not found.
 * A successful bind yields final fields that point into that one inflated tree, so each binding
 * belongs to a single item view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class ItemFramePickBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout itemFrameContainer;

  @NonNull
  public final AppCompatTextView itemFrameName;

  @NonNull
  public final AppCompatImageView itemFrameSource;

  @NonNull
  public final AppCompatImageView itemFrameStroke;

  public ItemFramePickBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout itemFrameContainer, @NonNull AppCompatTextView itemFrameName,
      @NonNull AppCompatImageView itemFrameSource, @NonNull AppCompatImageView itemFrameStroke) {
    this.rootView = rootView;
    this.itemFrameContainer = itemFrameContainer;
    this.itemFrameName = itemFrameName;
    this.itemFrameSource = itemFrameSource;
    this.itemFrameStroke = itemFrameStroke;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFramePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater gives the root layout params from parent without attaching it;
   * attaching happens only through addView, which needs a non-null parent.
   */
  @NonNull
  public static ItemFramePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_frame_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFramePickBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    // Lookups run container, name, source, stroke; if both name and stroke are absent, only
    // item_frame_name appears in the exception.
    missingId: {
      id = R.id.item_frame_container;
      FrameLayout itemFrameContainer = rootView.findViewById(id);
      if (itemFrameContainer == null) {
        break missingId;
      }

      id = R.id.item_frame_name;
      AppCompatTextView itemFrameName = rootView.findViewById(id);
      if (itemFrameName == null) {
        break missingId;
      }

      id = R.id.item_frame_source;
      AppCompatImageView itemFrameSource = rootView.findViewById(id);
      if (itemFrameSource == null) {
        break missingId;
      }

      id = R.id.item_frame_stroke;
      AppCompatImageView itemFrameStroke = rootView.findViewById(id);
      if (itemFrameStroke == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view's root is not a ConstraintLayout,
      // even when all four ids were found.
      return new ItemFramePickBinding((ConstraintLayout) rootView, itemFrameContainer,
          itemFrameName, itemFrameSource, itemFrameStroke);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
