package com.calrovan.editor.widget.sticker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import app.androidx.DrawableSticker

/**
 * Transparent layer that holds stickers and draws them over the view below it (e.g. the hair
 * over the portrait). [bitmap] renders the stickers alone.
 */
class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private class Placed(
        val sticker: DrawableSticker,
        val x: Float,
        val y: Float,
        val scale: Float,
        val angle: Float
    )

    private val stickers = ArrayList<Placed>()
    private val stickerMatrix = Matrix()

    /**
     * The stickers drawn on a transparent bitmap of the view's size, or null when there is no
     * sticker or the view has not been laid out.
     */
    val bitmap: Bitmap?
        get() {
            if (stickers.isEmpty() || width <= 0 || height <= 0) return null
            val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            drawStickers(Canvas(result))
            return result
        }

    /**
     * Places [sticker] with its top-left corner at ([x], [y]) given as fractions of the view's
     * width and height, scaled by [scale] and turned by [angle] radians about its centre.
     */
    fun addSticker(sticker: DrawableSticker, x: Float, y: Float, scale: Float, angle: Float) {
        stickers.add(Placed(sticker, x, y, scale, angle))
        invalidate()
    }

    fun clearStickers() {
        stickers.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawStickers(canvas)
    }

    private fun drawStickers(canvas: Canvas) {
        for (placed in stickers) {
            val sticker = placed.sticker
            stickerMatrix.reset()
            stickerMatrix.postScale(placed.scale, placed.scale)
            stickerMatrix.postRotate(
                Math.toDegrees(placed.angle.toDouble()).toFloat(),
                sticker.width * placed.scale / 2f,
                sticker.height * placed.scale / 2f
            )
            stickerMatrix.postTranslate(placed.x * width, placed.y * height)
            canvas.save()
            canvas.concat(stickerMatrix)
            sticker.draw(canvas)
            canvas.restore()
        }
    }
}
