/*
 * Subclasses override only the events they need; each callback gets the AdWrapper of the loader
 * that served the ad, and onAdFail also gets a message.
 */
package app.androidx;

/** Listener of one ad request (AdRequestParam): every event has an empty default. */
public abstract class AdListener2 {
    public void onAdRequest(AdWrapper ad) {
    }

    public void onAdLoaded(AdWrapper ad) {
    }

    public void onAdFail(AdWrapper ad, String message) {
    }

    public void onAdClick(AdWrapper ad) {
    }

    public void onAdDisplay(AdWrapper ad) {
    }

    public void onAdImpression(AdWrapper ad) {
    }

    public void onAdDismiss(AdWrapper ad) {
    }

    public void onAdMediaPrepared(AdWrapper ad) {
    }

    public void onAdRewarded(AdWrapper ad) {
    }

    public void onAdEnded(AdWrapper ad) {
    }
}
