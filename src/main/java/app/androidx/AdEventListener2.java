/*
 * Callbacks reporting whether an ad for a guide item loaded or failed.
 */
package app.androidx;

public interface AdEventListener2 {
    void onAdLoaded(AdGuideItem currentBtn);

    void onAdError(AdGuideItem currentBtn);
}
