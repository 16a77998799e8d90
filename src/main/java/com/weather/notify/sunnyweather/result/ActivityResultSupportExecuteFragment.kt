/*
 * Launches activities for a result and sends each returned result to the dispatcher stored under
 * its request code in the shared ActivityResultHelper.callbacks map. The launch stores the
 * dispatcher inside the Single2.create block and then starts the activity. onActivityResult
 * removes that entry, so each request code is answered once.
 */
package com.weather.notify.sunnyweather.result

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.androidx.ActivityResultDispatcher
import app.androidx.ActivityResultHelper
import app.androidx.Single2

class ActivityResultSupportExecuteFragment : Fragment() {

    init {
        // Keeps this fragment instance across configuration changes.
        retainInstance = true
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (ActivityResultHelper.callbacks.remove(requestCode) as ActivityResultDispatcher<Intent>?)?.apply {

            // dispatchStart runs first for every request code that has a dispatcher. Unknown codes
            // do nothing because remove returns null.
            dispatchStart()

            when (resultCode) {

                Activity.RESULT_OK -> {
                    // A null Intent on success becomes an empty Intent, so dispatchData always
                    // gets a value.
                    val bundle = data ?: Intent()
                    dispatchData(bundle)
                }

                Activity.RESULT_CANCELED -> dispatchStop()

                else -> dispatchResult(resultCode, data)
            }
        }
    }

    @JvmName("startActivityForResult\$app_release")
    internal fun startActivityForResult(requestCode: Int, intent: Intent, options: Bundle? = null): Single2<Intent> {
        return Single2.create { dispatcher ->
            ActivityResultHelper.callbacks[requestCode] = dispatcher
            // The dispatcher is stored before the launch, so onActivityResult can find it.
            startActivityForResult(intent, requestCode, options)
        }
    }
}
