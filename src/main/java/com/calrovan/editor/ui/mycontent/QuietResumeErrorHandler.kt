/*
 * Discards any error passed in; the fragment's onResume VIP query uses it.
 */
package com.calrovan.editor.ui.mycontent

internal object QuietResumeErrorHandler : (Throwable) -> Unit {
  public override fun invoke(error: Throwable): Unit {
  }
}
