/*
 * When invoked, posts MainAdEvent(2, AdIndex.BACK_MY_CONTENT_INTERACT) on the default EventBus;
 * the fragment passes it as batch mode's cancel callback.
 */
package com.calrovan.editor.ui.mycontent

import app.androidx.AdIndex
import org.greenrobot.eventbus.EventBus
import app.androidx.MainAdEvent

internal object AdEventOnFailure : () -> Unit {
  public override fun invoke(): Unit
      = EventBus.getDefault().post(MainAdEvent(2, AdIndex.BACK_MY_CONTENT_INTERACT))
}
