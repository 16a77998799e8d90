package app.androidx;

import android.app.Activity;

/** Helpers for loaded ads. */
public final class AdUtils {
    private AdUtils() {
    }

    /** Shows the ad over the activity when both are usable; returns whether it is shown. */
    public static boolean canShow(AdObject ad, Activity activity) {
        if (ad == null || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        return ad.show(activity);
    }
}
