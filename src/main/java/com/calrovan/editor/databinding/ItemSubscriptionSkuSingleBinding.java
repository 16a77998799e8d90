/*
 * Holds typed references to the item_subscription_sku_single layout: a ConstraintLayout root, an
 * inner LinearLayout and four text views. bind checks ll_sub_item_piece first, then casts the root
 * to fill layout, then checks the four text views in order. It builds the holder when every view
 * exists and otherwise throws a NullPointerException naming the first id not found.
 * ItemSubscriptionSkuBinding calls this bind on its included root, so a missing id here also
 * surfaces through that binding.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class ItemSubscriptionSkuSingleBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final LinearLayout llSubItemPiece;

  /**
   * The same object as rootView, cast once in bind and stored under both fields.
   */
  @NonNull public final ConstraintLayout layout;

  @NonNull public final AppCompatTextView tvSubSingleAmount;

  @NonNull public final TextView tvSubSingleOriginalAmount;

  @NonNull public final TextView tvSubSingleVaildDaily;

  @NonNull public final TextView tvSubSingleVaildType;

  public ItemSubscriptionSkuSingleBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSubItemPiece,
      @NonNull ConstraintLayout layout,
      @NonNull AppCompatTextView tvSubSingleAmount,
      @NonNull TextView tvSubSingleOriginalAmount,
      @NonNull TextView tvSubSingleVaildDaily,
      @NonNull TextView tvSubSingleVaildType) {
    this.rootView = rootView;
    this.llSubItemPiece = llSubItemPiece;
    this.layout = layout;
    this.tvSubSingleAmount = tvSubSingleAmount;
    this.tvSubSingleOriginalAmount = tvSubSingleOriginalAmount;
    this.tvSubSingleVaildDaily = tvSubSingleVaildDaily;
    this.tvSubSingleVaildType = tvSubSingleVaildType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionSkuSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionSkuSingleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching below needs a non-null parent when it is
    // requested.
    View root = inflater.inflate(R.layout.item_subscription_sku_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionSkuSingleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      id = R.id.ll_sub_item_piece;
      LinearLayout llSubItemPiece = rootView.findViewById(id);
      if (llSubItemPiece == null) {
        break missingId;
      }

      // This cast comes after the first lookup. A root that lacks ll_sub_item_piece therefore
      // throws the missing-id NullPointerException before its type is checked here.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_sub_single_amount;
      AppCompatTextView tvSubSingleAmount = rootView.findViewById(id);
      if (tvSubSingleAmount == null) {
        break missingId;
      }

      id = R.id.tv_sub_single_original_amount;
      TextView tvSubSingleOriginalAmount = rootView.findViewById(id);
      if (tvSubSingleOriginalAmount == null) {
        break missingId;
      }

      id = R.id.tv_sub_single_vaild_daily;
      TextView tvSubSingleVaildDaily = rootView.findViewById(id);
      if (tvSubSingleVaildDaily == null) {
        break missingId;
      }

      // If tv_sub_single_vaild_daily and tv_sub_single_vaild_type are both absent, the earlier
      // check wins and the message names tv_sub_single_vaild_daily.
      id = R.id.tv_sub_single_vaild_type;
      TextView tvSubSingleVaildType = rootView.findViewById(id);
      if (tvSubSingleVaildType == null) {
        break missingId;
      }

      // This cast repeats the one used for layout, so it cannot fail once that line has passed.
      return new ItemSubscriptionSkuSingleBinding((ConstraintLayout) rootView, llSubItemPiece,
          layout, tvSubSingleAmount, tvSubSingleOriginalAmount, tvSubSingleVaildDaily,
          tvSubSingleVaildType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
