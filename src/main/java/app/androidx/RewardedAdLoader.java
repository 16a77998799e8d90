/*
 * Loads a rewarded interstitial through the Google Mobile Ads SDK and passes its load and display
 * events to the AdLoader base through its notify methods. loadAd picks the ad unit id, reports the
 * start and issues an asynchronous load, whose callback wraps the ad in a RewardedAdHolder. The
 * shared fullScreenCallback is attached to each loaded ad and reports impression, click, dismissal
 * and show failure back through this loader.
 */
package app.androidx;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import org.jetbrains.annotations.NotNull;

public class RewardedAdLoader extends AdLoader<AdLoadParams> {

    public RewardedAdLoader(Context context) {
        super(context);
    }

    @Override
    public void loadAd() {
        String adId;
        // In debug config, a fixed ad unit id replaces getAdId().
        if (getConfig().isDebug()) {
            adId = "ca-app-pub-3940256099942544/5224354917";
        } else {
            adId = getAdId();
        }
        CommerceLogger.debug("AdmobRewardedVideoLoader#onLoadAd()  adId=" + adId);
        // TextUtils.isEmpty is true for both a null and an empty id. The failure is reported
        // before notifyLoadStart, so listeners get no start event in this case.
        if (TextUtils.isEmpty(adId)) {
            notifyLoadFailed("null ad id");
            return;
        }
        notifyLoadStart();
        RewardedInterstitialAd.load(getContext(), adId, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NotNull @NonNull RewardedInterstitialAd rewardedInterstitialAd) {
                super.onAdLoaded(rewardedInterstitialAd);
                CommerceLogger.debug("AdmobRewardedVideoLoader#onAdLoaded()" + rewardedInterstitialAd);
                // The callback is attached before setAd and notifyLoaded, so the ad already
                // reports display events when the load is announced.
                rewardedInterstitialAd.setFullScreenContentCallback(fullScreenCallback);
                setAd(new RewardedAdHolder(RewardedAdLoader.this, rewardedInterstitialAd));
                notifyLoaded();
            }

            @Override
            public void onAdFailedToLoad(@NotNull @NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                CommerceLogger.debug("AdmobRewardedVideoLoader#onAdFailedToLoad()" + loadAdError);
                // Load errors go down the same notifyLoadFailed path as an empty id, carrying the
                // SDK's message.
                notifyLoadFailed(loadAdError.getMessage());
            }
        });
    }

    /**
     * A single instance serves every ad this loader loads.
     */
    public final FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            CommerceLogger.debug("AdmobRewardedVideoLoader#onAdShowedFullScreenContent()");
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NotNull @NonNull AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            CommerceLogger.debug("AdmobRewardedVideoLoader#onAdFailedToShowFullScreenContent()");
            // A show failure is reported through notifyLoadFailed, just like a load failure.
            notifyLoadFailed(adError.getMessage());
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            CommerceLogger.debug("AdmobRewardedVideoLoader#onAdImpression()");
            // Impression and click both pass the same fixed arguments to the base notifiers.
            notifyShown("-3", 2);
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            CommerceLogger.debug("AdmobRewardedVideoLoader#onAdClicked()");
            notifyClicked("-3", 2);
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            CommerceLogger.debug("AdmobRewardedVideoLoader#onAdDismissedFullScreenContent()");
            notifyDismissed();
        }
    };
}
