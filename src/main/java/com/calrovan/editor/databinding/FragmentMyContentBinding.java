/*
 * Wraps the inflated fragment_my_content layout in an object holding typed references to its
 * ConstraintLayout root, nineteen descendant views and one nested binding, so callers use fields
 * instead of repeated findViewById calls. Control runs from inflate to bind: inflate builds the
 * view tree from the layout resource, optionally attaches it to a parent, and hands the root to
 * bind. Bind resolves every required id in a fixed order and calls the constructor only after all
 * of them are found. A lookup that comes back null ends binding with an exception naming that id.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.calrovan.editor.widget.consecutivescroller.ConsecutiveScrollerLayout;

/**
 * Instances never change once built: every field is final and is assigned exactly once in the
 * constructor.
 */
public final class FragmentMyContentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, and the same reference getRoot returns; bind gets it by casting the
   * view it was given, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConsecutiveScrollerLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivNoneFavoriteMore;

  @NonNull
  public final AppCompatImageView ivQuestion;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LinearLayout llFavoriteNoneLayout;

  @NonNull
  public final LinearLayout llGet;

  /**
   * Holds the binding object for the nested my_content_default view rather than the raw view, so
   * that view's own children are reached through this reference's fields.
   */
  @NonNull
  public final LayoutMyContentDefaultBinding myContentDefault;

  @NonNull
  public final Toolbar myContentToolbar;

  @NonNull
  public final Toolbar myCreationToolBar;

  @NonNull
  public final Toolbar myFavoriteToolBar;

  @NonNull
  public final RelativeLayout rlRemainLayout;

  @NonNull
  public final RelativeLayout rlVipRemainingLayout;

  @NonNull
  public final RecyclerView rvCreation;

  @NonNull
  public final RecyclerView rvFavorite;

  @NonNull
  public final StatusBarViewStub sbvBatch;

  @NonNull
  public final AppCompatTextView tvCreationSelect;

  @NonNull
  public final AppCompatTextView tvFavoriteSeeAll;

  @NonNull
  public final AppCompatTextView tvGet;

  @NonNull
  public final AppCompatTextView tvRemain;

  @NonNull
  public final AppCompatTextView tvRemainingAccess;

  /**
   * Stores each argument unchanged; bind is the usual caller and passes only references it has
   * already checked for null.
   */
  public FragmentMyContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConsecutiveScrollerLayout contentLayout,
      @NonNull AppCompatImageView ivNoneFavoriteMore, @NonNull AppCompatImageView ivQuestion,
      @NonNull AppCompatImageView ivSetting, @NonNull LinearLayout llFavoriteNoneLayout,
      @NonNull LinearLayout llGet, @NonNull LayoutMyContentDefaultBinding myContentDefault,
      @NonNull Toolbar myContentToolbar, @NonNull Toolbar myCreationToolBar,
      @NonNull Toolbar myFavoriteToolBar, @NonNull RelativeLayout rlRemainLayout,
      @NonNull RelativeLayout rlVipRemainingLayout, @NonNull RecyclerView rvCreation,
      @NonNull RecyclerView rvFavorite, @NonNull StatusBarViewStub sbvBatch,
      @NonNull AppCompatTextView tvCreationSelect, @NonNull AppCompatTextView tvFavoriteSeeAll,
      @NonNull AppCompatTextView tvGet, @NonNull AppCompatTextView tvRemain,
      @NonNull AppCompatTextView tvRemainingAccess) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivNoneFavoriteMore = ivNoneFavoriteMore;
    this.ivQuestion = ivQuestion;
    this.ivSetting = ivSetting;
    this.llFavoriteNoneLayout = llFavoriteNoneLayout;
    this.llGet = llGet;
    this.myContentDefault = myContentDefault;
    this.myContentToolbar = myContentToolbar;
    this.myCreationToolBar = myCreationToolBar;
    this.myFavoriteToolBar = myFavoriteToolBar;
    this.rlRemainLayout = rlRemainLayout;
    this.rlVipRemainingLayout = rlVipRemainingLayout;
    this.rvCreation = rvCreation;
    this.rvFavorite = rvFavorite;
    this.sbvBatch = sbvBatch;
    this.tvCreationSelect = tvCreationSelect;
    this.tvFavoriteSeeAll = tvFavoriteSeeAll;
    this.tvGet = tvGet;
    this.tvRemain = tvRemain;
    this.tvRemainingAccess = tvRemainingAccess;
  }

  /**
   * Returns the ConstraintLayout stored at construction, giving the ViewBinding contract a
   * narrower return type than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attachToRoot
    // stays false because with true the inflater would return the parent, and bind would then
    // receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_my_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyContentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // The labeled block gives every failed lookup one exit: break skips the return and lands on
    // the error code below. Lookups run in the listed order, so the first absent id is the one
    // reported. For example, if iv_question and tv_get are both missing, binding stops at
    // iv_question and the message names it, never tv_get.
    missingId: {
      id = R.id.content_layout;
      ConsecutiveScrollerLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_none_favorite_more;
      AppCompatImageView ivNoneFavoriteMore = rootView.findViewById(id);
      if (ivNoneFavoriteMore == null) {
        break missingId;
      }

      id = R.id.iv_question;
      AppCompatImageView ivQuestion = rootView.findViewById(id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_favorite_none_layout;
      LinearLayout llFavoriteNoneLayout = rootView.findViewById(id);
      if (llFavoriteNoneLayout == null) {
        break missingId;
      }

      id = R.id.ll_get;
      LinearLayout llGet = rootView.findViewById(id);
      if (llGet == null) {
        break missingId;
      }

      id = R.id.my_content_default;
      // Fetched as an untyped View because it is needed only as the argument to
      // LayoutMyContentDefaultBinding.bind on the next line; the object that call returns is what
      // the new binding stores.
      View myContentDefault = rootView.findViewById(id);
      if (myContentDefault == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces ahead of
      // any check for a later id such as my_content_toolbar.
      LayoutMyContentDefaultBinding binding_myContentDefault = LayoutMyContentDefaultBinding.bind(myContentDefault);

      id = R.id.my_content_toolbar;
      Toolbar myContentToolbar = rootView.findViewById(id);
      if (myContentToolbar == null) {
        break missingId;
      }

      id = R.id.my_creation_tool_bar;
      Toolbar myCreationToolBar = rootView.findViewById(id);
      if (myCreationToolBar == null) {
        break missingId;
      }

      id = R.id.my_favorite_tool_bar;
      Toolbar myFavoriteToolBar = rootView.findViewById(id);
      if (myFavoriteToolBar == null) {
        break missingId;
      }

      id = R.id.rl_remain_layout;
      RelativeLayout rlRemainLayout = rootView.findViewById(id);
      if (rlRemainLayout == null) {
        break missingId;
      }

      id = R.id.rl_vip_remaining_layout;
      RelativeLayout rlVipRemainingLayout = rootView.findViewById(id);
      if (rlVipRemainingLayout == null) {
        break missingId;
      }

      id = R.id.rv_creation;
      RecyclerView rvCreation = rootView.findViewById(id);
      if (rvCreation == null) {
        break missingId;
      }

      id = R.id.rv_favorite;
      RecyclerView rvFavorite = rootView.findViewById(id);
      if (rvFavorite == null) {
        break missingId;
      }

      id = R.id.sbv_batch;
      StatusBarViewStub sbvBatch = rootView.findViewById(id);
      if (sbvBatch == null) {
        break missingId;
      }

      id = R.id.tv_creation_select;
      AppCompatTextView tvCreationSelect = rootView.findViewById(id);
      if (tvCreationSelect == null) {
        break missingId;
      }

      id = R.id.tv_favorite_see_all;
      AppCompatTextView tvFavoriteSeeAll = rootView.findViewById(id);
      if (tvFavoriteSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_get;
      AppCompatTextView tvGet = rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_remain;
      AppCompatTextView tvRemain = rootView.findViewById(id);
      if (tvRemain == null) {
        break missingId;
      }

      id = R.id.tv_remaining_access;
      AppCompatTextView tvRemainingAccess = rootView.findViewById(id);
      if (tvRemainingAccess == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException here,
      // after every id check has already passed.
      return new FragmentMyContentBinding((ConstraintLayout) rootView, contentLayout,
          ivNoneFavoriteMore, ivQuestion, ivSetting, llFavoriteNoneLayout, llGet,
          binding_myContentDefault, myContentToolbar, myCreationToolBar, myFavoriteToolBar,
          rlRemainLayout, rlVipRemainingLayout, rvCreation, rvFavorite, sbvBatch, tvCreationSelect,
          tvFavoriteSeeAll, tvGet, tvRemain, tvRemainingAccess);
    }
    // Reached only through a break, so id holds the lookup that just failed; getResourceName turns
    // that number into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException whose message ends with that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
