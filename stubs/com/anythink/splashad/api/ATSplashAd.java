// Stand-in for TopOn's com.anythink.splashad.api.ATSplashAd: a placeholder splash, shown for 3 s, no network.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;

import standin.PlaceholderAd;

public class ATSplashAd {
    private static final long SHOW_MILLIS = 3000L;

    private final ATSplashAdListener listener;
    private final ATAdInfo adInfo;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.listener = listener;
        this.adInfo = new ATAdInfo(placementId);
    }

    public void loadAd() {
        // Always succeeds without timeout; TopOn's load can fail or time out via onNoAdError or
        // onAdLoadTimeout.
        PlaceholderAd.post(() -> listener.onAdLoaded(false));
    }

    /** Puts the placeholder in the container; a tap clicks; it goes away after 3 s. */
    public void show(Activity activity, final ViewGroup container) {
        if (container == null) {
            return;
        }
        final View ad = PlaceholderAd.view(activity, () -> listener.onAdClick(adInfo));
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow(adInfo);
        PlaceholderAd.postDelayed(() -> {
            container.removeView(ad);
            listener.onAdDismiss(adInfo, new ATSplashAdExtraInfo());
        }, SHOW_MILLIS);
    }
}
