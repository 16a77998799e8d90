/*
 * Collects the views of the activity_my_collect layout in final fields so callers can reach them
 * without lookups. inflate builds the tree from resources and passes its root to bind, and bind
 * can also wrap a tree built elsewhere. bind requires eight ids below the root, checks them in the
 * order written and throws a NullPointerException for the first one absent. If all are present,
 * the root is cast to ConstraintLayout and everything is passed to the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;
import com.calrovan.editor.widget.StatusBarViewStub;

public final class ActivityMyCollectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSelectFavorites;

  @NonNull
  public final AppCompatImageView icCloseSelect;

  @NonNull
  public final AppCompatImageView icDeleteSelect;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * The lookup result is cast to androidx.appcompat.widget.Toolbar on assignment, so a view of an
   * unrelated class under that id fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final Toolbar myCollectionToolbar;

  @NonNull
  public final RecyclerView rvCollection;

  @NonNull
  public final StatusBarViewStub sbvBatch;

  @NonNull
  public final AppCompatTextView tvFavoriteSelect;

  public ActivityMyCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSelectFavorites, @NonNull AppCompatImageView icCloseSelect,
      @NonNull AppCompatImageView icDeleteSelect, @NonNull AppCompatImageView ivBack,
      @NonNull Toolbar myCollectionToolbar, @NonNull RecyclerView rvCollection,
      @NonNull StatusBarViewStub sbvBatch, @NonNull AppCompatTextView tvFavoriteSelect) {
    this.rootView = rootView;
    this.clSelectFavorites = clSelectFavorites;
    this.icCloseSelect = icCloseSelect;
    this.icDeleteSelect = icDeleteSelect;
    this.ivBack = ivBack;
    this.myCollectionToolbar = myCollectionToolbar;
    this.rvCollection = rvCollection;
    this.sbvBatch = sbvBatch;
    this.tvFavoriteSelect = tvFavoriteSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree that is not attached to anything, so the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root itself, which bind expects. The
    // parent, if any, only shapes the root's layout parameters before addView below, and that call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and id carries the last attempted id out of the block on a break.
    // If rv_collection and sbv_batch are both missing, only rv_collection is reported.
    missingId: {
      id = R.id.cl_select_favorites;
      ConstraintLayout clSelectFavorites = rootView.findViewById(id);
      if (clSelectFavorites == null) {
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

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.my_collection_toolbar;
      Toolbar myCollectionToolbar = rootView.findViewById(id);
      if (myCollectionToolbar == null) {
        break missingId;
      }

      id = R.id.rv_collection;
      RecyclerView rvCollection = rootView.findViewById(id);
      if (rvCollection == null) {
        break missingId;
      }

      id = R.id.sbv_batch;
      StatusBarViewStub sbvBatch = rootView.findViewById(id);
      if (sbvBatch == null) {
        break missingId;
      }

      id = R.id.tv_favorite_select;
      AppCompatTextView tvFavoriteSelect = rootView.findViewById(id);
      if (tvFavoriteSelect == null) {
        break missingId;
      }

      // Every local is known to be non-null here, since each null result would have broken out
      // earlier.
      return new ActivityMyCollectBinding((ConstraintLayout) rootView, clSelectFavorites,
          icCloseSelect, icDeleteSelect, ivBack, myCollectionToolbar, rvCollection, sbvBatch,
          tvFavoriteSelect);
    }
    // The resource name includes package and type, for example
    // "com.calrovan.editor:id/rv_collection" when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
