package app.androidx

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ThreadUtils
import java.io.File
import java.util.UUID
import kotlin.math.max
import kotlin.math.min

/** Cuts a face out of a photo and keeps pictures in the cache folder for the portrait screens. */
object FaceCropper {

    /**
     * The face with the points (x, y pairs) grown scaleX and scaleY times around its centre, widened to the
     * targetWidth:targetHeight shape where the photo allows, scaled to that size in pixels.
     */
    fun cropFace(src: Bitmap, targetWidth: Float, targetHeight: Float, points: FloatArray, scaleX: Float, scaleY: Float): Bitmap {
        val width = max(1, targetWidth.toInt())
        val height = max(1, targetHeight.toInt())
        val box = FaceFeatureExtractor.bounds(points)
        var cropWidth = box.width() * scaleX
        var cropHeight = box.height() * scaleY
        if (cropWidth / cropHeight < width.toFloat() / height) {
            cropWidth = cropHeight * width / height
        } else {
            cropHeight = cropWidth * height / width
        }
        val left = max(0f, box.centerX() - cropWidth / 2).toInt()
        val top = max(0f, box.centerY() - cropHeight / 2).toInt()
        val right = min(src.width.toFloat(), box.centerX() + cropWidth / 2).toInt()
        val bottom = min(src.height.toFloat(), box.centerY() + cropHeight / 2).toInt()
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(result).drawBitmap(src, Rect(left, top, max(right, left + 1), max(bottom, top + 1)),
            Rect(0, 0, width, height), null)
        return result
    }

    /** Saves bitmap as a PNG in the cache folder off the main thread, then hands its path on the main thread. */
    fun saveBitmap(context: Context, bitmap: Bitmap?, callback: (String) -> Unit) {
        if (bitmap == null) return
        val file = File(context.cacheDir, "face_${UUID.randomUUID()}.png")
        ThreadUtils.getSinglePool().execute {
            val saved = ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG)
            if (saved) {
                ThreadUtils.runOnUiThread { callback(file.absolutePath) }
            }
        }
    }

    /** A new bitmap with the drawable drawn at its own size. */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        val bitmap = Bitmap.createBitmap(
            max(1, drawable.intrinsicWidth), max(1, drawable.intrinsicHeight), Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
