// Stand-in for the in-house commerce SDK's splash listener (com.eltetix.commerce.adhelper.install.ad.splash).
package com.eltetix.commerce.adhelper.install.ad.splash;

public interface SplashListener {
    void onCountdownSkip();

    void onSkipClick();

    void onCustomClick();

    void onHomeKey();

    void onShow();
}
