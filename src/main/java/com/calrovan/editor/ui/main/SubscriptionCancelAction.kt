/*
 * Posts a SubscriptionSuccessEvent with code 0 and the current subscription; MainTemplateFragment
 * passes it to subscribeOnDefined beside ActivityResultAction.
 */
package com.calrovan.editor.ui.main

import app.androidx.SubscriptionSuccessEvent
import app.androidx.VipBilling
import org.greenrobot.eventbus.EventBus

object SubscriptionCancelAction : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(
            SubscriptionSuccessEvent(
                0,
                VipBilling.getCurrentSubscription()
            )
        )
    }
}
