// Stand-in for the in-house commerce SDK's splash view (com.eltetix.commerce.adhelper.install.ad.splash): shows the
// plain placeholder ad, no download; a tap is a click, after 5 s the countdown skips it.
package com.eltetix.commerce.adhelper.install.ad.splash;

import android.content.Context;
import android.widget.FrameLayout;

import standin.PlaceholderAd;

public class CustomSplashView extends FrameLayout {
    private static final long COUNTDOWN_MILLIS = 5000L;

    private SplashListener splashListener;

    public CustomSplashView(Context context) {
        super(context);
        addView(PlaceholderAd.view(context, () -> {
            if (splashListener != null) {
                splashListener.onCustomClick();
            }
        }));
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setTargetUrl(String targetUrl) {
    }

    public void loadAd(Context context, String imageUrl) {
        PlaceholderAd.post(() -> {
            if (splashListener != null) {
                splashListener.onShow();
            }
        });
        PlaceholderAd.postDelayed(() -> {
            if (splashListener != null) {
                splashListener.onCountdownSkip();
            }
        }, COUNTDOWN_MILLIS);
    }

    public void setSplashListener(SplashListener splashListener) {
        this.splashListener = splashListener;
    }
}
