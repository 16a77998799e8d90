/*
 * Starts the AppsFlyer SDK from the shared attribution parameters, but only when they are enabled,
 * and sends its conversion callbacks to an AppsFlyerListener built from the same parameters.
 */
package com.android.trace.tracers.appsflyer;

import app.androidx.AttributionTracker;
import app.androidx.InitHandler;
import app.androidx.TraceLog;

import androidx.annotation.Keep;

import com.appsflyer.AppsFlyerLib;

@Keep
public class AppsFlyerInitHandler implements InitHandler {

    @Override
    public void init(AttributionTracker.InitParam param) {
        if (!param.isEnabled()) return;
        TraceLog.log("初始化 apps flyer");
        AppsFlyerLib appsFlyerLib = AppsFlyerLib.getInstance();
        // SDK debug logging follows the trace log's debug switch.
        if (TraceLog.sDebug) {
            appsFlyerLib.setDebugLog(true);
        }
        // init has to run before start; the context passed to both calls comes from the same
        // parameters.
        appsFlyerLib.init(param.getAppKey(), new AppsFlyerListener(param), param.getContext());
        appsFlyerLib.start(param.getContext());
    }
}
