// Stand-in for Xiaomi GetApps' install referrer library (com.miui.referrer:homereferrer, which no registry here
// serves): com.miui.referrer.api.GetAppsReferrerDetails, the referrer values that AppsFlyer reads from a connected
// service (never here: the stand-in client does not connect).
package com.miui.referrer.api;

public class GetAppsReferrerDetails {
    public String getInstallReferrer() {
        return null;
    }

    public String getInstallVersion() {
        return null;
    }

    public long getReferrerClickTimestampSeconds() {
        return 0L;
    }

    public long getInstallBeginTimestampSeconds() {
        return 0L;
    }

    public long getReferrerClickTimestampServerSeconds() {
        return 0L;
    }

    public long getInstallBeginTimestampServerSeconds() {
        return 0L;
    }
}
