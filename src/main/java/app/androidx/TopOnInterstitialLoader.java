/*
 * Loads interstitial ads through the AnyThink SDK and translates its callbacks into the AdLoader
 * notify methods. loadAd checks the ad id, releases any previous ad, creates a new ATInterstitial,
 * stores it with setAd, registers this object as its listener, and starts loading. Load, click,
 * show, close and video-end callbacks map to notifyLoaded, notifyClicked, notifyShown,
 * notifyDismissed and notifyEnded. Video start and video error are only logged.
 */
package app.androidx;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

public class TopOnInterstitialLoader extends AdLoader<AdLoadParams> implements ATInterstitialListener {

    public static final String TAG = "TopOnInterstitialLoader";

    public TopOnInterstitialLoader(Context context) {
        super(context);
    }

    @Override
    public void loadAd() {
        String adId = getAdId();
        CommerceLogger.debug("TopOnInterstitialLoader#onLoadAd()  adId=" + adId);
        // A null or empty id fails at once with NULL_AD_ID, and any earlier ad is left in place.
        if (TextUtils.isEmpty(adId)) {
            notifyLoadFailed(AdConstants.ErrorMessages.NULL_AD_ID);
            return;
        }
        // Runs before setAd replaces the stored ad with the new one.
        releaseAd();
        ATInterstitial interstitialAd = new ATInterstitial(getContext(), adId);
        setAd(interstitialAd);
        // The listener is set before load so the load result callbacks reach this object.
        interstitialAd.setAdListener(this);
        interstitialAd.load();
    }

    @Override
    public void onInterstitialAdLoaded() {
        CommerceLogger.debug("TopOnInterstitialLoader#onInterstitialAdLoaded()");
        notifyLoaded();
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        CommerceLogger.debug("TopOnInterstitialLoader#onInterstitialAdLoadFail()" + adError.getFullErrorInfo());
        // Only the short description goes to notifyLoadFailed; the full error info is logged
        // above.
        notifyLoadFailed(adError.getDesc());
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
        CommerceLogger.debug("TopOnInterstitialLoader#onInterstitialAdClicked()" + atAdInfo.getTopOnPlacementId());
        notifyClicked();
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
        CommerceLogger.debug("TopOnInterstitialLoader#onInterstitialAdShow()" + atAdInfo.getTopOnPlacementId());
        notifyShown();
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
        CommerceLogger.debug("TopOnInterstitialLoader#onInterstitialAdClose()" + atAdInfo.getTopOnPlacementId());
        notifyDismissed();
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
        CommerceLogger.debug("TopOnInterstitialLoader#onInterstitialAdVideoStart()" + atAdInfo.getTopOnPlacementId());

    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
        CommerceLogger.debug("TopOnInterstitialLoader#onInterstitialAdVideoEnd()" + atAdInfo.getTopOnPlacementId());
        notifyEnded();
    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        // Playback errors are logged but not reported through any notify method.
        CommerceLogger.debug("TopOnInterstitialLoader#onInterstitialAdVideoError()"+adError.getFullErrorInfo());

    }
}
