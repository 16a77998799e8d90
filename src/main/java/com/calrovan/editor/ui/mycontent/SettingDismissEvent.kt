/*
 * Posts MainAdEvent(2, AdIndex.BACK_MY_CONTENT_INTERACT) on the default EventBus; the header
 * settings sheet's dismiss callback.
 */
package com.calrovan.editor.ui.mycontent

import app.androidx.AdIndex
import org.greenrobot.eventbus.EventBus
import app.androidx.MainAdEvent

internal object SettingDismissEvent : () -> Unit {
  public override fun invoke(): Unit
      = EventBus.getDefault().post(MainAdEvent(2, AdIndex.BACK_MY_CONTENT_INTERACT))
}
