/*
 * Measures elapsed time in milliseconds against SystemClock's elapsed-realtime nanosecond clock.
 */
package app.androidx;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.SystemClock;

public final class TimeUtils {

    /**
     * Equals 1e-6, the factor that turns nanoseconds into milliseconds.
     */
    public static final double NANOS_TO_MILLIS = 1 / Math.pow(10, 6);

    /**
     * millis = secs × 1000
     * micros = millis × 1000 = secs × 10^6
     * nanos = micros × 1000 = secs × 10^9
     */
    public static double elapsedMillis(final long t) {
        // t must come from elapsedRealtimeNanos; for example, a t 2,000,000 ns before now gives
        // 2.0 ms.
        return (elapsedRealtimeNanos() - t) * NANOS_TO_MILLIS;
    }

    /**
     * The annotation only marks the API level that SystemClock.elapsedRealtimeNanos needs; it adds
     * no runtime version check.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static long elapsedRealtimeNanos() {
        return SystemClock.elapsedRealtimeNanos();
    }
}
