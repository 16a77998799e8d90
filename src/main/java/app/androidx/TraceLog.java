package app.androidx;

import android.util.Log;

/** The tracing SDK's log: messages are written only while sDebug is on. */
public final class TraceLog {
    public static final String TAG = "TraceLog";
    public static boolean sDebug = false;

    private TraceLog() {
    }

    public static void log(String msg) {
        if (sDebug) {
            Log.d(TAG, msg);
        }
    }
}
