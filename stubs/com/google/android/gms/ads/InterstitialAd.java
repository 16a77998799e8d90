// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads): loads a plain placeholder, no network.
package com.google.android.gms.ads;

import android.content.Context;

import standin.PlaceholderAd;

public final class InterstitialAd {
    private final Context context;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * The unit id is dropped, unlike the real SDK, which uses it to pick the ad.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Always loads with no network request; the real SDK can report onAdFailedToLoad.
     */
    public void loadAd(AdRequest request) {
        PlaceholderAd.post(() -> {
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the placeholder over the activity the ad was made with; a tap clicks, "Close" closes. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        final AdListener listener = adListener;
        boolean shown = PlaceholderAd.showFullScreen(context,
                () -> {
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                },
                () -> {
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                });
        if (shown && listener != null) {
            listener.onAdOpened();
            listener.onAdImpression();
        }
    }
}
