/*
 * A retained framework Fragment with no UI starts activities for a result. Each request code maps
 * to the dispatcher handed to Single2.create's block, stored in ActivityResultHelper.callbacks
 * just before the activity starts. onActivityResult removes that entry, so each code is answered
 * at most once, and a code with no entry is ignored.
 */
package app.androidx

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import android.os.Bundle

/** The framework-Fragment twin of ActivityResultSupportExecuteFragment, for plain Activities and framework fragments. */
@Suppress("DEPRECATION")
class ActivityResultExecuteFragment : Fragment() {

    init {
        retainInstance = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ActivityResultHelper.callbacks.remove(requestCode)?.apply {
            dispatchStart()
            when (resultCode) {
                // RESULT_OK with null data still delivers an empty Intent.
                Activity.RESULT_OK -> dispatchData(data ?: Intent())
                Activity.RESULT_CANCELED -> dispatchStop()
                else -> dispatchResult(resultCode, data)
            }
        }
    }

    fun startActivityForResult(requestCode: Int, intent: Intent, options: Bundle?): Single2<Intent> =
        Single2.create { dispatcher ->
            ActivityResultHelper.callbacks[requestCode] = dispatcher
            startActivityForResult(intent, requestCode, options)
        }
}
