package com.calrovan.editor.portrait.hair

/** A face landmark in pixels of the photo. */
data class KeyPoint(val x: Float, val y: Float)
