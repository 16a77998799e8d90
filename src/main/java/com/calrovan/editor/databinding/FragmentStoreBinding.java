/*
 * Binds nine child views of fragment_store, a ConstraintLayout root, into one object with final
 * fields; one of them is a project ClearEditText widget. inflate builds the tree and hands it to
 * bind. bind finds each child by id in a fixed order. It either returns a fully populated binding
 * or throws a NullPointerException naming the first id it could not find. Callers reach the views
 * through the public fields and reach the root through getRoot.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;
import com.calrovan.editor.widget.ClearEditText;

public final class FragmentStoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flStickerLoading;

  @NonNull
  public final LinearLayoutCompat llSearchContainer;

  @NonNull
  public final LinearLayout llStickerRetry;

  @NonNull
  public final RecyclerView recyclerStore;

  @NonNull
  public final RecyclerView recyclerStoreImage;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as the project's ClearEditText, so a view under search_clear_text of another class makes
   * bind throw ClassCastException at that assignment.
   */
  @NonNull
  public final ClearEditText searchClearText;

  @NonNull
  public final AppCompatTextView tvRetry;

  @NonNull
  public final AppCompatTextView tvStoreRetry;

  /**
   * Assigns the ten arguments without checks; only bind guarantees they are non-null and from one
   * tree.
   */
  public FragmentStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flStickerLoading, @NonNull LinearLayoutCompat llSearchContainer,
      @NonNull LinearLayout llStickerRetry, @NonNull RecyclerView recyclerStore,
      @NonNull RecyclerView recyclerStoreImage, @NonNull NestedScrollView scrollView,
      @NonNull ClearEditText searchClearText, @NonNull AppCompatTextView tvRetry,
      @NonNull AppCompatTextView tvStoreRetry) {
    this.rootView = rootView;
    this.flStickerLoading = flStickerLoading;
    this.llSearchContainer = llSearchContainer;
    this.llStickerRetry = llStickerRetry;
    this.recyclerStore = recyclerStore;
    this.recyclerStoreImage = recyclerStoreImage;
    this.scrollView = scrollView;
    this.searchClearText = searchClearText;
    this.tvRetry = tvRetry;
    this.tvStoreRetry = tvStoreRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the inflated layout; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id always holds the lookup most recently tried, so breaking out of this block reports
    // exactly the first of the nine views that is absent.
    missingId: {
      id = R.id.fl_sticker_loading;
      FrameLayout flStickerLoading = rootView.findViewById(id);
      if (flStickerLoading == null) {
        break missingId;
      }

      id = R.id.ll_search_container;
      LinearLayoutCompat llSearchContainer = rootView.findViewById(id);
      if (llSearchContainer == null) {
        break missingId;
      }

      id = R.id.ll_sticker_retry;
      LinearLayout llStickerRetry = rootView.findViewById(id);
      if (llStickerRetry == null) {
        break missingId;
      }

      id = R.id.recycler_store;
      RecyclerView recyclerStore = rootView.findViewById(id);
      if (recyclerStore == null) {
        break missingId;
      }

      id = R.id.recycler_store_image;
      RecyclerView recyclerStoreImage = rootView.findViewById(id);
      if (recyclerStoreImage == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_clear_text;
      ClearEditText searchClearText = rootView.findViewById(id);
      if (searchClearText == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      AppCompatTextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_store_retry;
      AppCompatTextView tvStoreRetry = rootView.findViewById(id);
      if (tvStoreRetry == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new FragmentStoreBinding((ConstraintLayout) rootView, flStickerLoading,
          llSearchContainer, llStickerRetry, recyclerStore, recyclerStoreImage, scrollView,
          searchClearText, tvRetry, tvStoreRetry);
    }
    // Turns the failed numeric id into its resource name, such as id/tv_retry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
