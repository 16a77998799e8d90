/*
 * Binds fragment_save_batch_image to an object holding its ConstraintLayout root and thirteen
 * descendant views as typed fields. Inflate builds the tree, optionally attaches it to a parent,
 * and passes the root to bind. Bind resolves each id in the listed order and calls the constructor
 * only when all thirteen are present. The first absent id ends binding with a NullPointerException
 * carrying that id's resource name.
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

/**
 * All fields are final and set once in the constructor, so a binding keeps pointing at the same
 * views for its whole life.
 */
public final class FragmentSaveBatchImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class with this id satisfies bind, and callers get only View
   * methods through this field.
   */
  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final ConstraintLayout clSaveBg;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final LinearLayout flLoadingAd;

  /**
   * A ConstraintLayout Group is a helper rather than visible content; setting its visibility
   * changes that of every view it references.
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

  /**
   * Typed as a plain TextView, unlike the two AppCompatTextView fields, so bind accepts any
   * TextView subclass with this id.
   */
  @NonNull
  public final TextView tvSuccess;

  /**
   * Stores each reference unchanged; bind passes only views it has already confirmed are non-null.
   */
  public FragmentSaveBatchImageBinding(@NonNull ConstraintLayout rootView, @NonNull View bg1,
      @NonNull View bg2, @NonNull ConstraintLayout clSaveBg, @NonNull FrameLayout flLoading,
      @NonNull LinearLayout flLoadingAd, @NonNull Group groupView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivSaveImage,
      @NonNull AppCompatImageView ivSuccess, @NonNull LinearLayout llSaveSuccess,
      @NonNull AppCompatTextView tvRemoveLogo, @NonNull AppCompatTextView tvSave,
      @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveBatchImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveBatchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot is false so that the inflater returns
    // the root rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_save_batch_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveBatchImageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // Each break leaves the block before the return. For example, if bg1 and bg2 exist but
    // cl_save_bg does not, id is left holding cl_save_bg and the error names it, even if later ids
    // such as iv_close are also missing.
    missingId: {
      id = R.id.bg1;
      // Declared as View, so this lookup tests only presence, not view type.
      View bg1 = rootView.findViewById(id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      View bg2 = rootView.findViewById(id);
      if (bg2 == null) {
        break missingId;
      }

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

      // The root is cast rather than found by id; a root of another type throws ClassCastException
      // here, after all thirteen lookups have passed.
      return new FragmentSaveBatchImageBinding((ConstraintLayout) rootView, bg1, bg2, clSaveBg,
          flLoading, flLoadingAd, groupView, ivClose, ivSaveImage, ivSuccess, llSaveSuccess,
          tvRemoveLogo, tvSave, tvSuccess);
    }
    // Reached only through a break, so id is the failed lookup, and getResourceName turns its
    // number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
