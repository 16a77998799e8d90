package com.calrovan.editor.portrait.bean

import androidx.annotation.Keep

/**
 * One hairstyle: [file] its preview, [url] the hair picture laid on the face, [points] the template's anchor
 * pixels (index 2, 3 the first anchor as y, x; 4, 5 the second), [gender] "F" or "M".
 */
@Keep
data class HairBean(
    val file: String,
    val url: String,
    val points: List<Int>,
    val weight: Int,
    val id: String,
    val gender: String
)
