// Stand-in for Pangle GroMore's interstitial.TTInterstitialAd (only what the code calls: drop listener, destroy).
package com.bytedance.msdk.api.interstitial;

public class TTInterstitialAd {
    private Object listener;

    public void setTTAdInterstitialListener(Object listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }
}
