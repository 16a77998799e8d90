/*
 * Binds the activity_push_setting layout. It holds a title area with a back button, a status bar
 * stub, a switch from the SwitchButton library and a text view inside a ConstraintLayout. Both
 * inflate methods pass the inflated root to bind, which looks up six children by ID in a fixed
 * order. It then either builds the holder or throws, naming the first missing child. The
 * constructor sets every field once, and each field is final.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.calrovan.editor.R;
import com.calrovan.editor.widget.StatusBarViewStub;

public final class ActivityPushSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout cslPush;
    @NonNull
    public final FrameLayout flPushTitle;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final StatusBarViewStub sbvPushSetting;
    /**
     * The lookup result is assigned to this SwitchButton type. If the view under
     * switch_setting_push is of any other class, the assignment in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final SwitchButton switchSettingPush;
    @NonNull
    public final TextView tvSettingPushClose;

    /**
     * Stores the arguments unchecked; only bind guarantees they are non-null.
     */
    public ActivityPushSettingBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout cslPush,
            @NonNull FrameLayout flPushTitle, @NonNull AppCompatImageView ivBack,
            @NonNull StatusBarViewStub sbvPushSetting, @NonNull SwitchButton switchSettingPush,
            @NonNull TextView tvSettingPushClose) {
        this.rootView = root;
        this.cslPush = cslPush;
        this.flPushTitle = flPushTitle;
        this.ivBack = ivBack;
        this.sbvPushSetting = sbvPushSetting;
        this.switchSettingPush = switchSettingPush;
        this.tvSettingPushClose = tvSettingPushClose;
    }

    @NonNull
    public static ActivityPushSettingBinding bind(@NonNull View rootView) {
        // Lookups run in this order: csl_push, fl_push_title, iv_back, sbv_push_setting,
        // switch_setting_push, tv_setting_push_close. i is updated before each one. So if, for
        // example, iv_back is absent, the exception reports id/iv_back and the three later views
        // are never searched.
        int i = R.id.csl_push;
        ConstraintLayout cslPush = rootView.findViewById(R.id.csl_push);
        if (cslPush != null) {
            i = R.id.fl_push_title;
            FrameLayout flPushTitle = rootView.findViewById(R.id.fl_push_title);
            if (flPushTitle != null) {
                i = R.id.iv_back;
                AppCompatImageView ivBack = rootView.findViewById(R.id.iv_back);
                if (ivBack != null) {
                    i = R.id.sbv_push_setting;
                    StatusBarViewStub sbvPushSetting = rootView.findViewById(R.id.sbv_push_setting);
                    if (sbvPushSetting != null) {
                        i = R.id.switch_setting_push;
                        SwitchButton switchSettingPush = rootView.findViewById(R.id.switch_setting_push);
                        if (switchSettingPush != null) {
                            i = R.id.tv_setting_push_close;
                            TextView tvSettingPushClose = rootView.findViewById(R.id.tv_setting_push_close);
                            if (tvSettingPushClose != null) {
                                // The root must be a ConstraintLayout or this cast throws
                                // ClassCastException.
                                return new ActivityPushSettingBinding((ConstraintLayout) rootView, cslPush, flPushTitle,
                                        ivBack, sbvPushSetting, switchSettingPush, tvSettingPushClose);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of i identifies which one.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent, so the root is returned without parent LayoutParams and without being
        // attached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies LayoutParams only. attachToRoot is false so that the inflated root,
        // not the parent, is returned and passed to bind.
        View inflate = layoutInflater.inflate(R.layout.activity_push_setting, viewGroup, false);
        // viewGroup must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
