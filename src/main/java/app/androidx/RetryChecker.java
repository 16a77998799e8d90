package app.androidx;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * Whether a failed download is worth retrying: only while the device is online.
 */
public final class RetryChecker {
    private RetryChecker() {
    }

    public static boolean canRetry() {
        return NetworkUtils.isConnected();
    }
}
