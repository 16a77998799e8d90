/*
 * Pairs a TTRewardAd with the listener for its reward events. show passes that stored listener to
 * showRewardAd on the given Activity, and destroy releases the ad.
 */
package app.androidx;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;

/**
 * 对激励广告的代理
 *
 */
public class RewardAdWrapper {

    @NonNull
    public TTRewardAd mRewardAd;
    @NonNull
    public TTRewardedAdListener mRewardListener;

    public RewardAdWrapper(@NonNull TTRewardAd rewardAd, @NonNull TTRewardedAdListener rewardListener) {
        mRewardAd = rewardAd;
        mRewardListener = rewardListener;
    }

    public void destroy() {
        mRewardAd.destroy();
    }

    @NonNull
    public TTRewardAd getRewardAd() {
        return mRewardAd;
    }

    /**
     * Uses whatever mRewardListener holds at call time. The field is public, so reassigning it
     * changes the listener for later shows.
     */
    public void show(@NonNull Activity activity) {
        mRewardAd.showRewardAd(activity, mRewardListener);
    }
}
