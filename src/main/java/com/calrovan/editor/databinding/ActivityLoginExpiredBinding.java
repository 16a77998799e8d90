/*
 * Binds the activity_login_expired layout. The inflate methods create the view tree and pass its
 * root to bind, which resolves four text views by ID and builds an unchanging holder, or throws if
 * one of them is missing. The root itself also fills rootLayout, so those two fields refer to the
 * same ConstraintLayout.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class ActivityLoginExpiredBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Same object as rootView: bind fills it from the cast root, not from a findViewById lookup.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView tvExpiredContent;
    @NonNull
    public final AppCompatTextView tvExpiredTitle;
    @NonNull
    public final AppCompatTextView tvReloginCancel;
    @NonNull
    public final AppCompatTextView tvReloginConfirm;

    /**
     * Stores the arguments without checking them; bind is the path that ensures each one is
     * non-null.
     */
    public ActivityLoginExpiredBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView tvExpiredContent, @NonNull AppCompatTextView tvExpiredTitle,
            @NonNull AppCompatTextView tvReloginCancel, @NonNull AppCompatTextView tvReloginConfirm) {
        this.rootView = root;
        this.rootLayout = rootLayout;
        this.tvExpiredContent = tvExpiredContent;
        this.tvExpiredTitle = tvExpiredTitle;
        this.tvReloginCancel = tvReloginCancel;
        this.tvReloginConfirm = tvReloginConfirm;
    }

    @NonNull
    public static ActivityLoginExpiredBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when every child is present.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // i tracks the ID currently searched for. If tv_expired_title is missing, i equals
        // R.id.tv_expired_title when the throw runs, and the message names that view.
        int i = R.id.tv_expired_content;
        AppCompatTextView tvExpiredContent = rootView.findViewById(R.id.tv_expired_content);
        if (tvExpiredContent != null) {
            i = R.id.tv_expired_title;
            AppCompatTextView tvExpiredTitle = rootView.findViewById(R.id.tv_expired_title);
            if (tvExpiredTitle != null) {
                i = R.id.tv_relogin_cancel;
                AppCompatTextView tvReloginCancel = rootView.findViewById(R.id.tv_relogin_cancel);
                if (tvReloginCancel != null) {
                    i = R.id.tv_relogin_confirm;
                    AppCompatTextView tvReloginConfirm = rootView.findViewById(R.id.tv_relogin_confirm);
                    if (tvReloginConfirm != null) {
                        // The root was already cast above; passing it twice fills both rootView
                        // and rootLayout.
                        return new ActivityLoginExpiredBinding((ConstraintLayout) rootView, constraintLayout,
                                tvExpiredContent, tvExpiredTitle, tvReloginCancel, tvReloginConfirm);
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityLoginExpiredBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityLoginExpiredBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the inflater set LayoutParams from the
        // parent while still returning the inflated root for bind. A null viewGroup leaves those
        // LayoutParams unset.
        View inflate = layoutInflater.inflate(R.layout.activity_login_expired, viewGroup, false);
        // Requires a non-null viewGroup whenever attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
