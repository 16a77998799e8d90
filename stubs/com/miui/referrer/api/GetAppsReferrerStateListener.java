// Stand-in for Xiaomi GetApps' install referrer library (com.miui.referrer:homereferrer, which no registry here
// serves): com.miui.referrer.api.GetAppsReferrerStateListener, which AppsFlyer links to.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
