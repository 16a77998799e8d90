/*
 * Loads an app-open ad through the Google Mobile Ads SDK and reports each stage to the notify
 * methods inherited from AdLoader. loadAd picks the ad unit id, fails at once when it is empty,
 * and otherwise signals a load start and hands loadCallback to AppOpenAd.load. When the load
 * succeeds, loadCallback attaches contentCallback to the ad, stores the ad with setAd, then
 * signals it loaded. contentCallback then passes click, show and dismiss events on, and a failure
 * to show is reported through the load-failed path.
 */
package app.androidx;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import org.jetbrains.annotations.NotNull;

public class AdmobSplashLoader extends AdLoader<AdLoadParams> {

    /**
     * This callback is attached to an ad only in onAdLoaded, so its events arrive only for ads
     * that came back through loadCallback.
     */
    public final FullScreenContentCallback contentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdClicked() {
            CommerceLogger.debug("AdmobSplashLoader#onAdClicked()");
            // The click and shown notifications pass the same fixed pair of arguments.
            notifyClicked("-3", 2);
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            CommerceLogger.debug("AdmobSplashLoader#onAdDismissedFullScreenContent()");
            notifyDismissed();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            CommerceLogger.debug("AdmobSplashLoader#onAdFailedToShowFullScreenContent() " + adError.getCode() + " " + adError.getMessage());
            // Only the SDK message is passed on; the error code is logged but not reported to
            // listeners.
            notifyLoadFailed(adError.getMessage());
        }

        @Override
        public void onAdImpression() {
            CommerceLogger.debug("AdmobSplashLoader#onAdImpression()");
        }

        @Override
        public void onAdShowedFullScreenContent() {
            CommerceLogger.debug("AdmobSplashLoader#onAdShowedFullScreenContent()");
            notifyShown("-3", 2);
        }
    };

    public final AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(@NotNull @NonNull LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            CommerceLogger.debug("AdmobSplashLoader#onAdFailedToLoad() " + loadAdError.getCode() + " " + loadAdError.getMessage());
            notifyLoadFailed(loadAdError.getMessage());
        }

        @Override
        public void onAdLoaded(@NotNull @NonNull AppOpenAd ad) {
            super.onAdLoaded(ad);
            CommerceLogger.debug("AdmobSplashLoader#onAdLoaded()");
            // The content callback is attached before setAd and notifyLoaded, so a listener that
            // shows the ad on the loaded event already gets its show, click and dismiss events.
            ad.setFullScreenContentCallback(contentCallback);
            setAd(ad);
            notifyLoaded();
        }
    };

    public AdmobSplashLoader(Context context) {
        super(context);
    }

    @Override
    public void loadAd() {
        String adId;
        // In test mode the sample app-open ad unit is used instead of the configured one.
        if (getConfig().isTestMode()) {
            adId = "ca-app-pub-3940256099942544/3419835294";
        } else {
            adId = getAdId();
        }
        CommerceLogger.debug("AdmobSplashLoader#onLoadAd()  adId=" + adId);
        // A null or empty id fails the load without notifyLoadStart, so listeners see a failure
        // with no start before it.
        if (TextUtils.isEmpty(adId)) {
            notifyLoadFailed("null ad id");
        } else {
            notifyLoadStart();
            // The orientation is fixed to portrait, and the result arrives later through
            // loadCallback rather than from this call.
            AppOpenAd.load(getContext(), adId, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
    }
}
