package app.androidx

import android.graphics.Bitmap

/**
 * An ageing filter: its [icon], the [age] it shows, the wrinkle [texture] laid on the face with [alpha], how much
 * the face is greyed ([grey], 0..1), and the texture once decoded.
 */
data class AgeBean(
    val icon: Int,
    val age: Int,
    val texture: Int,
    var textureBitmap: Bitmap?,
    val alpha: Float,
    val grey: Float
)
