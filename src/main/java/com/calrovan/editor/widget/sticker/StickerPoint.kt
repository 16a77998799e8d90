package com.calrovan.editor.widget.sticker

/**
 * Position of a sticker placed on a [StickerView].
 */
class StickerPoint(var x: Int, var y: Int)
