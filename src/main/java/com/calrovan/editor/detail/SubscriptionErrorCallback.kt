/*
 * On any Throwable, resets the activity's resultActCtrl and opens the subscription screen through
 * the activity's launcher; the error itself is not read.
 */
package com.calrovan.editor.detail

import com.calrovan.editor.ui.subscription.SubscriptionActivity

/**
 * 订阅错误时跳转到 SubscriptionActivity 的 lambda。
 */
internal class SubscriptionErrorCallback(
    private val activity: EditImageActivity,
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        // resultActCtrl is cleared to 0 before launching, the same step VipCheckCallback takes for
        // non-VIP users.
        activity.resultActCtrl = 0
        SubscriptionActivity.launch(
            context = activity,
            autoShowAnim = true,
            oneTime = false,
            source = "调整大小",
            launch = activity.startActivityLaunch,
        )
    }
}
