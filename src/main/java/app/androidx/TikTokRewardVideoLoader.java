/*
 * Loads and shows a rewarded video through the mediation SDK and turns its callbacks into AdLoader
 * notifications. loadAd checks the config and ad id, then needs an Activity. It uses the config
 * context if it is one, and otherwise passes interstitialListener to the proxy activity. The
 * listener creates the TTRewardAd, sets it as the current ad and requests it with this object as
 * the callback. The show, click and reward callbacks read network ids from the ad in adHolder when
 * it is a RewardAdWrapper, or report "-1" and -1.
 */
package app.androidx;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;
import com.bytedance.sdk.openadsdk.activity.base.InterstitialProxyActivity;

/**
 * Tiktok激励视频广告
 */
public class TikTokRewardVideoLoader extends AdLoader<AdLoadParams> implements TTRewardedAdLoadCallback, TTRewardedAdListener {

    /**
     * Runs with the Activity the ad is created against. A null Activity fails the load before
     * notifyLoadStart is sent.
     */
    public InterstitialProxyActivity.AssistInterstitialProxyActivityListener interstitialListener = new InterstitialProxyActivity.AssistInterstitialProxyActivityListener() {
        @Override
        public void onAssistInterstitialProxyActivityLoaded(Activity activity) {
            if (activity == null) {
                CommerceLogger.debug(String.format("TikTokRewardVideoLoader#onRewardVideoLoadFail null context"));
                notifyLoadFailed("context not found");
                return;
            }
            notifyLoadStart();
            CommerceLogger.debug(String.format("TikTokRewardVideoLoader#load view size:{%1$s,%2$s}",getConfig().getViewSize().x, getConfig().getViewSize().y));


            // 设置广告位id
            TTRewardAd rewardAd = new TTRewardAd(activity, getConfig().getAdUnitId());

            // The ad is set before loadRewardAd is issued, so it is in place before any load
            // callback of this loader can run.
            setAd(new RewardAdWrapper(rewardAd, TikTokRewardVideoLoader.this));

            // Requests one ad sized from the config view size, with a reward of one unit named
            // "reward", and makes this loader the callback for the load.
            rewardAd.loadRewardAd(new AdSlot.Builder().setSupportDeepLink(true).setAdCount(1)

                    .setDownloadType(getConfig().getDownloadType())
                    .setAdStyleType(2)
                    .setRewardName("reward") //奖励的名称
                    .setRewardAmount(1)  //奖励的数量
                    .setSupportDeepLink(true)
                    .setImageAdSize(getConfig().getViewSize().x, getConfig().getViewSize().y)
                    .setOrientation(1)
                    .build(), TikTokRewardVideoLoader.this);
        }
    };

    public TikTokRewardVideoLoader(Context context) {
        super(context);
    }




    @Override
    public void onRewardVerify(RewardItem rewardItem) {
        CommerceLogger.debug("TikTokRewardVideoLoader#onRewardVerify");
        // The network ids come from the wrapped TTRewardAd. For any other ad type, "-1" and -1 are
        // reported instead, and the reward notification is sent in either case.
        if (adHolder.getAd() instanceof RewardAdWrapper) {
            AdReporter.init();
            reportAdNetwork(((RewardAdWrapper) adHolder.getAd()).getRewardAd().getAdNetworkRitId(), ((RewardAdWrapper) adHolder.getAd()).getRewardAd().getAdNetworkPlatformId());
        } else {
            reportAdNetwork("-1", -1);
        }
        notifyRewarded();
    }

    @Override
    public void onRewardVideoAdLoad() {
        CommerceLogger.debug("TikTokRewardVideoLoader#onRewardVideoAdLoad");
    }

    @Override
    public void onRewardVideoCached() {
        CommerceLogger.debug("TikTokRewardVideoLoader#onRewardVideoCached");
        // notifyLoaded is sent only after the video is cached.
        notifyLoaded();
    }

    @Override
    public void onRewardVideoLoadFail(AdError adError) {
        CommerceLogger.debug(Strings.builder("TikTokRewardVideoLoader#onRewardVideoLoadFail() errorCode=")
                .append(adError.code)
                .append(", errorMsg: ")
                .append(adError.message).toString());
        notifyLoadFailed(adError.message);
    }

    @Override
    public void onRewardedAdClosed() {
        notifyDismissed();
    }

    @Override
    public void onRewardedAdShow() {
        if (adHolder.getAd() instanceof RewardAdWrapper) {
            AdReporter.init();
            notifyShown(((RewardAdWrapper) adHolder.getAd()).getRewardAd().getAdNetworkRitId(), ((RewardAdWrapper) adHolder.getAd()).getRewardAd().getAdNetworkPlatformId());
        } else {
            notifyShown("-1", -1);
        }
    }

    /**
     * A show failure reaches listeners as a dismissal, not as an error.
     */
    @Override
    public void onRewardedAdShowFail(AdError adError) {
        CommerceLogger.debug(String.format("TikTokRewardVideoLoader#onRewardedAdShowFail() code:%1$d message:%2$s", adError.code, adError.message));
        notifyDismissed();
    }

    @Override
    public void onSkippedVideo() {
        CommerceLogger.debug("TikTokRewardVideoLoader#onSkippedVideo");
        // Skipping and finishing both end in notifyEnded, so listeners cannot tell them apart.
        notifyEnded();
    }

    @Override
    public void onVideoComplete() {
        CommerceLogger.debug("TikTokRewardVideoLoader#onVideoComplete()");
        notifyEnded();
    }

    @Override
    public void onVideoError() {
        CommerceLogger.error("TikTokRewardVideoLoader#onVideoError()");
        // Playback errors are logged and then treated as a dismissal.
        notifyDismissed();
    }

    @Override
    public void loadAd() {
        final AdLoadParams params = getConfig();
        final String adId = getAdId();
        // A missing config or an empty ad id ends the load at once with notifyLoadFailed.
        if (params == null || TextUtils.isEmpty(adId)) {
            notifyLoadFailed("null ad id");
            return;
        }
        Context context = params.getContext();
        // An Activity context is used directly. Any other context is passed, with
        // interstitialListener, to InterstitialProxyActivity.start.
        if (context instanceof Activity) {
            interstitialListener.onAssistInterstitialProxyActivityLoaded((Activity) context);
        } else {
            InterstitialProxyActivity.start(context, interstitialListener);

        }
    }

    @Override
    public void onRewardClick() {
        // This uses the same id lookup and fallback as onRewardedAdShow, here feeding
        // notifyClicked.
        if (adHolder.getAd() instanceof RewardAdWrapper) {
            AdReporter.init();
            notifyClicked(((RewardAdWrapper) adHolder.getAd()).getRewardAd().getAdNetworkRitId(), ((RewardAdWrapper) adHolder.getAd()).getRewardAd().getAdNetworkPlatformId());
        } else {
            notifyClicked("-1", -1);
        }
    }
}
