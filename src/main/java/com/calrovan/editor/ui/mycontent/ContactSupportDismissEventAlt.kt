/*
 * Posts MainAdEvent(0, AdIndex.BACK_MY_CONTENT_CONTACT) on the default EventBus each time it is
 * invoked, taking no input.
 */
package com.calrovan.editor.ui.mycontent

import app.androidx.AdIndex
import org.greenrobot.eventbus.EventBus
import app.androidx.MainAdEvent

internal object ContactSupportDismissEventAlt : () -> Unit {
  public override fun invoke(): Unit
      = EventBus.getDefault().post(MainAdEvent(0, AdIndex.BACK_MY_CONTENT_CONTACT))
}
