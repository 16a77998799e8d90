package com.calrovan.editor.application

import android.app.Application
import android.content.Context
import app.androidx.AdSdk
import app.androidx.AppTracker
import app.androidx.AttributionTracker
import app.androidx.BuyerEventTracker
import com.calrovan.editor.R

/** The app's Application: keeps the process-wide context and instance that the code reaches statically. */
class AppApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = applicationContext
        // utilcode's own manifest provider does this on a device; this build does not merge library manifests.
        com.blankj.utilcode.util.Utils.init(this)
        // Ad SDK: commerce config 1 and guide resource config 2 come from the config service (ConfigClient).
        AdSdk.init(this, AdSdk.AdSdkConfig().setCacheSize(1).setResourceConfigId(2))
        // Day-2 to day-7 retention events, kept in the statistic database.
        BuyerEventTracker.init(this)
        // Install attribution: AppsFlyer's conversion data (its "campaign" first) reaches AttributionTracker.get().
        AttributionTracker.init(AttributionTracker.InitParam(this, getString(R.string.appsflyer_dev_key), true, true))
        // Foreground/background page events, and the splash ad on return from the background.
        registerActivityLifecycleCallbacks(AppTracker())
    }

    companion object {
        @JvmStatic
        var context: Context? = null
            private set

        @JvmStatic
        lateinit var instance: AppApplication
            private set

        @JvmStatic
        fun getApplication(): Application? = context as? Application
    }
}
