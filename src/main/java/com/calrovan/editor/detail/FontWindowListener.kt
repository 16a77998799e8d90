/*
 * Adapts seven caller lambdas to EditFontListener, and each listener callback forwards to exactly
 * one lambda with no logic of its own.
 */
package com.calrovan.editor.detail

import app.androidx.EditFontListener

class FontWindowListener(
    private val clickIndex: (Int) -> Unit,
    private val clickFont: () -> Unit,
    private val clickColor: () -> Unit,
    private val clickDeleteLayer: () -> Unit,
    private val clickAdjust: () -> Unit,
    private val clickShadow: () -> Unit,
    private val clickOutline: () -> Unit,
) : EditFontListener {

    override fun onColorClick() {
        clickColor()
    }

    override fun onShapeClick() {
        clickShadow()
    }

    override fun onFontClick() {
        clickFont()
    }

    override fun onOutlineClick() {
        clickOutline()
    }

    override fun onAdjustClick() {
        clickAdjust()
    }

    override fun onDeleteClick() {
        clickDeleteLayer()
    }

    /**
     * A text click is reported as index 0 through clickIndex.
     */
    override fun onTextClick() {
        clickIndex(0)
    }
}
