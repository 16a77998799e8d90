/*
 * Opens the activity's adjust window for the held layer when invoked, passing the fixed argument
 * 3.
 */
package com.calrovan.editor.detail

import app.androidx.BaseLayer

internal class AdjustWindowOpener(
    private val editImageActivity: EditImageActivity,
    private val layer: BaseLayer
) : () -> Unit {
    override fun invoke() {
        editImageActivity.showEditAdjustWindow(3, layer)
    }
}
