package app.androidx

import com.calrovan.editor.R

/**
 * The album grid's settings for pages that build their own AlbumViewData (the sticker and background
 * store's photo page): the grid entries and limits AlbumSupport gives its sheet by default.
 */
class AppSettings private constructor() {

    fun getCameraLayout(): Int = R.layout.item_camera

    fun getGalleryLayout(): Int = R.layout.item_gallery

    fun getMaxCount(): Int = 1

    fun getLimitCount(): Int = 1

    fun getIntervalHours(): Int = 4

    fun getRetryCount(): Int = 0

    fun getAccentColor(): Int = 0

    fun getTextColor(): Int = 0

    fun getBackgroundColor(): Int = 0

    fun getTimeoutMs(): Long = 0

    fun isEnableVideo(): Boolean = false

    companion object {
        val instance = AppSettings()
    }
}
