/*
 * Callback contract a host implements to hear when an ad is clicked or closed.
 */
package app.androidx;

public interface AdInteractionListener {
    void onAdClick();

    void onAdClose();
}
