package app.androidx;

import android.content.Context;

import com.android.trace.tracers.appsflyer.AppsFlyerInitHandler;

/** The install attribution: where the app was installed from, once an attribution SDK has reported it. */
public final class AttributionTracker {
    private static final AttributionTracker INSTANCE = new AttributionTracker();

    private volatile boolean reported;
    private String source = "";
    private String appUserId = "";

    private AttributionTracker() {
    }

    public static AttributionTracker getInstance() {
        return INSTANCE;
    }

    /** Starts the attribution SDK (AppsFlyer); its conversion data comes back through {@link #report}. */
    public static void init(InitParam param) {
        new AppsFlyerInitHandler().init(param);
    }

    /** The attribution once one has been reported, else null. */
    public static AttributionTracker get() {
        return INSTANCE.reported ? INSTANCE : null;
    }

    /** Keeps an attribution reported by an SDK (type 1 is AppsFlyer); the media source is its source. */
    public static void report(int type, String campaign, String mediaSource, boolean isFacebook, String extra,
                              String rawJson, String appUserId) {
        TraceLog.log("attribution " + type + ": " + rawJson);
        INSTANCE.source = mediaSource == null ? "" : mediaSource;
        INSTANCE.appUserId = appUserId == null ? "" : appUserId;
        INSTANCE.reported = true;
    }

    public String source() {
        return source;
    }

    public String getAppUserId() {
        return appUserId;
    }

    /** What an attribution SDK needs to start. */
    public static final class InitParam {
        private final Context context;
        private final String appKey;
        private final boolean enabled;
        private final boolean useCampaign;

        public InitParam(Context context, String appKey, boolean enabled, boolean useCampaign) {
            this.context = context;
            this.appKey = appKey;
            this.enabled = enabled;
            this.useCampaign = useCampaign;
        }

        public Context getContext() {
            return context;
        }

        public String getAppKey() {
            return appKey;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public boolean isUseCampaign() {
            return useCampaign;
        }
    }
}
