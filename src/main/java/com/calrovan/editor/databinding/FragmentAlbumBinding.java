/*
 * Holds typed references to the views of the fragment_album layout, including a nested binding for
 * an embedded layout that is stored in constraintNoPermission. The two inflate methods both end in
 * bind, which looks up each required id in order and builds the instance only when all are found.
 * It is otherwise a plain holder of final references.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class FragmentAlbumBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView albumClose;

  @NonNull
  public final AppCompatImageView albumConfirm;

  @NonNull
  public final RecyclerView albumList;

  /**
   * Not found by id: bind sets it to the root itself, so it and rootView always refer to the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout albumSheetContainer;

  @NonNull
  public final Toolbar albumTop;

  @NonNull
  public final LinearLayout albumTopLayout;

  @NonNull
  public final View albumTopLine;

  @NonNull
  public final AppCompatTextView albumTopTitle;

  /**
   * A binding object rather than a view; it wraps the view found under constraint_no_permission.
   */
  @NonNull
  public final LayoutNoPermissionBinding constraintNoPermission;

  @NonNull
  public final AppCompatTextView tvMultiple;

  public FragmentAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView albumClose, @NonNull AppCompatImageView albumConfirm,
      @NonNull RecyclerView albumList, @NonNull RelativeLayout albumSheetContainer,
      @NonNull Toolbar albumTop, @NonNull LinearLayout albumTopLayout, @NonNull View albumTopLine,
      @NonNull AppCompatTextView albumTopTitle,
      @NonNull LayoutNoPermissionBinding constraintNoPermission,
      @NonNull AppCompatTextView tvMultiple) {
    this.rootView = rootView;
    this.albumClose = albumClose;
    this.albumConfirm = albumConfirm;
    this.albumList = albumList;
    this.albumSheetContainer = albumSheetContainer;
    this.albumTop = albumTop;
    this.albumTopLayout = albumTopLayout;
    this.albumTopLine = albumTopLine;
    this.albumTopTitle = albumTopTitle;
    this.constraintNoPermission = constraintNoPermission;
    this.tvMultiple = tvMultiple;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout's own root; parent, if given, only supplies
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id holding the missing id, which the message below
    // reports; later checks are then skipped.
    missingId: {
      id = R.id.album_close;
      AppCompatImageView albumClose = rootView.findViewById(id);
      if (albumClose == null) {
        break missingId;
      }

      id = R.id.album_confirm;
      AppCompatImageView albumConfirm = rootView.findViewById(id);
      if (albumConfirm == null) {
        break missingId;
      }

      id = R.id.album_list;
      RecyclerView albumList = rootView.findViewById(id);
      if (albumList == null) {
        break missingId;
      }

      // A cast instead of a lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here, before album_top and the lookups after it run.
      RelativeLayout albumSheetContainer = (RelativeLayout) rootView;

      id = R.id.album_top;
      Toolbar albumTop = rootView.findViewById(id);
      if (albumTop == null) {
        break missingId;
      }

      id = R.id.album_top_layout;
      LinearLayout albumTopLayout = rootView.findViewById(id);
      if (albumTopLayout == null) {
        break missingId;
      }

      id = R.id.album_top_line;
      View albumTopLine = rootView.findViewById(id);
      if (albumTopLine == null) {
        break missingId;
      }

      id = R.id.album_top_title;
      AppCompatTextView albumTopTitle = rootView.findViewById(id);
      if (albumTopTitle == null) {
        break missingId;
      }

      id = R.id.constraint_no_permission;
      // Fetched as a plain View and passed to LayoutNoPermissionBinding.bind; the missing-id
      // message below covers only this view, not whatever that nested bind checks.
      View constraintNoPermission = rootView.findViewById(id);
      if (constraintNoPermission == null) {
        break missingId;
      }
      LayoutNoPermissionBinding binding_constraintNoPermission = LayoutNoPermissionBinding.bind(constraintNoPermission);

      id = R.id.tv_multiple;
      AppCompatTextView tvMultiple = rootView.findViewById(id);
      if (tvMultiple == null) {
        break missingId;
      }

      return new FragmentAlbumBinding((RelativeLayout) rootView, albumClose, albumConfirm,
          albumList, albumSheetContainer, albumTop, albumTopLayout, albumTopLine, albumTopTitle,
          binding_constraintNoPermission, tvMultiple);
    }
    // getResourceName turns the stored numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
