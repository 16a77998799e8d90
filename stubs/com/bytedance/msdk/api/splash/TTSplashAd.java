// Stand-in for Pangle GroMore's splash.TTSplashAd (only what the code calls: drop listener, destroy).
package com.bytedance.msdk.api.splash;

public class TTSplashAd {
    private Object listener;

    public void setTTAdSplashListener(Object listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }
}
