package app.androidx

import com.calrovan.editor.application.AppApplication
import java.io.File

/** Holds the app's one RxCache, kept in the cache folder. */
object RxCacheManager {
    val rxCache: RxCache by lazy { RxCache(File(AppApplication.context!!.cacheDir, "rx_cache")) }
}
