package app.androidx;

import com.eltetix.commerce.commercelib.controller.AdRequestParam;

import java.util.HashSet;
import java.util.Set;

/** Lets one request per module run at a time: a second one is intercepted until the first ends. */
public final class AdRequestLimiter {
    private static final Set<Integer> running = new HashSet<>();

    private AdRequestLimiter() {
    }

    public static synchronized boolean shouldIntercept(AdRequestParam param) {
        return !running.add(param.getModuleId());
    }

    public static synchronized void onLoaded(AdRequestParam param) {
        running.remove(param.getModuleId());
    }

    public static synchronized void onFail(AdRequestParam param, AdLoaderExecutor.LoadFailReason reason) {
        if (reason != AdLoaderExecutor.LoadFailReason.intercepted) {
            running.remove(param.getModuleId());
        }
    }
}
