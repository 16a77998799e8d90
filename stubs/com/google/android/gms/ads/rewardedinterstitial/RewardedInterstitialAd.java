// Stand-in for Google Mobile Ads' rewardedinterstitial.RewardedInterstitialAd: loads a plain placeholder, no network.
package com.google.android.gms.ads.rewardedinterstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import standin.PlaceholderAd;

public class RewardedInterstitialAd {
    /**
     * Stored but never invoked: this stub has no show method, unlike the real ad.
     */
    private FullScreenContentCallback fullScreenContentCallback;

    RewardedInterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            final RewardedInterstitialAdLoadCallback loadCallback) {
        PlaceholderAd.post(() -> loadCallback.onAdLoaded(new RewardedInterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }
}
