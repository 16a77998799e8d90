/*
 * Wraps the activity_subscription_retain_proxy layout, whose root is a FrameLayout and which
 * exposes no child views. bind only casts the root, and both inflate methods create the view and
 * delegate to it.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class ActivitySubscriptionRetainProxyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public ActivitySubscriptionRetainProxyBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ActivitySubscriptionRetainProxyBinding bind(@NonNull View rootView) {
        // Null is rejected with a NullPointerException whose message is rootView. A non-null root
        // that is not a FrameLayout fails the cast with ClassCastException.
        if (rootView != null) {
            return new ActivitySubscriptionRetainProxyBinding((FrameLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ActivitySubscriptionRetainProxyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySubscriptionRetainProxyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies LayoutParams only. Attaching, when asked for, is done by addView
        // below, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_subscription_retain_proxy, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
