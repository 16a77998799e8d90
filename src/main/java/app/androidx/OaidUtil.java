/*
 * Fetches the device OAID through MdidSdkHelper, keeps it in the static field oaid and reports
 * results through SingleShotCallback. requestOaid calls tryLoadOaid. That method either answers at
 * once, when a value is cached or ctx is null, or starts the SDK with a listener plus a thread
 * that answers after 1.5 seconds with whatever is cached. complete can therefore be called from
 * the listener, the timer thread and the exception path. When tryLoadOaid returns false,
 * requestOaid completes the caller's callback with null. getOaidCached returns the cached value
 * and starts a request when it is empty.
 */
package app.androidx;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import kotlin.Deprecated;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class OaidUtil {
    /**
     * Shared by every call; it stays null until a non-empty value arrives, and it is written on
     * the listener's call and read by the timer thread.
     */
    public static String oaid;
    public static final OaidUtil INSTANCE = new OaidUtil();

    private final void log(String message) {
        Log.d("OaidUtil", message);
    }

    /**
     * Returns true when it answered from the cache or a null ctx, or when init did not return one
     * of the listed failure codes. It returns false on those codes and on an exception, after
     * completing with the cached value in the exception case.
     */
    private final boolean tryLoadOaid(Context ctx, SingleShotCallback callback) {
        this.log("getOaId before=" + oaid + ",  ctx=" + ctx);
        boolean parsed = true;
        boolean requested = false;
        // The SDK is started only when nothing is cached and a Context is available.
        if (oaid == null && ctx != null) {
            try {
                int msg = MdidSdkHelper.InitSdk(ctx, true, (IIdentifierListener) (new IIdentifierListener() {
                    @Override
                    public final void OnSupport(boolean supported, IdSupplier supplier) {
                        OaidUtil.this.log("getOaId#OnSupport");
                        String value;
                        if (supplier != null) {
                            value = supplier.getOAID();
                        } else {
                            value = null;
                        }

                        OaidUtil.this.log("getOaId oaid=" + value);
                        // A null or empty value leaves the cache untouched, so the callback then
                        // gets the earlier value or null.
                        if (!(value == null || value.length() == 0 ? true : false)) {
                            oaid = value;
                        }

                        callback.complete(oaid);
                    }
                }));
                OaidUtil.this.log("getOaId msg=" + msg);
                // These init results report failure: no identifier will be delivered.
                switch (msg) {
                    case 1008611:
                    case 1008612:
                    case 1008613:
                    case 1008615:
                        parsed = false;
                        break;
                    default:
                        parsed = true;
                }

                // The fallback thread ensures an answer arrives even if the listener is never
                // called: after 1500 ms it completes with whatever oaid holds, possibly null.
                if (parsed) {
                    (new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1500L);
                                OaidUtil.this.log("getOaId oaid expire");
                                if (oaid != null) {
                                    callback.complete(oaid);
                                } else {
                                    callback.complete((String) null);
                                }
                            } catch (InterruptedException e) {
                                // An interrupted sleep only prints the trace; this thread then
                                // sends no completion.
                                e.printStackTrace();
                            }

                        }
                    })).start();
                }

                requested = parsed;
            } catch (Throwable e) {
                e.printStackTrace();
                OaidUtil.this.log("getOaId exception " + e);
                callback.complete(oaid);
            }
        } else {
            // A cached value, or a null ctx with nothing cached, is delivered synchronously before
            // returning.
            callback.complete(oaid);
            requested = true;
        }

        return requested;
    }

    public final void requestOaid(@Nullable Context ctx, @Nullable SingleShotCallback callback) {
        // The wrapper's onComplete forwards the value to the caller's callback, skipping it when
        // that is null.
        if (!this.tryLoadOaid(ctx, (SingleShotCallback) (new SingleShotCallback() {
            @Override
            public void onComplete(@Nullable String value) {
                if (callback != null) {
                    callback.complete(value);
                }

            }
        })) && callback != null) {
            // Reached when tryLoadOaid returns false, including the exception path, where the
            // callback has already been completed once with the cached value.
            callback.complete((String) null);
        }
    }

    @Deprecated(
            message = "不要乱用"
    )
    @Nullable
    public final String getOaidCached(@NotNull Context ctx) {
        // ctx must be non-null here, unlike requestOaid, which accepts a null Context.
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
        CharSequence current = (CharSequence) oaid;
        boolean empty;
        // Both null and a zero-length string count as empty and trigger a request.
        if (current == null || current.length() == 0) {
            empty = true;
        } else {
            empty = false;
        }

        if (empty) {
            // The request, with no callback, only fills the cache; this call returns whatever oaid
            // holds once requestOaid returns.
            this.requestOaid(ctx, (SingleShotCallback) null);
        }

        return oaid;
    }
}
