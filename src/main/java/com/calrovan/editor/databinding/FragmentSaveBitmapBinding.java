/*
 * Holds typed references to the views of the fragment_save_bitmap layout, so callers can reach
 * them without their own findViewById calls. A caller gets an instance from one of the inflate
 * methods, which build the view tree and pass it to bind, or calls bind directly on a tree that
 * already exists. bind looks up eleven children by id in a fixed order. It then either builds the
 * object from all of them or throws, naming the first id it could not find. All fields are final
 * and set only in the constructor, so an instance never changes which views it points to.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class FragmentSaveBitmapBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns; bind casts the passed view to FrameLayout,
   * so this is the same object that was inflated or bound.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clSaveBg;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final LinearLayout flLoadingAd;

  /**
   * A ConstraintLayout Group is a helper that applies visibility changes to the views it
   * references, not a container with children of its own.
   */
  @NonNull
  public final Group groupView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSaveImage;

  @NonNull
  public final AppCompatImageView ivSuccess;

  @NonNull
  public final LinearLayout llSaveSuccess;

  @NonNull
  public final AppCompatTextView tvRemoveLogo;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final TextView tvSuccess;

  /**
   * Stores the views exactly as given and does no lookups or null checks, so a caller using it
   * directly must pass views from the same tree.
   */
  public FragmentSaveBitmapBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clSaveBg, @NonNull FrameLayout flLoading,
      @NonNull LinearLayout flLoadingAd, @NonNull Group groupView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivSaveImage,
      @NonNull AppCompatImageView ivSuccess, @NonNull LinearLayout llSaveSuccess,
      @NonNull AppCompatTextView tvRemoveLogo, @NonNull AppCompatTextView tvSave,
      @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.clSaveBg = clSaveBg;
    this.flLoading = flLoading;
    this.flLoadingAd = flLoadingAd;
    this.groupView = groupView;
    this.ivClose = ivClose;
    this.ivSaveImage = ivSaveImage;
    this.ivSuccess = ivSuccess;
    this.llSaveSuccess = llSaveSuccess;
    this.tvRemoveLogo = tvRemoveLogo;
    this.tvSave = tvSave;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveBitmapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not resolved against any
    // container, and the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveBitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; parent only supplies the right layout params type.
    // Attaching separately below keeps the returned root the inflated view rather than the parent,
    // which inflate returns when attaching.
    View root = inflater.inflate(R.layout.fragment_save_bitmap, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveBitmapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to the error path below with id still set to
    // the id that failed; reaching the return inside the block means all eleven views were found.
    missingId: {
      id = R.id.cl_save_bg;
      ConstraintLayout clSaveBg = rootView.findViewById(id);
      if (clSaveBg == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = rootView.findViewById(id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.fl_loading_ad;
      LinearLayout flLoadingAd = rootView.findViewById(id);
      if (flLoadingAd == null) {
        break missingId;
      }

      id = R.id.group_view;
      Group groupView = rootView.findViewById(id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_save_image;
      AppCompatImageView ivSaveImage = rootView.findViewById(id);
      if (ivSaveImage == null) {
        break missingId;
      }

      id = R.id.iv_success;
      AppCompatImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.ll_save_success;
      LinearLayout llSaveSuccess = rootView.findViewById(id);
      if (llSaveSuccess == null) {
        break missingId;
      }

      id = R.id.tv_remove_logo;
      AppCompatTextView tvRemoveLogo = rootView.findViewById(id);
      if (tvRemoveLogo == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a FrameLayout, for example a
      // view from a different layout.
      return new FragmentSaveBitmapBinding((FrameLayout) rootView, clSaveBg, flLoading, flLoadingAd,
          groupView, ivClose, ivSaveImage, ivSuccess, llSaveSuccess, tvRemoveLogo, tvSave,
          tvSuccess);
    }
    // getResourceName turns the numeric id into its package:type/entry name; if iv_close is
    // missing, id was set to R.id.iv_close just before the break, so the message ends in
    // id/iv_close rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning a partly filled binding, so
    // callers never see null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
