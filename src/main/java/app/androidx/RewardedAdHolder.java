package app.androidx;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

/** A loaded AdMob rewarded ad together with the loader that reports its events. */
public class RewardedAdHolder {
    public final AdLoader<?> loader;
    public final RewardedInterstitialAd ad;

    public RewardedAdHolder(AdLoader<?> loader, RewardedInterstitialAd ad) {
        this.loader = loader;
        this.ad = ad;
    }
}
