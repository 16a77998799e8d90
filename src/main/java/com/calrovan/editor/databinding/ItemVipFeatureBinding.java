/*
 * Holds typed references to the item_vip_feature layout: a LinearLayout root with an image view
 * and a text view. inflate passes the inflated root to bind. bind finds iv_vip_feature, then
 * tv_vip_feature, by id and builds the holder, or throws a NullPointerException naming the first
 * id that was not found.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class ItemVipFeatureBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final AppCompatImageView ivVipFeature;

  @NonNull public final TextView tvVipFeature;

  public ItemVipFeatureBinding(
      @NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivVipFeature,
      @NonNull TextView tvVipFeature) {
    this.rootView = rootView;
    this.ivVipFeature = ivVipFeature;
    this.tvVipFeature = tvVipFeature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Never attaches, and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipFeatureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separate from inflation here, so a true attachToParent with a null parent fails
    // in addView.
    View root = inflater.inflate(R.layout.item_vip_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipFeatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      id = R.id.iv_vip_feature;
      AppCompatImageView ivVipFeature = rootView.findViewById(id);
      if (ivVipFeature == null) {
        break missingId;
      }

      id = R.id.tv_vip_feature;
      TextView tvVipFeature = rootView.findViewById(id);
      if (tvVipFeature == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw a ClassCastException, after both
      // lookups succeed.
      return new ItemVipFeatureBinding((LinearLayout) rootView, ivVipFeature, tvVipFeature);
    }
    // getResourceName turns the failing numeric id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
