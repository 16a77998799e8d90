package app.androidx

import android.util.Log

/** Log output of the billing layer. */
object BillingLog {
    private const val TAG = "Billing"

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }
}
