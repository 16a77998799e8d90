package app.androidx;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

/**
 * Device facts that the buyer-identification request sends.
 */
public final class DeviceUtils {

    public interface OaidCallback {
        void onOaidInited(String oaid);
    }

    private DeviceUtils() {
    }

    /** Reads the OAID (null when the device gives none) and hands it to the callback. */
    public static void initOaid(Context context, OaidCallback callback) {
        OaidUtil.INSTANCE.requestOaid(context, new SingleShotCallback() {
            @Override
            public void onComplete(String result) {
                callback.onOaidInited(result);
            }
        });
    }

    public static String getAndroidId(Context context) {
        return DeviceUuid.getAndroidId(context);
    }

    public static String getCountry(Context context) {
        return locale(context).getCountry();
    }

    public static String getLanguage(Context context) {
        return locale(context).getLanguage();
    }

    public static long getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Apps may not read the IMEI since Android 10, so none is sent. */
    public static String getImei(Context context) {
        return "";
    }

    private static Locale locale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
