/*
 * Binds the layout_batch_clip layout to eight view fields plus its FrameLayout root. bind looks up
 * the failure text, the retry text, the no-VIP image, the failed and non-VIP containers, the
 * ClipImageView background and the result image, in that order; the clip layout field is not
 * looked up. Any missing child ends in a NullPointerException naming its resource id, otherwise
 * the constructor stores everything in final fields.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;
import com.calrovan.editor.widget.ClipImageView;

public final class LayoutBatchClipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView batchFailText;

  @NonNull
  public final AppCompatTextView batchRetry;

  @NonNull
  public final FrameLayout clipLayout;

  @NonNull
  public final AppCompatImageView imgNoVipStatus;

  @NonNull
  public final FrameLayout itemBatchFailedContainer;

  @NonNull
  public final FrameLayout itemBatchNonVip;

  @NonNull
  public final ClipImageView ivBg;

  @NonNull
  public final AppCompatImageView ivResult;

  public LayoutBatchClipBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView batchFailText, @NonNull AppCompatTextView batchRetry,
      @NonNull FrameLayout clipLayout, @NonNull AppCompatImageView imgNoVipStatus,
      @NonNull FrameLayout itemBatchFailedContainer, @NonNull FrameLayout itemBatchNonVip,
      @NonNull ClipImageView ivBg, @NonNull AppCompatImageView ivResult) {
    this.rootView = rootView;
    this.batchFailText = batchFailText;
    this.batchRetry = batchRetry;
    this.clipLayout = clipLayout;
    this.imgNoVipStatus = imgNoVipStatus;
    this.itemBatchFailedContainer = itemBatchFailedContainer;
    this.itemBatchNonVip = itemBatchNonVip;
    this.ivBg = ivBg;
    this.ivResult = ivResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBatchClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBatchClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters; the separate addView call
    // does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_batch_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBatchClipBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being searched for, so a break from any check below reports
    // exactly the view that was missing.
    missingId: {
      id = R.id.batch_fail_text;
      AppCompatTextView batchFailText = rootView.findViewById(id);
      if (batchFailText == null) {
        break missingId;
      }

      id = R.id.batch_retry;
      AppCompatTextView batchRetry = rootView.findViewById(id);
      if (batchRetry == null) {
        break missingId;
      }

      // The clip layout is the root view itself
      FrameLayout clipLayout = (FrameLayout) rootView;

      // clipLayout is taken before this point with no lookup, so it can never cause the
      // missing-view exception, and it is valid as long as the root is a FrameLayout.
      id = R.id.img_no_vip_status;
      AppCompatImageView imgNoVipStatus = rootView.findViewById(id);
      if (imgNoVipStatus == null) {
        break missingId;
      }

      id = R.id.item_batch_failed_container;
      FrameLayout itemBatchFailedContainer = rootView.findViewById(id);
      if (itemBatchFailedContainer == null) {
        break missingId;
      }

      id = R.id.item_batch_non_vip;
      FrameLayout itemBatchNonVip = rootView.findViewById(id);
      if (itemBatchNonVip == null) {
        break missingId;
      }

      // The background is typed as ClipImageView; if the view with iv_bg in the layout is a
      // different class, this assignment throws ClassCastException instead of reaching the null
      // check.
      id = R.id.iv_bg;
      ClipImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_result;
      AppCompatImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as clipLayout, so rootView and clipLayout refer
      // to one FrameLayout, and changes made through either field affect the same view.
      return new LayoutBatchClipBinding((FrameLayout) rootView, batchFailText, batchRetry, clipLayout,
          imgNoVipStatus, itemBatchFailedContainer, itemBatchNonVip, ivBg, ivResult);
    }
    // Only one missing view is reported per call, because the first failed lookup breaks out
    // before the rest are tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
