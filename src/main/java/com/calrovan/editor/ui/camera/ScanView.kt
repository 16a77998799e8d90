/*
 * Draws a scanning sweep over this layout's children: after the children draw, a bitmap strip
 * moves from above the top edge to below the bottom, placed by scannProgress, which the repeating
 * ValueAnimator moves from 0 to 1 every 800 ms. startScanAnim must run first, because it sets the
 * rotation angle, loads the bitmap, sizes the source rect and starts the animator. stopScanAnim
 * only sets a flag, and the sweep stops at the next repeat, where animatorStop is invoked and the
 * animator is cancelled. Detaching cancels the animator and recycles the bitmap.
 */
package com.calrovan.editor.ui.camera


import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import com.calrovan.editor.R
import com.blankj.utilcode.util.ImageUtils

class ScanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "ClipFrameLayout"
    }

    private var scannProgress: Float = 0.0F // 0.0 -  1.0f
    private var scanAnimBgBitmap: Bitmap? = null
    private var isStopAnim: Boolean = false
    var animatorStop: (() -> Unit)? = null
    private var angle = 0F //旋转角度

    private val rectDst = Rect() // 绘制区域Rect
    private val rectScr = Rect() // 扫描区域

    private var paint: Paint = Paint()
    private val scan_duration = 800L // 默认扫描动画时长
    private val valueAnimator =
        ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            duration = scan_duration
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                    // The stop flag is checked only at a repeat boundary, so the pass in progress
                    // finishes before the callback runs.
                    if (isStopAnim) {
                        animatorStop?.invoke()
                        if (animation?.isRunning == true) {
                            animation.cancel()
                        }
                        scannProgress = 0.0f
                    }
                }

                override fun onAnimationEnd(animation: Animator?) {
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }
            })
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                scannProgress = it.animatedValue as Float
                invalidate()
            }
        }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        canvas.save()

        // At 90 or 270 degrees, the width and height swap and the rect is centred so it fills the
        // canvas after rotation; for a 1080x1920 canvas at 90, width is 1920, height is 1080, left
        // is -420 and top is 420.
        val isRotate = angle == 90f || angle == 270f
        val width = if (isRotate) {
            canvas.height
        } else {
            canvas.width
        }

        val height = if (isRotate) {
            canvas.width
        } else {
            canvas.height
        }

        val left = if (isRotate) {
            (canvas.width - canvas.height) / 2
        } else {
            0
        }
        val top = if (isRotate) (canvas.height - canvas.width) / 2 else 0
        canvas.rotate(-angle, canvas.width / 2f, canvas.height / 2f)
        // Drawing is skipped when the bitmap is missing or recycled, as it is after a detach.
        if (scanAnimBgBitmap != null && !scanAnimBgBitmap!!.isRecycled) {
            // The strip keeps the bitmap's aspect ratio at full width, and the offset runs from 0
            // to height+targetHeight. For example, width 1000 and a 500x100 bitmap give
            // targetHeight 200; with height 1500 and progress 0.5, the offset is 850 and the strip
            // spans 650 to 850.
            val targetHeight = (width * rectScr.height()).toFloat() / (rectScr.width())
            val offset = (height + targetHeight) * scannProgress
            rectDst.set(left, top + (-targetHeight + offset).toInt(), left + width, top + offset.toInt())
            canvas.drawBitmap(
                scanAnimBgBitmap!!,
                rectScr,
                rectDst,
                paint
            )
        }
        canvas.restore()

    }
    /**
     * 开启扫描动画, 动画会一直重复，需要调用 stopScanAnim() 来终止动画
     */
    fun startScanAnim(angle: Int, animStop: () -> Unit) {
        this.angle = angle.toFloat()
        this.animatorStop = animStop
        this.isStopAnim = false
        // The bitmap is reloaded only when it is missing or has been recycled by
        // onDetachedFromWindow.
        if (scanAnimBgBitmap == null || scanAnimBgBitmap?.isRecycled == true) {
            scanAnimBgBitmap = ImageUtils.getBitmap(R.drawable.scan_anim_bg)
        }
        rectScr.set(0, 0, scanAnimBgBitmap?.width?:0 , scanAnimBgBitmap?.height?:0)
        // When the animator is already running, a repeat call only updates the angle, the callback
        // and the stop flag.
        if(!valueAnimator.isRunning) {
            valueAnimator.start()
        }
    }

    fun stopScanAnim() {
        isStopAnim = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops further updates before the bitmap is recycled, and clearing
        // animatorStop drops the caller's callback.
        valueAnimator.cancel()
        scanAnimBgBitmap?.recycle()
        scanAnimBgBitmap = null
        animatorStop = null
    }
}
