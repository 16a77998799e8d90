package com.calrovan.editor.application

import android.app.Application
import android.content.Context
import app.androidx.BuyerEventTracker

/** The app's Application: keeps the process-wide context and instance that the code reaches statically. */
class AppApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = applicationContext
        // Day-2 to day-7 retention events, kept in the statistic database.
        BuyerEventTracker.init(this)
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
