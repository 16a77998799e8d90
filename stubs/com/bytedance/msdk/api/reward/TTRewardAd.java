// Stand-in for Pangle GroMore's reward.TTRewardAd: a placeholder rewarded ad, no network.
package com.bytedance.msdk.api.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;

import standin.PlaceholderAd;

public class TTRewardAd {
    public TTRewardAd(Activity activity, String adUnitId) {
    }

    public void loadRewardAd(AdSlot adSlot, final TTRewardedAdLoadCallback callback) {
        PlaceholderAd.post(() -> {
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    /**
     * Shows the placeholder over the activity: a tap clicks; "Close" counts the video as watched,
     * grants the reward and closes.
     */
    public void showRewardAd(Activity activity, final TTRewardedAdListener listener) {
        boolean shown = PlaceholderAd.showFullScreen(activity, listener::onRewardClick, () -> {
            listener.onVideoComplete();
            listener.onRewardVerify(new RewardItem());
            listener.onRewardedAdClosed();
        });
        if (shown) {
            listener.onRewardedAdShow();
        } else {
            listener.onRewardedAdShowFail(new AdError(0, "no activity to show in"));
        }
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
