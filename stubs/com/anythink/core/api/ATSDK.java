// Stand-in for TopOn's com.anythink.core.api.ATSDK: start-up does nothing, no network.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    public static String getSDKVersionName() {
        return "placeholder";
    }

    public static void integrationChecking(Context context) {
    }

    public static void init(Context context, String appId, String appKey) {
    }

    public static void setAdLogoVisible(boolean visible) {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    /** The placeholder has no device id to tell. */
    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        if (callback != null) {
            callback.deviceInfo("");
        }
    }
}
