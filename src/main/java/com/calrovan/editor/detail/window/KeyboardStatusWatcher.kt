/*
 * On every global layout of the window's decor view, measures how far the visible frame falls
 * short of the view's bottom and subtracts the stable bottom inset. It calls the listener only
 * when that height changes. Both hooks are added in init and removed when the owner is destroyed.
 */
package com.calrovan.editor.detail.window

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.ViewTreeObserver
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Reports whether the soft keyboard is shown and its height, from the visible frame of the
 * activity's window, until [owner] is destroyed.
 */
class KeyboardStatusWatcher(
    activity: Activity,
    owner: LifecycleOwner,
    private val listener: (isShown: Boolean, keyboardHeight: Int) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener, DefaultLifecycleObserver {

    private val rootView = activity.window.decorView
    private val frame = Rect()
    /**
     * Starts at -1 so the first layout always reports, even a height of 0.
     */
    private var lastHeight = -1

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
        owner.lifecycle.addObserver(this)
    }

    override fun onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(frame)
        val navigationBar = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rootView.rootWindowInsets?.stableInsetBottom ?: 0
        } else {
            0
        }
        // Example: decor height 2000, visible bottom 1200 and inset 100 give 700, a shown
        // keyboard; negative results clamp to 0.
        val height = (rootView.height - frame.bottom - navigationBar).coerceAtLeast(0)
        if (height != lastHeight) {
            lastHeight = height
            listener(height > 0, height)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        owner.lifecycle.removeObserver(this)
    }
}
