package app.androidx;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Waits, at most a given time, for the ad SDK to be initialised before the first ad request. */
public final class AdWaiter {
    private static final long POLL_MS = 100L;

    private AdWaiter() {
    }

    /**
     * Calls back once on the main thread with whether the SDK is ready, unless the activity is gone
     * by then.
     */
    public static void waitForAd(Activity activity, long timeoutMs, ResultCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + timeoutMs;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                if (AdSdk.initialized || System.currentTimeMillis() >= deadline) {
                    callback.onResult(AdSdk.initialized);
                } else {
                    handler.postDelayed(this, POLL_MS);
                }
            }
        });
    }
}
