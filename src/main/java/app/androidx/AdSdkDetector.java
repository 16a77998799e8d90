/*
 * Each check asks the class loader for one marker class of a network SDK.
 */
package app.androidx;

/** Tells which ad network libraries are present in the app. */
public final class AdSdkDetector {
    private AdSdkDetector() {
    }

    public static boolean isTouTiaoAvailable() {
        return isPresent("com.bytedance.msdk.api.TTMediationAdSdk");
    }

    public static boolean isAdMobAvailable() {
        return isPresent("com.google.android.gms.ads.MobileAds");
    }

    public static boolean isAnyThinkAvailable() {
        return isPresent("com.anythink.core.api.ATSDK");
    }

    public static boolean isGdtAvailable() {
        return isPresent("com.qq.e.ads.nativ.NativeExpressADView");
    }

    /**
     * Class.forName also initialises the class. Any Throwable, such as ClassNotFoundException or
     * NoClassDefFoundError from a missing dependency, counts as the SDK being absent.
     */
    private static boolean isPresent(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
