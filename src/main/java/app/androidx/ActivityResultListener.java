package app.androidx;

/**
 * Told when an ad has loaded (InterstitialAdWrapper2's load listener, the listener an ActivityHook is attached).
 */
public interface ActivityResultListener {
    void onAdLoaded();
}
