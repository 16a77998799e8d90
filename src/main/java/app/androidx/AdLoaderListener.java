/*
 * AdLoader sends load events to its callback and display events to its listener, and both are of
 * this type.
 */
package app.androidx;

/** Events of one network loader, reported to the executor of its request. */
public interface AdLoaderListener {
    void onLoaderAdPreStart(AdWrapper ad);

    void onLoaderAdStart(AdWrapper ad);

    /**
     * fromPool is false when a loader finishes by itself, and true when AdPool.deliver hands over
     * a pooled ad.
     */
    void onLoaderAdFinished(AdWrapper ad, boolean fromPool);

    void onLoaderAdFail(AdWrapper ad, String reason);

    void onLoaderAdImpression(AdWrapper ad, boolean fromPool);

    void onLoaderAdDisplayed(AdWrapper ad);

    void onLoaderAdClick(AdWrapper ad, boolean showing);

    void onLoaderAdDismiss(AdWrapper ad);

    void onLoaderAdRewarded(AdWrapper ad, boolean fromPool);

    void onLoaderAdSkipped(AdWrapper ad);

    void onLoaderAdUpdate(AdWrapper ad);

    void onLoaderMediaPrepared(AdWrapper ad);
}
