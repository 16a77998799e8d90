/*
 * Receives the close-system-dialogs broadcast and calls Listener.onHomeKey only when its reason
 * extra equals "homekey", ignoring other reasons. LifecycleHelper pairs register and unregister on
 * the application context.
 */
package app.androidx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Tells its listener when the Home key is pressed (the system closes its dialogs for "homekey"). */
public class HomeWatcherReceiver extends BroadcastReceiver {
    public static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    public static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

    private final Listener listener;

    public HomeWatcherReceiver(Listener listener) {
        this.listener = listener;
    }

    public void register(Context context) {
        context.registerReceiver(this, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public void unregister(Context context) {
        // Unregistering a receiver that is not registered on this context throws
        // IllegalArgumentException.
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && SYSTEM_DIALOG_REASON_HOME_KEY.equals(intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY))) {
            listener.onHomeKey();
        }
    }

    /**
     * A class with an empty default, so callers override only onHomeKey.
     */
    public static class Listener {
        public void onHomeKey() {
        }
    }
}
