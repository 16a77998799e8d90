package com.calrovan.editor.ui.stickerbg.page

import android.view.View

/** Told which view of a store page scrolls, so the bottom sheet can hand it the drag. */
interface CallBackScrollChild {
    fun backScrollChild(child: View)
}
