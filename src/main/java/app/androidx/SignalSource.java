package app.androidx;

import android.content.Context;

/**
 * Collects the ad signals of interstitial and rewarded ad units and reports them to the callback.
 */
public interface SignalSource {
    void collectSignals(Context context, String[] interstitialIds, String[] rewardedIds, SignalsCallback callback);
}
