/*
 * Wraps an interstitial ad so it can be loaded and shown. The constructor creates the ad with the
 * unit id from the config and pairs it with a listener wrapper. sendRequest has to run before
 * onActivity can show anything, because it attaches the listeners and starts the load. Calling
 * onActivity before the load finishes reports a not-loaded error instead of showing the ad.
 */
package app.androidx;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdWrapper extends BaseAdLoader {

    public InterstitialAd interstitialAd;
    public InterstitialAdWrapper2 listenerWrapper;

    public InterstitialAdWrapper(Context context,
                                 AdQueryHolder adUnit,
                                 AdConfig adConfig,
                                 ErrorCallback errorHandler,
                                 AdEventListener adEventListener) {
        // The superclass takes the config before the unit, which is the reverse of this
        // constructor's order.
        super(context, adConfig, adUnit, errorHandler);
        interstitialAd = new InterstitialAd(this.context);
        interstitialAd.setAdUnitId(this.adConfig.getAdUnitId());
        listenerWrapper = new InterstitialAdWrapper2(interstitialAd, adEventListener);
    }

    @Override
    public void onActivity(Activity activity) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            errorHandler.handleError(AdErrorFactory.createNotLoadedError(adConfig));
        }
    }

    @Override
    public void sendRequest(ActivityResultListener onAttachListener, AdRequest request) {
        // The listeners are attached before loadAd, so callbacks from this load reach the listener
        // passed in.
        interstitialAd.setAdListener(listenerWrapper.getAdListener());
        listenerWrapper.setLoadListener(onAttachListener);
        interstitialAd.loadAd(request);
    }
}
