package app.androidx

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect

/**
 * Cuts the subject out of [origin] with a [mask] of the same scene: white (or opaque) mask pixels keep the
 * photo, black (or transparent) ones become transparent.
 */
class GraphicMergeUtil(context: Context, private val origin: Bitmap, private val mask: Bitmap) {

    private var scaledMask: Bitmap? = null

    /** Scales the mask to the photo's size. */
    fun init() {
        scaledMask = if (mask.width == origin.width && mask.height == origin.height) mask
        else Bitmap.createScaledBitmap(mask, origin.width, origin.height, true)
    }

    /** The photo with the mask as alpha; [regions], when given, are the only parts kept. */
    fun merge(regions: List<Rect>?): Bitmap {
        val alphaMask = scaledMask ?: throw IllegalStateException("init() first")
        val w = origin.width
        val h = origin.height
        val pixels = IntArray(w * h)
        val maskPixels = IntArray(w * h)
        origin.getPixels(pixels, 0, w, 0, 0, w, h)
        alphaMask.getPixels(maskPixels, 0, w, 0, 0, w, h)
        val maskHasAlpha = alphaMask.hasAlpha()
        for (i in pixels.indices) {
            val m = maskPixels[i]
            var alpha = if (maskHasAlpha) Color.alpha(m) else (Color.red(m) * 30 + Color.green(m) * 59 + Color.blue(m) * 11) / 100
            if (regions != null && regions.none { it.contains(i % w, i / w) }) alpha = 0
            alpha = alpha * Color.alpha(pixels[i]) / 255
            pixels[i] = (alpha shl 24) or (pixels[i] and 0x00FFFFFF)
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
    }

    /** Frees the scaled mask, and the photo too when [recycleOrigin]. */
    fun destroy(recycleOrigin: Boolean) {
        scaledMask?.let { if (it !== mask) it.recycle() }
        scaledMask = null
        if (recycleOrigin) origin.recycle()
    }
}
