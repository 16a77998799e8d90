package app.androidx

import android.view.View
import com.blankj.utilcode.util.DebouncingUtils

private const val CLICK_INTERVAL = 500L

/** Click listener that ignores taps within [CLICK_INTERVAL] ms of the last accepted one. */
fun View.click(action: () -> Unit) {
    setOnClickListener { throttleClick(it, CLICK_INTERVAL, action) }
}

/** Runs [action] unless [view] already ran one within [interval] ms. */
fun throttleClick(view: View, interval: Long, action: () -> Unit) {
    if (DebouncingUtils.isValid(view, interval)) action()
}
