/*
 * Keeps per-slot state in two maps on a single instance: loading marks a slot whose load is in
 * flight, and ads holds its finished AdObject. load picks the network by slot id, and each SDK
 * listener leads into onLoaded, onFailed, onShown or onDismissed. These update the maps and post
 * the matching EventBus event. Callers take the AdObject from getAd before showing it, because its
 * impression or dismissal clears the slot.
 */
package app.androidx;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.annotation.Nullable;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.banner.TTBannerView;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads and keeps one ad per ad slot (AdIndex) and reports its life on the EventBus as
 * AdSuccessEvent, AdFailedEvent, AdImpressionEvent, AdRewardEvent and AdDismissEvent with the slot's id.
 * A shown ad leaves the slot, so the next load fetches a new one.
 */
public final class AdRequestManager {
    public static final String SPLASH_PLACEMENT_ID = "splash";
    public static final String REWARD_AD_UNIT_ID = "reward";
    public static final String BANNER_AD_UNIT_ID = "banner";

    private static final AdRequestManager INSTANCE = new AdRequestManager();

    /**
     * Main-thread handler that posts the events load would otherwise send at once, so subscribers
     * get them only after load has returned.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Finished ads by slot id. An entry stays until the ad is shown or dismissed, or until a later
     * load of that slot fails.
     */
    private final SparseArray<AdObject> ads = new SparseArray<>();
    /**
     * Slots with a load in flight. A slot is set before the SDK call and cleared in onLoaded or
     * onFailed.
     */
    private final SparseBooleanArray loading = new SparseBooleanArray();

    private AdRequestManager() {
    }

    public static AdRequestManager getInstance() {
        return INSTANCE;
    }

    public boolean hasAd(int index) {
        return ads.get(index) != null;
    }

    @Nullable
    public AdObject getAd(int index) {
        return ads.get(index);
    }

    /**
     * Starts loading the ad of the slot. A slot that holds a loaded ad reports it again; a slot
     * already loading reports when its load ends.
     */
    public void load(Context context, int index) {
        // A ready ad is reported again instead of being reloaded. The event is posted, not sent
        // directly, so the caller gets it after load returns.
        if (hasAd(index)) {
            handler.post(() -> EventBus.getDefault().post(new AdSuccessEvent(index)));
            return;
        }
        // A second call during a load starts nothing. The running load's AdSuccessEvent or
        // AdFailedEvent answers both callers.
        if (loading.get(index)) {
            return;
        }
        loading.put(index, true);
        AdObject ad = new AdObject(index);
        switch (index) {
            case AdIndex.SPLASH:
                loadSplash(context, ad);
                break;
            case AdIndex.REWARD:
                loadReward(context, ad);
                break;
            // The banner view is built at once, but onLoaded is still posted so the success event
            // comes after load returns.
            case AdIndex.BANNER:
                ad.bannerView = new TTBannerView(context, BANNER_AD_UNIT_ID).getBannerView();
                handler.post(() -> onLoaded(ad));
                break;
            // Every other index, such as SAVE, the BACK_* slots or any unknown id, gets an
            // interstitial on the same ad unit.
            default:
                loadInterstitial(context, ad);
                break;
        }
    }

    private void loadSplash(Context context, AdObject ad) {
        // The slot counts as loaded even when onAdLoaded reports isTimeout. A no-fill and a load
        // timeout both fail it.
        ad.atSplashAd = new ATSplashAd(context, SPLASH_PLACEMENT_ID, new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                onLoaded(ad);
            }

            @Override
            public void onNoAdError(AdError adError) {
                onFailed(ad.id);
            }

            @Override
            public void onAdLoadTimeout() {
                onFailed(ad.id);
            }

            @Override
            public void onAdShow(ATAdInfo adInfo) {
                onShown(ad.id);
            }

            @Override
            public void onAdClick(ATAdInfo adInfo) {
            }

            @Override
            public void onAdDismiss(ATAdInfo adInfo, ATSplashAdExtraInfo extraInfo) {
                onDismissed(ad.id);
            }
        });
        ad.atSplashAd.loadAd();
    }

    private void loadInterstitial(Context context, AdObject ad) {
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(AdConstants.AdUnitIds.AD_UNIT_ID_INTERSTITIAL);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                onLoaded(ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                onFailed(ad.id);
            }

            @Override
            public void onAdImpression() {
                onShown(ad.id);
            }

            @Override
            public void onAdClosed() {
                onDismissed(ad.id);
            }
        });
        // Attached before loadAd, so the AdObject that onLoaded stores already holds the
        // interstitial.
        ad.interstitialAd = interstitialAd;
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** The rewarded ad needs an Activity; any other context fails the load. */
    private void loadReward(Context context, AdObject ad) {
        // The failure is posted so it follows load's return, and it clears loading so a later call
        // with an Activity can retry.
        if (!(context instanceof Activity)) {
            handler.post(() -> onFailed(ad.id));
            return;
        }
        TTRewardAd rewardAd = new TTRewardAd((Activity) context, REWARD_AD_UNIT_ID);
        ad.rewardAd = new RewardAdWrapper(rewardAd, new TTRewardedAdListener() {
            @Override
            public void onRewardClick() {
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                EventBus.getDefault().post(new AdRewardEvent(ad.id));
            }

            @Override
            public void onRewardedAdClosed() {
                onDismissed(ad.id);
            }

            @Override
            public void onRewardedAdShow() {
                onShown(ad.id);
            }

            // A failed show and a video error both count as a dismissal, so a screen waiting for
            // AdDismissEvent goes on and the slot is cleared.
            @Override
            public void onRewardedAdShowFail(com.bytedance.msdk.api.AdError adError) {
                onDismissed(ad.id);
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
                onDismissed(ad.id);
            }
        });
        rewardAd.loadRewardAd(new AdSlot.Builder().setAdCount(1).setRewardName("reward").setRewardAmount(1)
                .setOrientation(1).build(), new TTRewardedAdLoadCallback() {
            // Nothing happens on the first load callback. The slot becomes ready only at
            // onRewardVideoCached.
            @Override
            public void onRewardVideoAdLoad() {
            }

            @Override
            public void onRewardVideoCached() {
                onLoaded(ad);
            }

            @Override
            public void onRewardVideoLoadFail(com.bytedance.msdk.api.AdError adError) {
                onFailed(ad.id);
            }
        });
    }

    /**
     * Clearing loading and storing the ad lets the next load of this id take the hasAd path and
     * report it again.
     */
    private void onLoaded(AdObject ad) {
        loading.delete(ad.id);
        ads.put(ad.id, ad);
        EventBus.getDefault().post(new AdSuccessEvent(ad.id));
    }

    /**
     * Also drops any stored ad, so hasAd is false after a failure. For example, a failed
     * interstitial on SAVE leaves neither map holding id 2.
     */
    private void onFailed(int index) {
        loading.delete(index);
        ads.remove(index);
        EventBus.getDefault().post(new AdFailedEvent(index));
    }

    /**
     * Removing the ad on impression makes a later load fetch a new ad. The caller's reference to
     * this AdObject is not affected.
     */
    private void onShown(int index) {
        ads.remove(index);
        EventBus.getDefault().post(new AdImpressionEvent(index));
    }

    /**
     * Removing again after onShown does no harm, because SparseArray.remove ignores an id that is
     * not there.
     */
    private void onDismissed(int index) {
        ads.remove(index);
        EventBus.getDefault().post(new AdDismissEvent(index));
    }
}
