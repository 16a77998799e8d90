package app.androidx

import android.graphics.Bitmap

/**
 * One entry of the colours taken from a picture: either the picture itself ([bitmap], when
 * aliasPicture is true) or a colour [valueAlias].
 */
class PictureColorItem(aliasPicture: Boolean, val valueAlias: Int, val bitmap: Bitmap? = null) {
    val pictureAlias: Boolean = aliasPicture

    fun isPictureAlias(): Boolean = pictureAlias
}
