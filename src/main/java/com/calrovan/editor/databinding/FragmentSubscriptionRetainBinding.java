/*
 * Binds the subscription-retain layout, rooted in a FrameLayout, to fields for its divider, its
 * image and five text views. inflate turns the layout resource into a tree and passes it to bind.
 * bind checks the seven ids one after another and builds the object only when every lookup
 * succeeds. Four text views are typed as plain TextView and one as AppCompatTextView, so a view in
 * the layout whose type does not match its field fails at the assignment with ClassCastException.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class FragmentSubscriptionRetainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as plain View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View dividerRetain;

  @NonNull
  public final AppCompatImageView ivSubscriptionRetain;

  @NonNull
  public final TextView tvSubscriptionRetainBenefitDesc;

  @NonNull
  public final TextView tvSubscriptionRetainCancel;

  /**
   * Unlike the other text fields this one is typed AppCompatTextView, so the layout's view with
   * this id must be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvSubscriptionRetainDesc;

  @NonNull
  public final TextView tvSubscriptionRetainOk;

  @NonNull
  public final TextView tvSubscriptionRetainTitle;

  /**
   * Assigns the views as given; nothing here checks for null or for the relation between the root
   * and its children.
   */
  public FragmentSubscriptionRetainBinding(@NonNull FrameLayout rootView,
      @NonNull View dividerRetain, @NonNull AppCompatImageView ivSubscriptionRetain,
      @NonNull TextView tvSubscriptionRetainBenefitDesc, @NonNull TextView tvSubscriptionRetainCancel,
      @NonNull AppCompatTextView tvSubscriptionRetainDesc, @NonNull TextView tvSubscriptionRetainOk,
      @NonNull TextView tvSubscriptionRetainTitle) {
    this.rootView = rootView;
    this.dividerRetain = dividerRetain;
    this.ivSubscriptionRetain = ivSubscriptionRetain;
    this.tvSubscriptionRetainBenefitDesc = tvSubscriptionRetainBenefitDesc;
    this.tvSubscriptionRetainCancel = tvSubscriptionRetainCancel;
    this.tvSubscriptionRetainDesc = tvSubscriptionRetainDesc;
    this.tvSubscriptionRetainOk = tvSubscriptionRetainOk;
    this.tvSubscriptionRetainTitle = tvSubscriptionRetainTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionRetainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, the same as calling the three-argument overload
    // with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given; attaching happens only through the
    // addView call below. A true attachToParent with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.fragment_subscription_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionRetainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup writes its id before searching, so when the block is left by a break, id always
    // belongs to the view that was not found.
    missingId: {
      id = R.id.divider_retain;
      View dividerRetain = rootView.findViewById(id);
      if (dividerRetain == null) {
        break missingId;
      }

      id = R.id.iv_subscription_retain;
      AppCompatImageView ivSubscriptionRetain = rootView.findViewById(id);
      if (ivSubscriptionRetain == null) {
        break missingId;
      }

      id = R.id.tv_subscription_retain_benefit_desc;
      TextView tvSubscriptionRetainBenefitDesc = rootView.findViewById(id);
      if (tvSubscriptionRetainBenefitDesc == null) {
        break missingId;
      }

      id = R.id.tv_subscription_retain_cancel;
      TextView tvSubscriptionRetainCancel = rootView.findViewById(id);
      if (tvSubscriptionRetainCancel == null) {
        break missingId;
      }

      id = R.id.tv_subscription_retain_desc;
      AppCompatTextView tvSubscriptionRetainDesc = rootView.findViewById(id);
      if (tvSubscriptionRetainDesc == null) {
        break missingId;
      }

      id = R.id.tv_subscription_retain_ok;
      TextView tvSubscriptionRetainOk = rootView.findViewById(id);
      if (tvSubscriptionRetainOk == null) {
        break missingId;
      }

      id = R.id.tv_subscription_retain_title;
      TextView tvSubscriptionRetainTitle = rootView.findViewById(id);
      if (tvSubscriptionRetainTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even when all seven children
      // were found.
      return new FragmentSubscriptionRetainBinding((FrameLayout) rootView, dividerRetain,
          ivSubscriptionRetain, tvSubscriptionRetainBenefitDesc, tvSubscriptionRetainCancel,
          tvSubscriptionRetainDesc, tvSubscriptionRetainOk, tvSubscriptionRetainTitle);
    }
    // For example, if tv_subscription_retain_ok is missing, the lookups for the five earlier ids
    // succeed, id holds R.id.tv_subscription_retain_ok, and the message carries that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
