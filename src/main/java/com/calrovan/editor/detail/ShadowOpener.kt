/*
 * Opens the activity's shadow editor for the held layer when invoked as a no-argument callback.
 */
package com.calrovan.editor.detail

import app.androidx.BaseLayer

internal class ShadowOpener(
    private val editImageActivity: EditImageActivity,
    private val layer: BaseLayer
) : () -> Unit {
    override fun invoke() {
        editImageActivity.showEditShadow(layer)
    }
}
