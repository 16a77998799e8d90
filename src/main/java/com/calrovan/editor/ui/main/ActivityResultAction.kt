/*
 * Result callback that ignores the result code and data. It posts a SubscriptionSuccessEvent with
 * code 0 and the current subscription on the default EventBus.
 */
package com.calrovan.editor.ui.main

import android.content.Intent
import app.androidx.SubscriptionSuccessEvent
import app.androidx.VipBilling
import org.greenrobot.eventbus.EventBus

object ActivityResultAction : (Int, Intent?) -> Unit {
    override fun invoke(resultCode: Int, data: Intent?) {
        EventBus.getDefault().post(
            SubscriptionSuccessEvent(
                0,
                VipBilling.getCurrentSubscription()
            )
        )
    }
}
