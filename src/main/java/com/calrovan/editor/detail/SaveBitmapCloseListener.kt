/*
 * Answers the save-bitmap fragment's removeFragment request by having the activity close its
 * fragment.
 */
package com.calrovan.editor.detail

/**
 * 关闭 Fragment 的回调。
 */
internal class SaveBitmapCloseListener(
    private val activity: EditImageActivity,
) : SaveBitmapFragment.OnSaveBitmapListener {

    override fun removeFragment() {
        activity.closeFragment()
    }
}
