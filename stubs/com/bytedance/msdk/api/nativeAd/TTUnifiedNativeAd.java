// Stand-in for Pangle GroMore's nativeAd.TTUnifiedNativeAd: "loads" one placeholder ad, no network.
package com.bytedance.msdk.api.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.AdSlot;

import java.util.Collections;

import standin.PlaceholderAd;

public class TTUnifiedNativeAd {
    private final Context context;

    public TTUnifiedNativeAd(Context context, String adUnitId) {
        this.context = context;
    }

    /**
     * Always succeeds without a network request, unlike GroMore, which loads over the network.
     */
    public void loadAd(AdSlot adSlot, final TTNativeAdLoadCallback callback) {
        final TTNativeAd ad = new TTNativeAd(context, adSlot.getAdStyleType() == 1,
                adSlot.getImgAcceptedWidth(), adSlot.getImgAcceptedHeight());
        PlaceholderAd.post(() -> callback.onAdLoaded(Collections.singletonList(ad)));
    }
}
