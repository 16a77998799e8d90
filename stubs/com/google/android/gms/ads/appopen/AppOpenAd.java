// Stand-in for Google Mobile Ads' AppOpenAd (com.google.android.gms.ads.appopen): loads a plain placeholder, no network.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import standin.PlaceholderAd;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private FullScreenContentCallback fullScreenContentCallback;

    AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            final AppOpenAdLoadCallback loadCallback) {
        // Always succeeds with no network request; the real SDK fetches the ad and can call
        // onAdFailedToLoad.
        PlaceholderAd.post(() -> loadCallback.onAdLoaded(new AppOpenAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /** Shows the placeholder over the activity; a tap clicks, "Close" dismisses. */
    public void show(Activity activity) {
        final FullScreenContentCallback callback = fullScreenContentCallback;
        boolean shown = PlaceholderAd.showFullScreen(activity,
                () -> {
                    if (callback != null) {
                        callback.onAdClicked();
                    }
                },
                () -> {
                    if (callback != null) {
                        callback.onAdDismissedFullScreenContent();
                    }
                });
        if (callback == null) {
            return;
        }
        if (shown) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        } else {
            callback.onAdFailedToShowFullScreenContent(new AdError(0, "no activity to show in"));
        }
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
