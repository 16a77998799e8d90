/*
 * Opens the activity's outline editor for the held layer when invoked as a no-argument callback.
 */
package com.calrovan.editor.detail

import app.androidx.BaseLayer

internal class OutlineOpener(
    private val editImageActivity: EditImageActivity,
    private val layer: BaseLayer
) : () -> Unit {
    override fun invoke() {
        editImageActivity.showOutline(layer)
    }
}
