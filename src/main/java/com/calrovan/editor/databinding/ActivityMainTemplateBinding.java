/*
 * Wraps the activity_main_template layout in typed final fields. inflate creates the tree and
 * passes its root to bind, or bind is called on an existing tree. bind resolves a
 * BottomNavigationView, a ConstraintLayout, a FrameLayout and two image views in that order. Each
 * is required, and bind throws a NullPointerException naming the first id not found. The root
 * itself is not looked up; it is cast to ConstraintLayout when the object is built.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calrovan.editor.R;

public final class ActivityMainTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ConstraintLayout clSelectCreations;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatImageView icCloseSelect;

  @NonNull
  public final AppCompatImageView icDeleteSelect;

  /**
   * Stores references only, with no lookup here, so any caller other than bind must supply real
   * views itself.
   */
  public ActivityMainTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull ConstraintLayout clSelectCreations, @NonNull FrameLayout frame,
      @NonNull AppCompatImageView icCloseSelect, @NonNull AppCompatImageView icDeleteSelect) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.clSelectCreations = clSelectCreations;
    this.frame = frame;
    this.icCloseSelect = icCloseSelect;
    this.icDeleteSelect = icDeleteSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root comes back detached, and nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind needs the inflated root, which the inflater returns when its attach flag is false.
    // Passing parent still lets the inflater create matching layout parameters.
    View root = inflater.inflate(R.layout.activity_main_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTemplateBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that lookup's id. For example, an absent
    // frame gives the frame id even if the icons after it are missing too.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.cl_select_creations;
      ConstraintLayout clSelectCreations = rootView.findViewById(id);
      if (clSelectCreations == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.ic_close_select;
      AppCompatImageView icCloseSelect = rootView.findViewById(id);
      if (icCloseSelect == null) {
        break missingId;
      }

      id = R.id.ic_delete_select;
      AppCompatImageView icDeleteSelect = rootView.findViewById(id);
      if (icDeleteSelect == null) {
        break missingId;
      }

      return new ActivityMainTemplateBinding((ConstraintLayout) rootView, bottomNavigation,
          clSelectCreations, frame, icCloseSelect, icDeleteSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
