package app.androidx

import java.io.Serializable

/** A locked feature's cover picture and, if it has one, the video that presents it. */
data class SubVideoBean(val coverResId: Int, val videoUri: String?) : Serializable {
    fun hasVideo(): Boolean = !videoUri.isNullOrEmpty()
}
