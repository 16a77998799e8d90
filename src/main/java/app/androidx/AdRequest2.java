package app.androidx;

/** Base settings of a loader's ad request: the network's ad unit id and its priority in the waterfall. */
public class AdRequest2 {
    /** Set by AdSdk.init; loaders use test ad units while it is on. */
    public static boolean debugMode;

    public final String adUnitId;
    public final int priority;

    public AdRequest2(String adUnitId) {
        this(adUnitId, 0);
    }

    public AdRequest2(String adUnitId, int priority) {
        this.adUnitId = adUnitId;
        this.priority = priority;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isDebug() {
        return debugMode;
    }
}
