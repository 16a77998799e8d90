package app.androidx;

/**
 * One network entry of a module's waterfall, read from a commerce config item of that module
 * (group = module id): key = network source, value = ad unit id, data = ad type.
 */
public class AdControl {
    public static final String SOURCE_ADMOB = "admob";
    public static final String SOURCE_TOPON = "topon";
    public static final String SOURCE_PANGLE = "pangle";

    public static final int TYPE_SPLASH = 1;
    public static final int TYPE_INTERSTITIAL = 2;
    public static final int TYPE_NATIVE = 3;
    public static final int TYPE_NATIVE_EXPRESS = 4;
    public static final int TYPE_REWARD = 5;
    public static final int TYPE_FULL_VIDEO = 6;

    public final int moduleId;
    public final String source;
    public final String adUnitId;
    public final int adType;

    public AdControl(int moduleId, String source, String adUnitId, int adType) {
        this.moduleId = moduleId;
        this.source = source;
        this.adUnitId = adUnitId;
        this.adType = adType;
    }

    public static AdControl from(AdDataItem item) {
        int type;
        try {
            type = Integer.parseInt(item.getData());
        } catch (NumberFormatException e) {
            type = 0;
        }
        return new AdControl(item.getGroup(), item.getKey(), item.getValue(), type);
    }

    @Override
    public String toString() {
        return "AdControl{" + moduleId + ", " + source + ", " + adUnitId + ", type=" + adType + '}';
    }
}
