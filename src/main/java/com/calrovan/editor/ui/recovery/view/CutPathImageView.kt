/*
 * Shows a stored bitmap with everything left of a horizontal offset cut away, and can animate that
 * offset. setOriginBitmap must run before startAnimator or updateRect, because both read
 * mSaveBitmap with !!. The animator only reports values to a callback, and the image changes only
 * when that callback calls updateRect.
 */
package com.calrovan.editor.ui.recovery.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView

class CutPathImageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val paint: Paint = Paint()
    private val path: Path = android.graphics.Path()
    /**
     * Set to false when the sweep animation starts and to true when it ends.
     */
    var isTouchable = false

    var mSaveBitmap: Bitmap? = null
    private var animator: ValueAnimator? = null

    fun setOriginBitmap(originBitmap: Bitmap) {
        mSaveBitmap = originBitmap
    }

    /**
     * The animator is built and started only on the first call, and later calls do nothing even
     * after it has ended. Values fall linearly from the full width to two fifths of it over 1500
     * ms, so a width of 1000 goes from 1000 to 400, and each frame's value reaches call as an Int.
     */
    fun startAnimator(call: (Int) -> Unit) {
        if (animator == null) {
            val startProcess = mSaveBitmap!!.width.toFloat()
            val endProcess = (mSaveBitmap!!.width.toFloat() / 5) * 2

            animator = ValueAnimator.ofFloat(startProcess, endProcess)

            animator?.duration = 1500
            animator?.interpolator = LinearInterpolator()

            animator?.addUpdateListener {
                call.invoke((it.animatedValue as Float).toInt())
            }
            animator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    isTouchable = false
                }

                override fun onAnimationEnd(animation: Animator?) {
                    isTouchable = true
                }
            })

            animator?.start()
        }

    }

    /**
     * A new transparent bitmap is allocated on every call and clipped to the strip from offsetX to
     * the right edge, so pixels left of offsetX stay transparent. For example, offsetX 400 on a
     * 1000-wide source keeps columns 400 to 999.
     */
    fun updateRect(offsetX: Float) {
        path.reset()
        val rect = RectF(
                offsetX,
                0f,
                mSaveBitmap!!.width.toFloat(),
                mSaveBitmap!!.height.toFloat()
        )
        path.addRect(
                rect, android.graphics.Path.Direction.CCW
        )
        val bitmap = Bitmap.createBitmap(
                mSaveBitmap!!.width, mSaveBitmap!!.height, Bitmap.Config.ARGB_8888
        )
        // Clear
        bitmap.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(bitmap)
        canvas.clipPath(path)
        canvas.drawBitmap(
                mSaveBitmap!!,
                0f,
                0f,
                paint
        )
        setImageBitmap(bitmap)
    }
}
