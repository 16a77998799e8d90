/*
 * Binds the store photo screen: a ConstraintLayout root holding a loading frame, a photo frame, a
 * RecyclerView and a nested sub-layout that gets its own binding object. inflate creates the tree
 * and hands it to bind, which resolves the four ids in order and throws on the first one missing.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class FragmentStorePhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a binding for the included sub-layout rather than a raw view, so that sub-layout's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutNoPermissionBinding constraintNoPermission;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout photoContainer;

  @NonNull
  public final RecyclerView recyclerPhoto;

  public FragmentStorePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoPermissionBinding constraintNoPermission, @NonNull FrameLayout flLoading,
      @NonNull FrameLayout photoContainer, @NonNull RecyclerView recyclerPhoto) {
    this.rootView = rootView;
    this.constraintNoPermission = constraintNoPermission;
    this.flLoading = flLoading;
    this.photoContainer = photoContainer;
    this.recyclerPhoto = recyclerPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; the parent still supplies layout
    // params, and addView below attaches only when asked.
    View root = inflater.inflate(R.layout.fragment_store_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorePhotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.constraint_no_permission;
      // Looked up as a plain View first, so the null check runs before any nested binding is
      // built.
      View constraintNoPermission = rootView.findViewById(id);
      if (constraintNoPermission == null) {
        break missingId;
      }
      // Any exception thrown by LayoutNoPermissionBinding.bind propagates out of this method
      // unchanged, before flLoading is ever looked up.
      LayoutNoPermissionBinding binding_constraintNoPermission = LayoutNoPermissionBinding.bind(constraintNoPermission);

      id = R.id.fl_loading;
      FrameLayout flLoading = rootView.findViewById(id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.photo_container;
      FrameLayout photoContainer = rootView.findViewById(id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.recycler_photo;
      RecyclerView recyclerPhoto = rootView.findViewById(id);
      if (recyclerPhoto == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentStorePhotoBinding((ConstraintLayout) rootView,
          binding_constraintNoPermission, flLoading, photoContainer, recyclerPhoto);
    }
    // id is the last value assigned before the break, for example R.id.fl_loading when only the
    // loading frame is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
