/*
 * Receives sticky-view changes from the fragment's ConsecutiveScrollerLayout and does nothing with
 * them.
 */
package com.calrovan.editor.ui.mycontent

import android.view.View
import com.calrovan.editor.widget.consecutivescroller.ConsecutiveScrollerLayout

internal class NoOpStickyChangeListener : ConsecutiveScrollerLayout.OnStickyChangeListener {
  public override fun onStickyChange(pre: View?, now: View?): Unit {
  }
}
