package com.calrovan.editor.detail.corp

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import app.androidx.BaseLayer
import app.androidx.ImageLayerDrawer
import ja.burhanrashid52.photoeditor.params.GraphicParams
import kotlin.math.min

/**
 * The crop screen's view. The layer's own picture ([B]) is fitted in the view and its place is the
 * crop frame ([m]); over it lies the picture to crop ([h], the layer [n]), which one finger moves,
 * two fingers scale and [w] turns in an animation ([l]). Outside the frame is dimmed.
 */
class CropEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var bitmap: Bitmap? = null
    private val frameRect = RectF()
    private var layer: ImageLayerDrawer? = null
    private var animator: Animator? = null

    private val density = resources.displayMetrics.density
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = MASK_COLOR }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * density
        color = Color.WHITE
    }
    private val maskPath = Path()

    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val factor = detector.scaleFactor
            updateLayer {
                it.v0(it.S() * factor)
                it.w0(it.T() * factor)
            }
            return true
        }
    })

    /** Shows the layer's own picture, fitted in the view; its place becomes the crop frame. */
    fun B(bitmap: Bitmap?) {
        this.bitmap = bitmap
        placeFrame()
        invalidate()
    }

    /** Turns the picture to crop by the degrees, animated. */
    fun w(degrees: Float) {
        val layer = layer ?: return
        if (animator?.isRunning == true) return
        val start = layer.params.R()
        animator = ValueAnimator.ofFloat(start, start + degrees).apply {
            duration = ROTATE_DURATION
            addUpdateListener { animation ->
                val rotation = animation.animatedValue as Float
                updateLayer { it.u0(rotation) }
            }
            start()
        }
    }

    /** The running or last rotation, null before the first. */
    fun l(): Animator? = animator

    /** The picture to crop. */
    fun n(): ImageLayerDrawer? = layer

    /** The crop frame in view pixels. */
    fun m(): RectF = frameRect

    /** Sets the picture to crop; its params are in view pixels. */
    fun h(layer: ImageLayerDrawer) {
        this.layer = layer
        layer.setStateListener(object : BaseLayer.StateListener {
            override fun onRefresh() {
                invalidate()
            }

            override fun onSelectionChanged(selected: Boolean, layer: BaseLayer?) {
            }
        })
        invalidate()
    }

    private fun updateLayer(block: (GraphicParams) -> Unit) {
        layer?.updateParams { block(it) }
    }

    private fun placeFrame() {
        val bitmap = bitmap
        if (bitmap == null || width == 0 || height == 0) {
            frameRect.setEmpty()
            return
        }
        val scale = min(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        val frameWidth = bitmap.width * scale
        val frameHeight = bitmap.height * scale
        frameRect.set(
            (width - frameWidth) / 2f,
            (height - frameHeight) / 2f,
            (width + frameWidth) / 2f,
            (height + frameHeight) / 2f
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        placeFrame()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let { canvas.drawBitmap(it, null, frameRect, bitmapPaint) }
        layer?.draw(canvas)
        if (frameRect.isEmpty) return
        maskPath.reset()
        maskPath.fillType = Path.FillType.EVEN_ODD
        maskPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        maskPath.addRect(frameRect, Path.Direction.CW)
        canvas.drawPath(maskPath, maskPaint)
        canvas.drawRect(frameRect, framePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (layer == null || animator?.isRunning == true) return false
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // The finger that stays goes on moving the picture from where it is.
                val index = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(index)
                lastY = event.getY(index)
            }

            MotionEvent.ACTION_MOVE -> if (event.pointerCount == 1 && !scaleDetector.isInProgress) {
                val dx = event.x - lastX
                val dy = event.y - lastY
                lastX = event.x
                lastY = event.y
                updateLayer {
                    it.o0(it.M() + dx)
                    it.p0(it.N() + dy)
                }
            }
        }
        return true
    }

    companion object {
        private const val MASK_COLOR = 0x99000000.toInt()
        private const val ROTATE_DURATION = 300L
    }
}
