/*
 * Loads a TopOn splash ad through the AnyThink SDK and turns its callbacks into AdLoader
 * notifications. loadAd checks the ad id, announces the start, creates an ATSplashAd with this
 * loader as its listener, stores it with setAd and then asks it to load. The SDK then calls back
 * here, and each callback maps to a loaded, failed, shown, clicked or dismissed notification.
 */
package app.androidx;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;

public class TopOnSplashLoader extends AdLoader<AdLoadParams> implements ATSplashAdListener {

    public static final String TAG = "TopOnSplashLoader";

    public TopOnSplashLoader(Context context) { super(context); }

    @Override
    public void loadAd() {
        final String adId = getAdId();
        CommerceLogger.debug("TopOnSplashLoader#onLoadAd()  adId=" + adId);

        // A null or empty id fails at once, so no SDK object is created and no load-start
        // notification comes before the failure.
        if (TextUtils.isEmpty(adId)) {
            notifyLoadFailed("null ad id");
            return;
        }

        notifyLoadStart();

        ATSplashAd splashAd = new ATSplashAd(getContext(), adId, this);
        // setAd comes before loadAd, so the ad is already stored if the SDK calls back during the
        // load call.
        setAd(splashAd);

        splashAd.loadAd();
    }

    @Override
    public void onAdLoaded(boolean b) {
        CommerceLogger.debug("TopOnSplashLoader#onAdLoaded()");
        notifyLoaded();
    }

    @Override
    public void onNoAdError(AdError adError) {
        // Logs the SDK's full error info but passes only its short description on as the failure
        // reason.
        CommerceLogger.debug("TopOnSplashLoader#onNoAdError()" + adError.getFullErrorInfo());
        notifyLoadFailed(adError.getDesc());
    }

    @Override
    public void onAdLoadTimeout() {
        CommerceLogger.debug("TopOnSplashLoader#onAdLoadTimeout()");
        // A timeout is reported as an ordinary load failure with a fixed reason string.
        notifyLoadFailed("TopOnSplashAdLoadTimeout");
    }

    @Override
    public void onAdShow(ATAdInfo adInfo) {
        CommerceLogger.debug("TopOnSplashLoader#onAdShow()" + adInfo.getTopOnPlacementId());
        notifyShown();
    }

    @Override
    public void onAdClick(ATAdInfo adInfo) {
        CommerceLogger.debug("TopOnSplashLoader#onAdClick()" + adInfo.getTopOnPlacementId());
        notifyClicked();
    }

    @Override
    public void onAdDismiss(ATAdInfo adInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
        CommerceLogger.debug("TopOnSplashLoader#onAdDismiss()" + adInfo.getTopOnPlacementId());
        notifyDismissed();
    }
}
