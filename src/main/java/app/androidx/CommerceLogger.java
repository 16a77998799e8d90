/*
 * Static wrappers over android.util.Log that write under the tag CommerceAdSdk and do nothing
 * while enabled is false.
 */
package app.androidx;

import android.util.Log;

public class CommerceLogger {
    /**
     * Public and mutable, so any caller can silence all four methods at once. It starts as true.
     */
    public static boolean enabled = true;

    public static void error(Object object) {
        if (!enabled) {
            return;
        }
        // Joining with an empty string turns a null argument into the text "null" instead of
        // throwing.
        Log.e("CommerceAdSdk", object + "");
    }

    public static void info(Object object) {
        if (!enabled) {
            return;
        }
        Log.i("CommerceAdSdk", object + "");
    }

    public static void debug(Object object) {
        if (!enabled) {
            return;
        }
        Log.d("CommerceAdSdk", object + "");
    }

    public static void errorWithThrowable(Object object, Throwable throwable) {
        if (!enabled) {
            return;
        }
        Log.e("CommerceAdSdk", object + "", throwable);
    }
}
