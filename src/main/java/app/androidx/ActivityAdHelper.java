package app.androidx;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Keeps the activity that last asked for an ad and whether ads may use it (the user's consent). */
public final class ActivityAdHelper {
    private static final ActivityAdHelper INSTANCE = new ActivityAdHelper();

    private WeakReference<Activity> activity = new WeakReference<>(null);
    private boolean enabled;
    private int pollInterval;

    public static ActivityAdHelper getInstance() {
        return INSTANCE;
    }

    public void setEnabled(int pollInterval, boolean enabled) {
        this.pollInterval = pollInterval;
        this.enabled = enabled;
    }

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
}
