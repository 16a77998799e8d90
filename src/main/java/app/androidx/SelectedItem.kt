package app.androidx

import android.net.Uri

/**
 * A photo of the album grid. Items compare by identity: the grid holds many not yet loaded.
 */
class SelectedItem(
    var displayName: String? = null,
    var uri: Uri? = null,
    val width: Int = 0,
    val height: Int = 0,
    var ratio: Float = 0f
)
