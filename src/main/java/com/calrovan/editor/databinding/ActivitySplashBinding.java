/*
 * Binds the splash screen's layout to typed fields. inflate builds the tree from
 * R.layout.activity_splash, and bind finds three child views by ID. bind then passes those views,
 * with the root cast to FrameLayout, to the constructor. If any view is missing, bind throws
 * instead of returning.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calrovan.editor.R;

public final class ActivitySplashBinding implements ViewBinding {

    /**
     * The root and flSplashAd are both FrameLayout, so only the ID lookup in bind tells them
     * apart.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout flSplashAd;

    @NonNull
    public final LottieAnimationView lottieSplash;

    @NonNull
    public final ProgressBar pbSplashProgress;

    public ActivitySplashBinding(
        @NonNull FrameLayout rootView,
        @NonNull FrameLayout flSplashAd,
        @NonNull LottieAnimationView lottieSplash,
        @NonNull ProgressBar pbSplashProgress
    ) {
        this.rootView = rootView;
        this.flSplashAd = flSplashAd;
        this.lottieSplash = lottieSplash;
        this.pbSplashProgress = pbSplashProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params because attachToRoot is false. Adding the root to
        // the parent happens below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its ID in "id"
        int id;
        missingId: {
            // Lookups run in order and stop at the first null. If fl_splash_ad is missing, the
            // other two are never looked up.
            id = R.id.fl_splash_ad;
            FrameLayout flSplashAd = rootView.findViewById(id);
            if (flSplashAd == null) {
                break missingId;
            }
            id = R.id.lottie_splash;
            LottieAnimationView lottieSplash = rootView.findViewById(id);
            if (lottieSplash == null) {
                break missingId;
            }
            id = R.id.pb_splash_progress;
            ProgressBar pbSplashProgress = rootView.findViewById(id);
            if (pbSplashProgress == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a FrameLayout.
            return new ActivitySplashBinding(
                (FrameLayout) rootView,
                flSplashAd,
                lottieSplash,
                pbSplashProgress
            );
        }
        // This line is reached only through a break, so id holds the first missing view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
