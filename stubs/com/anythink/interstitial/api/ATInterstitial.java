// Stand-in for TopOn's com.anythink.interstitial.api.ATInterstitial: "loads" a placeholder ad, no network.
package com.anythink.interstitial.api;

import android.content.Context;

import standin.PlaceholderAd;

public class ATInterstitial {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Always reports loaded, never fails; TopOn loads over the network.
     */
    public void load() {
        final ATInterstitialListener target = listener;
        if (target != null) {
            PlaceholderAd.post(target::onInterstitialAdLoaded);
        }
    }
}
