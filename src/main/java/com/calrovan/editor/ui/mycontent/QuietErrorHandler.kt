/*
 * Discards any error passed in; the fragment's onHiddenChanged VIP query uses it.
 */
package com.calrovan.editor.ui.mycontent

internal object QuietErrorHandler : (Throwable) -> Unit {
  public override fun invoke(error: Throwable): Unit {
  }
}
