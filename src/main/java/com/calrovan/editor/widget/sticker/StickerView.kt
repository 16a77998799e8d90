package com.calrovan.editor.widget.sticker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import app.androidx.DrawableSticker

/**
 * Transparent layer that holds stickers and draws them over the [photo] that the view below it
 * shows stretched to this view's size (e.g. the hair over the portrait). [bitmap] renders the
 * photo with the stickers.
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

    /** The picture the stickers are placed on; [addSticker] takes its pixels. */
    var photo: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The photo at its own size with the stickers drawn on it, or null when there is no sticker
     * or no photo.
     */
    val bitmap: Bitmap?
        get() {
            val photo = photo ?: return null
            if (stickers.isEmpty()) return null
            val result = photo.copy(Bitmap.Config.ARGB_8888, true)
            drawStickers(Canvas(result), photo)
            return result
        }

    /**
     * Places [sticker] with its top-left corner at ([x], [y]) given as fractions of the photo's
     * width and height, scaled by [scale] photo pixels per sticker pixel and turned by [angle]
     * radians about its centre.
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
        val photo = photo ?: return
        // stretched as the photo is below
        canvas.save()
        canvas.scale(width.toFloat() / photo.width, height.toFloat() / photo.height)
        drawStickers(canvas, photo)
        canvas.restore()
    }

    private fun drawStickers(canvas: Canvas, photo: Bitmap) {
        for (placed in stickers) {
            val sticker = placed.sticker
            stickerMatrix.reset()
            stickerMatrix.postScale(placed.scale, placed.scale)
            stickerMatrix.postRotate(
                Math.toDegrees(placed.angle.toDouble()).toFloat(),
                sticker.width * placed.scale / 2f,
                sticker.height * placed.scale / 2f
            )
            stickerMatrix.postTranslate(placed.x * photo.width, placed.y * photo.height)
            canvas.save()
            canvas.concat(stickerMatrix)
            sticker.draw(canvas)
            canvas.restore()
        }
    }
}
