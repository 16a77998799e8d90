package app.androidx;

import android.app.Activity;
import android.view.View;

import com.anythink.splashad.api.ATSplashAd;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** One loaded ad of an ad slot; the field of its format is set. */
public final class AdObject {
    public final int id;
    public AppOpenAd appOpenAd;
    public ATSplashAd atSplashAd;
    public InterstitialAd interstitialAd;
    public RewardAdWrapper rewardAd;
    public View bannerView;

    public AdObject(int id) {
        this.id = id;
    }

    /** Shows a full-screen ad over the activity; false when this ad is of another format. */
    public boolean show(Activity activity) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            return true;
        }
        if (rewardAd != null) {
            rewardAd.show(activity);
            return true;
        }
        if (appOpenAd != null) {
            appOpenAd.show(activity);
            return true;
        }
        return false;
    }
}
