/*
 * Adapts the Google Mobile Ads AdListener callbacks onto an app-level AdEventListener. Each event
 * the anonymous listener receives is forwarded one-to-one to callback, and a successful load also
 * notifies an optional loadListener. The wrapper stores the InterstitialAd but attaches no
 * listener itself. The forwarding takes effect only where the object returned by getAdListener is
 * registered with an ad.
 */
package app.androidx;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAdWrapper2 {
    /**
     * Must be non-null before any ad event arrives, since every forwarding method dereferences it
     * without a check.
     */
    public AdEventListener callback;
    public AdListener adListener = new AdListener() {
        public void onLeftApplication() {
            InterstitialAdWrapper2.this.callback.onAdLeftApplication();
        }

        @Override
        public void onAdClicked() {
            InterstitialAdWrapper2.this.callback.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            InterstitialAdWrapper2.this.callback.onAdClosed();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // The load error is flattened to its numeric code plus its toString text.
            InterstitialAdWrapper2.this.callback.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
        }

        @Override
        public void onAdLoaded() {
            InterstitialAdWrapper2.this.callback.onAdLoaded();
            // loadListener may never have been set through setLoadListener, so it is null-checked
            // here, unlike callback.
            if (InterstitialAdWrapper2.this.loadListener != null) {
                InterstitialAdWrapper2.this.loadListener.onAdLoaded();
            }
        }

        @Override
        public void onAdOpened() {
            InterstitialAdWrapper2.this.callback.onAdOpened();
        }
    };
    public InterstitialAd interstitialAd;
    /**
     * Notified only on successful loads, and always after callback.
     */
    public ActivityResultListener loadListener;

    public InterstitialAdWrapper2(InterstitialAd interstitialAd, AdEventListener adEventListener) {
        this.interstitialAd = interstitialAd;
        this.callback = adEventListener;
    }

    public AdListener getAdListener() {
        return this.adListener;
    }

    public void setLoadListener(ActivityResultListener loadListener) {
        this.loadListener = loadListener;
    }
}
