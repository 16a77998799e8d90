/*
 * Binds the fragment_photo layout. Inflate builds the tree and passes its root to bind, which
 * requires album_list and constraint_no_permission and wraps the second in a
 * LayoutNoPermissionBinding. The returned object holds the root, the list and that nested binding.
 * Either id being absent ends in an exception that names it.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class FragmentPhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView albumList;

  /**
   * Holds the nested binding rather than the raw view, so the no-permission layout's children are
   * reached through this reference.
   */
  @NonNull
  public final LayoutNoPermissionBinding constraintNoPermission;

  public FragmentPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView albumList,
      @NonNull LayoutNoPermissionBinding constraintNoPermission) {
    this.rootView = rootView;
    this.albumList = albumList;
    this.constraintNoPermission = constraintNoPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so that bind always receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.album_list;
      RecyclerView albumList = rootView.findViewById(id);
      if (albumList == null) {
        break missingId;
      }

      id = R.id.constraint_no_permission;
      // Fetched untyped because only LayoutNoPermissionBinding.bind uses it; the field stores the
      // binding that call returns.
      View constraintNoPermission = rootView.findViewById(id);
      if (constraintNoPermission == null) {
        break missingId;
      }
      LayoutNoPermissionBinding binding_constraintNoPermission = LayoutNoPermissionBinding.bind(constraintNoPermission);

      return new FragmentPhotoBinding((ConstraintLayout) rootView, albumList,
          binding_constraintNoPermission);
    }
    // Only a break reaches here; album_list is checked first, so when both ids are absent the
    // message names album_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
