/*
 * A shared singleton no-argument function whose invocation does nothing.
 */
package com.calrovan.editor.detail

/**
 * 空操作 lambda。
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
