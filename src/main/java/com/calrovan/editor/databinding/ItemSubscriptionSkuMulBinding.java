/*
 * Holds typed references to the item_subscription_sku_mul layout: its LinearLayout root and three
 * text views. bind casts the root once to fill both rootView and layout. It then finds the three
 * text views by id in order and either builds the holder or throws a NullPointerException naming
 * the first absent id. ItemSubscriptionSkuBinding also calls this bind with its included root.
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
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class ItemSubscriptionSkuMulBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills both fields from the one root.
   */
  @NonNull public final LinearLayout layout;

  @NonNull public final AppCompatTextView tvSubAmount;

  @NonNull public final TextView tvSubOriginalAmount;

  @NonNull public final TextView tvSubVaildType;

  public ItemSubscriptionSkuMulBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout layout,
      @NonNull AppCompatTextView tvSubAmount,
      @NonNull TextView tvSubOriginalAmount,
      @NonNull TextView tvSubVaildType) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvSubAmount = tvSubAmount;
    this.tvSubOriginalAmount = tvSubOriginalAmount;
    this.tvSubVaildType = tvSubVaildType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionSkuMulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionSkuMulBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_subscription_sku_mul, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionSkuMulBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      // The cast runs before any lookup. A root that is not a LinearLayout therefore fails with a
      // ClassCastException before any missing-id check.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_sub_amount;
      AppCompatTextView tvSubAmount = rootView.findViewById(id);
      if (tvSubAmount == null) {
        break missingId;
      }

      id = R.id.tv_sub_original_amount;
      TextView tvSubOriginalAmount = rootView.findViewById(id);
      if (tvSubOriginalAmount == null) {
        break missingId;
      }

      // Checked last: if tv_sub_original_amount and tv_sub_vaild_type are both absent, the message
      // names tv_sub_original_amount.
      id = R.id.tv_sub_vaild_type;
      TextView tvSubVaildType = rootView.findViewById(id);
      if (tvSubVaildType == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and layout end up holding the same
      // object.
      return new ItemSubscriptionSkuMulBinding((LinearLayout) rootView, layout, tvSubAmount,
          tvSubOriginalAmount, tvSubVaildType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
