/*
 * A singleton no-argument function that does nothing when invoked.
 */
package com.calrovan.editor.detail

/**
 * 空操作 lambda。
 */
internal object NoOpCropAction : () -> Unit {
    override fun invoke() {}
}
