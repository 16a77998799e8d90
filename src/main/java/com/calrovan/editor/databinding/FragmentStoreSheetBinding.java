/*
 * Binds the store sheet screen, whose ConstraintLayout root contains a frame, a close icon, a tab
 * strip and a toolbar. Both inflate overloads finish in bind, which looks up four ids in order and
 * throws on the first one not found. The root itself fills a fifth field without any lookup.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.calrovan.editor.R;

public final class FragmentStoreSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameStore;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Always the same object as rootView, because bind casts the root into this field instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout storeContainer;

  @NonNull
  public final TabLayout storeTab;

  @NonNull
  public final Toolbar storeToolbar;

  public FragmentStoreSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameStore, @NonNull AppCompatImageView ivClose,
      @NonNull ConstraintLayout storeContainer, @NonNull TabLayout storeTab,
      @NonNull Toolbar storeToolbar) {
    this.rootView = rootView;
    this.frameStore = frameStore;
    this.ivClose = ivClose;
    this.storeContainer = storeContainer;
    this.storeTab = storeTab;
    this.storeToolbar = storeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the sheet's root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the explicit addView below is the only way
    // the root gets attached.
    View root = inflater.inflate(R.layout.fragment_store_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.frame_store;
      FrameLayout frameStore = rootView.findViewById(id);
      if (frameStore == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // No id is assigned or checked for this field, since the root is reused. A root that is not
      // a ConstraintLayout fails here with ClassCastException, before store_tab is looked up.
      ConstraintLayout storeContainer = (ConstraintLayout) rootView;

      id = R.id.store_tab;
      TabLayout storeTab = rootView.findViewById(id);
      if (storeTab == null) {
        break missingId;
      }

      id = R.id.store_toolbar;
      Toolbar storeToolbar = rootView.findViewById(id);
      if (storeToolbar == null) {
        break missingId;
      }

      return new FragmentStoreSheetBinding((ConstraintLayout) rootView, frameStore, ivClose,
          storeContainer, storeTab, storeToolbar);
    }
    // id names the lookup that failed; for example, a missing toolbar leaves it at
    // R.id.store_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
