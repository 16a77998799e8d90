/*
 * Ignores the Intent and posts MainAdEvent(2, AdIndex.BACK_MY_CONTENT_INTERACT) on the default
 * EventBus; the fragment runs it when batch mode returns successfully.
 */
package com.calrovan.editor.ui.mycontent

import android.content.Intent
import app.androidx.AdIndex
import org.greenrobot.eventbus.EventBus
import app.androidx.MainAdEvent

internal object AdEventOnSuccess : (Intent) -> Unit {
  public override fun invoke(intent: Intent): Unit
      = EventBus.getDefault().post(MainAdEvent(2, AdIndex.BACK_MY_CONTENT_INTERACT))
}
