// Stand-in for Pangle GroMore's fullVideo.TTFullVideoAd: "loads" a placeholder video ad, no network.
package com.bytedance.msdk.api.fullVideo;

import android.app.Activity;

import com.bytedance.msdk.api.AdSlot;

import standin.PlaceholderAd;

public class TTFullVideoAd {
    public TTFullVideoAd(Activity activity, String adUnitId) {
    }

    public void loadFullAd(AdSlot adSlot, final TTFullVideoAdLoadCallback callback) {
        // Always loads and caches, never fails; GroMore loads over the network.
        PlaceholderAd.post(() -> {
            callback.onFullVideoAdLoad();
            callback.onFullVideoCached();
        });
    }

    public String getAdNetworkRitId() {
        return "placeholder";
    }

    public int getAdNetworkPlatformId() {
        return 0;
    }

    public void destroy() {
    }
}
