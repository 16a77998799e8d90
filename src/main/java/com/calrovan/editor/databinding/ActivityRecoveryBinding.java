/*
 * Binds the activity_recovery layout, including two included sub-layouts that get their own
 * binding objects: the portrait title and the error layout. bind resolves each child in a fixed
 * order and wraps an include as soon as its root view is found. It builds the holder only when
 * every lookup succeeds. The inflate methods just create the view tree and delegate to bind.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;
import com.calrovan.editor.ui.recovery.view.RecoveryImageLayout;
import com.calrovan.editor.widget.StatusBarViewStub;

public final class ActivityRecoveryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout flAd;
    /**
     * A RecoveryImageLayout. The view under fl_recovery_img must be of that class, or the
     * assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final RecoveryImageLayout flRecoveryImg;
    @NonNull
    public final ViewPortraitTitleBinding layoutPortrait;
    /**
     * Binding for the included error layout, made by LayoutMainErrorBinding.bind from the view
     * found under recovery_error.
     */
    @NonNull
    public final LayoutMainErrorBinding recoveryError;
    @NonNull
    public final StatusBarViewStub status;
    @NonNull
    public final AppCompatTextView tvExpandPro;

    /**
     * Stores the arguments without checks; bind is what ensures none is null.
     */
    public ActivityRecoveryBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout flAd,
            @NonNull RecoveryImageLayout flRecoveryImg, @NonNull ViewPortraitTitleBinding layoutPortrait,
            @NonNull LayoutMainErrorBinding recoveryError, @NonNull StatusBarViewStub status,
            @NonNull AppCompatTextView tvExpandPro) {
        this.rootView = root;
        this.flAd = flAd;
        this.flRecoveryImg = flRecoveryImg;
        this.layoutPortrait = layoutPortrait;
        this.recoveryError = recoveryError;
        this.status = status;
        this.tvExpandPro = tvExpandPro;
    }

    @NonNull
    public static ActivityRecoveryBinding bind(@NonNull View rootView) {
        // i is set before each lookup so the throw can name the missing view. For example, if
        // recovery_error is not found, i holds R.id.recovery_error for the message. The portrait
        // binding created just before is then discarded.
        int i = R.id.fl_ad;
        FrameLayout flAd = rootView.findViewById(R.id.fl_ad);
        if (flAd != null) {
            i = R.id.fl_recovery_img;
            RecoveryImageLayout flRecoveryImg = rootView.findViewById(R.id.fl_recovery_img);
            if (flRecoveryImg != null) {
                i = R.id.layout_portrait;
                View layoutPortraitView = rootView.findViewById(R.id.layout_portrait);
                if (layoutPortraitView != null) {
                    // Bound before the remaining lookups, so the include's own children are
                    // resolved even if a later top-level view turns out to be missing.
                    ViewPortraitTitleBinding layoutPortrait = ViewPortraitTitleBinding.bind(layoutPortraitView);
                    i = R.id.recovery_error;
                    View recoveryErrorView = rootView.findViewById(R.id.recovery_error);
                    if (recoveryErrorView != null) {
                        // Same pattern as the portrait include: the raw view is found here, and
                        // its children are resolved by LayoutMainErrorBinding.bind.
                        LayoutMainErrorBinding recoveryError = LayoutMainErrorBinding.bind(recoveryErrorView);
                        i = R.id.status;
                        StatusBarViewStub status = rootView.findViewById(R.id.status);
                        if (status != null) {
                            i = R.id.tv_expand_pro;
                            AppCompatTextView tvExpandPro = rootView.findViewById(R.id.tv_expand_pro);
                            if (tvExpandPro != null) {
                                // The root must be a ConstraintLayout, or this cast throws
                                // ClassCastException after all the lookups have passed.
                                return new ActivityRecoveryBinding((ConstraintLayout) rootView, flAd, flRecoveryImg,
                                        layoutPortrait, recoveryError, status, tvExpandPro);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message carries the full resource name
        // held in i.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityRecoveryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent, so no parent LayoutParams and no attachment.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityRecoveryBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for LayoutParams. attachToRoot false makes inflate return the
        // inflated root that bind expects.
        View inflate = layoutInflater.inflate(R.layout.activity_recovery, viewGroup, false);
        // Needs a non-null viewGroup whenever attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
