/*
 * Gives typed access to the views of the item_album_bottom_bar layout: the close icon, the title
 * and the toolbar, each held in a final field. Both inflate methods build the view tree and then
 * pass it to bind. bind can also be called directly on a view that was inflated elsewhere. bind
 * looks up each child by ID in a fixed order and creates the binding only when all three are
 * found; otherwise it throws with the name of the first ID it could not find.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class ItemAlbumBottomBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView albumBottomClose;

  @NonNull
  public final AppCompatTextView albumBottomTitle;

  @NonNull
  public final Toolbar albumBottomToolBar;

  public ItemAlbumBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView albumBottomClose, @NonNull AppCompatTextView albumBottomTitle,
      @NonNull Toolbar albumBottomToolBar) {
    this.rootView = rootView;
    this.albumBottomClose = albumBottomClose;
    this.albumBottomTitle = albumBottomTitle;
    this.albumBottomToolBar = albumBottomToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters can be resolved against it. Attaching
    // is left to the next step, so both paths end in the same call to bind.
    View root = inflater.inflate(R.layout.item_album_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id still holds the ID that was not
    // found. For example, if the title is absent, id equals R.id.album_bottom_title and the
    // message names it, because the close icon was already found.
    missingId: {
      id = R.id.album_bottom_close;
      AppCompatImageView albumBottomClose = rootView.findViewById(id);
      if (albumBottomClose == null) {
        break missingId;
      }

      id = R.id.album_bottom_title;
      AppCompatTextView albumBottomTitle = rootView.findViewById(id);
      if (albumBottomTitle == null) {
        break missingId;
      }

      id = R.id.album_bottom_tool_bar;
      Toolbar albumBottomToolBar = rootView.findViewById(id);
      if (albumBottomToolBar == null) {
        break missingId;
      }

      return new ItemAlbumBottomBarBinding((ConstraintLayout) rootView, albumBottomClose,
          albumBottomTitle, albumBottomToolBar);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
