/*
 * Holds typed references to the item_subscription_sku layout, whose FrameLayout root holds a text
 * view, an image view and two included sub-layouts. bind first finds the two plain views. For each
 * included root it then calls the matching child binding's bind, so the result carries nested
 * ItemSubscriptionSkuMulBinding and ItemSubscriptionSkuSingleBinding objects instead of raw views.
 * Any missing id, at this level or inside a sub-layout, ends in a NullPointerException that names
 * that id.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class ItemSubscriptionSkuBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final TextView ivSubFlag;

  @NonNull public final AppCompatImageView ivSubForver;

  /**
   * A full binding over the included root, which gives access to that sub-layout's own text views.
   */
  @NonNull public final ItemSubscriptionSkuMulBinding llSubItemMulRoot;

  @NonNull public final ItemSubscriptionSkuSingleBinding llSubItemSingleRoot;

  public ItemSubscriptionSkuBinding(
      @NonNull FrameLayout rootView,
      @NonNull TextView ivSubFlag,
      @NonNull AppCompatImageView ivSubForver,
      @NonNull ItemSubscriptionSkuMulBinding llSubItemMulRoot,
      @NonNull ItemSubscriptionSkuSingleBinding llSubItemSingleRoot) {
    this.rootView = rootView;
    this.ivSubFlag = ivSubFlag;
    this.ivSubForver = ivSubForver;
    this.llSubItemMulRoot = llSubItemMulRoot;
    this.llSubItemSingleRoot = llSubItemSingleRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionSkuBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching on request below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subscription_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionSkuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      id = R.id.iv_sub_flag;
      TextView ivSubFlag = rootView.findViewById(id);
      if (ivSubFlag == null) {
        break missingId;
      }

      id = R.id.iv_sub_forver;
      AppCompatImageView ivSubForver = rootView.findViewById(id);
      if (ivSubForver == null) {
        break missingId;
      }

      id = R.id.ll_sub_item_mul_root;
      // The included root is looked up as a plain View. Its type is checked by the child binding's
      // bind, which casts it to LinearLayout.
      View llSubItemMulRoot = rootView.findViewById(id);
      if (llSubItemMulRoot == null) {
        break missingId;
      }
      // The child bind runs before the single sub-layout is looked up. So a view missing inside
      // the mul sub-layout throws its own NullPointerException first, naming the inner id rather
      // than ll_sub_item_single_root.
      ItemSubscriptionSkuMulBinding binding_llSubItemMulRoot = ItemSubscriptionSkuMulBinding.bind(llSubItemMulRoot);

      id = R.id.ll_sub_item_single_root;
      View llSubItemSingleRoot = rootView.findViewById(id);
      if (llSubItemSingleRoot == null) {
        break missingId;
      }
      // The single sub-layout root must be a ConstraintLayout for the child bind's cast to
      // succeed.
      ItemSubscriptionSkuSingleBinding binding_llSubItemSingleRoot = ItemSubscriptionSkuSingleBinding.bind(llSubItemSingleRoot);

      return new ItemSubscriptionSkuBinding((FrameLayout) rootView, ivSubFlag, ivSubForver,
          binding_llSubItemMulRoot, binding_llSubItemSingleRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
