/*
 * Wraps android.util.Log. The one-argument log uses the tag "Calrovan", and both log forms go
 * through d.
 */
package app.androidx

import android.util.Log

/** Debug log of the app, written to logcat. */
object Logger {

    private const val TAG = "Calrovan"

    @JvmStatic
    fun log(msg: String?) = d(TAG, msg)

    @JvmStatic
    fun log(tag: String?, msg: String?) = d(tag, msg)

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        // Calling toString on a null msg gives "null", so Log always receives text.
        Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun info(tag: String?, msg: String?) {
        Log.i(tag, msg.toString())
    }

    @JvmStatic
    fun infoWithStack(tag: String?, msg: String?, stack: Throwable?) {
        Log.i(tag, msg.toString(), stack)
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Log.e(tag, msg.toString())
    }
}
