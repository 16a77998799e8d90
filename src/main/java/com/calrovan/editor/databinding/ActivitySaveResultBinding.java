/*
 * Binds the activity_save_result layout, holding sixteen child views plus the root. Both inflate
 * methods build the view tree and pass its root to bind. bind searches for the children one at a
 * time in a fixed order and keeps the ID under search in a local, so a failure can be reported by
 * name. Only when all sixteen are found does it cast the root to ConstraintLayout and call the
 * constructor. The object it returns does not change and simply exposes the views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.calrovan.editor.R;
import com.calrovan.editor.widget.SaveImageBgView;
import com.calrovan.editor.widget.StatusBarViewStub;

public final class ActivitySaveResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clBt;
    @NonNull
    public final FrameLayout flAd;
    @NonNull
    public final FrameLayout flResultLock;
    @NonNull
    public final AppCompatImageView ivHome;
    @NonNull
    public final AppCompatImageView ivPreview;
    /**
     * Typed as ConstraintLayout, so the view under linear_top must be a ConstraintLayout or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout linearTop;
    @NonNull
    public final RecyclerView recyclerRecommend;
    /**
     * A SaveImageBgView. As with every field here, the view found by ID must be of exactly this
     * class or a subclass.
     */
    @NonNull
    public final SaveImageBgView saveImageBg;
    /**
     * Found under the ID status_bar. The hair and recovery bindings in this package look up their
     * stub under status instead.
     */
    @NonNull
    public final StatusBarViewStub statusBar;
    /**
     * MaterialToolbar from the Material Components library, found under tool_bar.
     */
    @NonNull
    public final MaterialToolbar toolBar;
    @NonNull
    public final AppCompatTextView tvBackMain;
    @NonNull
    public final AppCompatTextView tvEditAgain;
    @NonNull
    public final AppCompatTextView tvFaceFail;
    @NonNull
    public final AppCompatTextView tvRecommend;
    @NonNull
    public final AppCompatTextView tvSaveSuc;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The argument order must match the order in which bind passes the views. Many arguments share
     * a type: six AppCompatTextView, and two each of FrameLayout, AppCompatImageView and
     * ConstraintLayout besides the root. Swapping two of the same type still compiles but stores
     * the wrong view in a field. No argument is checked here; bind ensures none is null.
     */
    public ActivitySaveResultBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clBt,
            @NonNull FrameLayout flAd, @NonNull FrameLayout flResultLock, @NonNull AppCompatImageView ivHome,
            @NonNull AppCompatImageView ivPreview, @NonNull ConstraintLayout linearTop,
            @NonNull RecyclerView recyclerRecommend, @NonNull SaveImageBgView saveImageBg,
            @NonNull StatusBarViewStub statusBar, @NonNull MaterialToolbar toolBar,
            @NonNull AppCompatTextView tvBackMain, @NonNull AppCompatTextView tvEditAgain,
            @NonNull AppCompatTextView tvFaceFail, @NonNull AppCompatTextView tvRecommend,
            @NonNull AppCompatTextView tvSaveSuc, @NonNull AppCompatTextView tvTitle) {
        this.rootView = root;
        this.clBt = clBt;
        this.flAd = flAd;
        this.flResultLock = flResultLock;
        this.ivHome = ivHome;
        this.ivPreview = ivPreview;
        this.linearTop = linearTop;
        this.recyclerRecommend = recyclerRecommend;
        this.saveImageBg = saveImageBg;
        this.statusBar = statusBar;
        this.toolBar = toolBar;
        this.tvBackMain = tvBackMain;
        this.tvEditAgain = tvEditAgain;
        this.tvFaceFail = tvFaceFail;
        this.tvRecommend = tvRecommend;
        this.tvSaveSuc = tvSaveSuc;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivitySaveResultBinding bind(@NonNull View rootView) {
        // i always names the view being searched for. For example, if every view up to tool_bar is
        // found but tv_back_main is missing, i is R.id.tv_back_main at the throw and the message
        // ends in id/tv_back_main. The five text views after it are never looked up.
        int i = R.id.cl_bt;
        ConstraintLayout clBt = rootView.findViewById(R.id.cl_bt);
        if (clBt != null) {
            i = R.id.fl_ad;
            FrameLayout flAd = rootView.findViewById(R.id.fl_ad);
            if (flAd != null) {
                i = R.id.fl_result_lock;
                FrameLayout flResultLock = rootView.findViewById(R.id.fl_result_lock);
                if (flResultLock != null) {
                    i = R.id.iv_home;
                    AppCompatImageView ivHome = rootView.findViewById(R.id.iv_home);
                    if (ivHome != null) {
                        i = R.id.iv_preview;
                        AppCompatImageView ivPreview = rootView.findViewById(R.id.iv_preview);
                        if (ivPreview != null) {
                            i = R.id.linear_top;
                            ConstraintLayout linearTop = rootView.findViewById(R.id.linear_top);
                            if (linearTop != null) {
                                i = R.id.recycler_recommend;
                                RecyclerView recyclerRecommend = rootView.findViewById(R.id.recycler_recommend);
                                if (recyclerRecommend != null) {
                                    i = R.id.save_image_bg;
                                    // The assignment to SaveImageBgView is a checked cast, so a
                                    // view of another class under save_image_bg throws
                                    // ClassCastException here rather than returning null.
                                    SaveImageBgView saveImageBg = rootView.findViewById(R.id.save_image_bg);
                                    if (saveImageBg != null) {
                                        i = R.id.status_bar;
                                        StatusBarViewStub statusBar = rootView.findViewById(R.id.status_bar);
                                        if (statusBar != null) {
                                            i = R.id.tool_bar;
                                            // The same checked cast applies to MaterialToolbar.
                                            MaterialToolbar toolBar = rootView.findViewById(R.id.tool_bar);
                                            if (toolBar != null) {
                                                i = R.id.tv_back_main;
                                                AppCompatTextView tvBackMain = rootView.findViewById(R.id.tv_back_main);
                                                if (tvBackMain != null) {
                                                    i = R.id.tv_edit_again;
                                                    AppCompatTextView tvEditAgain = rootView.findViewById(R.id.tv_edit_again);
                                                    if (tvEditAgain != null) {
                                                        i = R.id.tv_face_fail;
                                                        AppCompatTextView tvFaceFail = rootView.findViewById(R.id.tv_face_fail);
                                                        if (tvFaceFail != null) {
                                                            i = R.id.tv_recommend;
                                                            AppCompatTextView tvRecommend = rootView.findViewById(R.id.tv_recommend);
                                                            if (tvRecommend != null) {
                                                                i = R.id.tv_save_suc;
                                                                AppCompatTextView tvSaveSuc = rootView.findViewById(R.id.tv_save_suc);
                                                                if (tvSaveSuc != null) {
                                                                    i = R.id.tv_title;
                                                                    AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
                                                                    if (tvTitle != null) {
                                                                        // Runs only after all sixteen lookups succeed. The
                                                                        // root is then cast, and a non-ConstraintLayout root
                                                                        // throws ClassCastException here.
                                                                        return new ActivitySaveResultBinding(
                                                                                (ConstraintLayout) rootView, clBt, flAd,
                                                                                flResultLock, ivHome, ivPreview, linearTop,
                                                                                recyclerRecommend, saveImageBg, statusBar,
                                                                                toolBar, tvBackMain, tvEditAgain,
                                                                                tvFaceFail, tvRecommend, tvSaveSuc, tvTitle);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the sixteen lookups returned null. getResourceName turns the int in
        // i into package:id/entry form for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivitySaveResultBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent: no parent LayoutParams and no attachment.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySaveResultBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only to build LayoutParams for the root. attachToRoot false makes
        // the call return the inflated root, which bind requires, rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.activity_save_result, viewGroup, false);
        // viewGroup must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
