package app.androidx

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.blankj.utilcode.util.ThreadUtils
import com.calrovan.editor.application.AppApplication
import com.velvotec.bean.Face
import com.velvotec.bean.FaceFeatures
import com.velvotec.face.OptimizationRecognize
import java.nio.ByteBuffer

/**
 * On-device face analysis through the face SDK: the features (age, gender) of the faces on a picture, and the
 * ageing layer of a face. The work runs off the main thread; the callbacks come on the main thread.
 */
object FaceFeatureExtractor {

    interface FeatureCallback {
        fun onSuccess(faceFeatures: Array<FaceFeatures>)
        fun onFailure()
    }

    interface Callback {
        /** data is the ageing layer, as large as the picture and clear outside the face. */
        fun onSuccess(data: Bitmap?, features: Array<out Face>?)
        fun onFailure()
    }

    private var recognize: OptimizationRecognize? = null

    /** Features of the faces on bitmap (width x height pixels); no face is a failure. */
    fun detect(bitmap: Bitmap?, width: Int, height: Int, callback: FeatureCallback) {
        if (bitmap == null) {
            callback.onFailure()
            return
        }
        ThreadUtils.getSinglePool().execute {
            val features = runCatching { recognize()?.detectFeatures(rgba(bitmap), width, height) }.getOrNull()
            ThreadUtils.runOnUiThread {
                if (features.isNullOrEmpty()) callback.onFailure() else callback.onSuccess(features)
            }
        }
    }

    /**
     * Ages the first face on bitmap by [age]: the face is greyed by age.grey and the age's wrinkle texture is laid
     * over it with age.alpha. The layer goes to the callback with the face's points.
     */
    fun extract(context: Context, bitmap: Bitmap?, callback: Callback, age: AgeBean) {
        if (bitmap == null) {
            callback.onFailure()
            return
        }
        ThreadUtils.getSinglePool().execute {
            val result = runCatching {
                val faces = faces(bitmap)
                if (faces.isEmpty()) null else Pair(agingLayer(context, bitmap, faces[0], age), faces)
            }.getOrNull()
            ThreadUtils.runOnUiThread {
                if (result == null) callback.onFailure() else callback.onSuccess(result.first, result.second)
            }
        }
    }

    /** The faces on bitmap with their landmark points; call it off the main thread. */
    fun faces(bitmap: Bitmap): Array<Face> =
        recognize()?.detect(rgba(bitmap), bitmap.width, bitmap.height, OptimizationRecognize.IMAGEMODE_RGBA_RGB)
            ?: emptyArray()

    /** The box of a face's points (x, y pairs). */
    fun bounds(points: FloatArray): RectF {
        val rect = RectF(points[0], points[1], points[0], points[1])
        var i = 2
        while (i + 1 < points.size) {
            rect.union(points[i], points[i + 1])
            i += 2
        }
        return rect
    }

    @Synchronized
    private fun recognize(): OptimizationRecognize? {
        recognize?.let { if (it.isLoadSuccess) return it }
        val context = AppApplication.context ?: return null
        var ok = false
        val created = OptimizationRecognize(context, object : OptimizationRecognize.InitCallBack {
            override fun success(mode: Int) {
                ok = true
            }

            override fun failed(errCode: Int) {}
        })
        created.initTensor(
            OptimizationRecognize.InitType.CPU,
            arrayOf(
                OptimizationRecognize.Model.FACE_BOXES,
                OptimizationRecognize.Model.FACE_POINT,
                OptimizationRecognize.Model.FACE_FEATRUE
            )
        )
        if (!ok) return null
        recognize = created
        return created
    }

    private fun rgba(bitmap: Bitmap): ByteArray {
        val argb = if (bitmap.config == Bitmap.Config.ARGB_8888) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, false)
        val buffer = ByteBuffer.allocate(argb.byteCount)
        argb.copyPixelsToBuffer(buffer)
        return buffer.array()
    }

    private fun agingLayer(context: Context, bitmap: Bitmap, face: Face, age: AgeBean): Bitmap {
        val box = bounds(face.points)
        val oval = Path().apply { addOval(box, Path.Direction.CW) }
        val layer = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(layer)
        canvas.clipPath(oval)
        val grey = Paint(Paint.FILTER_BITMAP_FLAG).apply {
            colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(1f - age.grey) })
        }
        canvas.drawBitmap(bitmap, 0f, 0f, grey)
        val texture = age.textureBitmap
            ?: BitmapFactory.decodeResource(context.resources, age.texture).also { age.textureBitmap = it }
        if (texture != null) {
            val paint = Paint(Paint.FILTER_BITMAP_FLAG).apply { alpha = (age.alpha * 255).toInt() }
            canvas.drawBitmap(texture, null, box, paint)
        }
        return layer
    }
}
