/*
 * Callbacks for an ad's lifecycle: loaded or failed with a code and message, opened, clicked,
 * impression, left app, closed.
 */
package app.androidx;

public interface AdEventListener {
    void onAdOpened();

    void onAdClosed();

    void onAdClicked();

    void onAdImpression();

    void onAdFailedToLoad(int errorCode, String errorMessage);

    void onAdFailedToShow(int errorCode, String errorMessage);

    void onAdLeftApplication();

    void onAdLoaded();
}
