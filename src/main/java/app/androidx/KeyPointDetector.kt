package app.androidx

import android.graphics.Bitmap
import com.blankj.utilcode.util.ThreadUtils
import com.calrovan.editor.portrait.hair.KeyPoint

/**
 * The two points a hairstyle is fitted to: the left and right ends of the face outline at eye level (landmarks 0
 * and 16 of the 68), on the face at facePosition. Runs off the main thread; the callback comes on the main thread
 * and is not called when there is no such face.
 */
object KeyPointDetector {

    fun detect(bitmap: Bitmap?, facePosition: Int, callback: (List<KeyPoint>) -> Unit) {
        if (bitmap == null) return
        ThreadUtils.getSinglePool().execute {
            val points = runCatching { FaceFeatureExtractor.faces(bitmap).getOrNull(facePosition)?.points }.getOrNull()
            if (points != null && points.size >= 34) {
                val list = listOf(KeyPoint(points[0], points[1]), KeyPoint(points[32], points[33]))
                ThreadUtils.runOnUiThread { callback(list) }
            }
        }
    }
}
