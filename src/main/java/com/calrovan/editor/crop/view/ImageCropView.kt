package com.calrovan.editor.crop.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import app.androidx.CroppedBitmap
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Shows a bitmap fitted in the view with a crop frame over it. Outside the frame the image is
 * covered with the mask colour. Dragging inside the frame moves it; dragging a corner resizes it.
 * The frame always stays on the image.
 */
class ImageCropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** The crop frame, in view coordinates. */
    var mFrameRectF = RectF()

    /** While true (a frame animation runs) touches are ignored. */
    var mIsAnimating = false

    private var maskColor = DEFAULT_MASK_COLOR

    /** Frame to start with, in bitmap pixels; null means the whole image. */
    private var initRect: Rect? = null

    /** False until the frame has been placed for the current image and view size. */
    private var frameReady = false

    private val density = resources.displayMetrics.density
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * density
        color = Color.WHITE
    }
    private val maskPath = Path()
    private val touchArea = 24f * density
    private val minFrameSize = 48f * density

    private var touchMode = TOUCH_NONE
    private var lastX = 0f
    private var lastY = 0f

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        frameReady = false
        requestLayout()
        invalidate()
    }

    /** A null colour restores the default half-transparent black. */
    fun setMaskColor(color: Int?) {
        maskColor = color ?: DEFAULT_MASK_COLOR
        invalidate()
    }

    fun setInitRect(rect: Rect) {
        initRect = Rect(rect)
        frameReady = false
        invalidate()
    }

    fun getCurrentBitmap(): Bitmap? = (drawable as? BitmapDrawable)?.bitmap

    /**
     * The part of the bitmap under the frame, with its rect in bitmap pixels; null without a
     * bitmap or before layout.
     */
    fun getCroppedBitmap(): CroppedBitmap? {
        val bitmap = getCurrentBitmap() ?: return null
        placeFrameIfNeeded()
        val rect = toBitmapRect(mFrameRectF, bitmap) ?: return null
        return CroppedBitmap(rect, Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height()))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        frameReady = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        placeFrameIfNeeded()
        if (mFrameRectF.isEmpty) return
        // Everything but the frame is masked: the frame is cut out of a whole-view rect.
        maskPath.reset()
        maskPath.fillType = Path.FillType.EVEN_ODD
        maskPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        maskPath.addRect(mFrameRectF, Path.Direction.CW)
        maskPaint.color = maskColor
        canvas.drawPath(maskPath, maskPaint)
        canvas.drawRect(mFrameRectF, framePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mIsAnimating || drawable == null) return false
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchMode = hitTest(x, y)
                lastX = x
                lastY = y
                return touchMode != TOUCH_NONE
            }
            MotionEvent.ACTION_MOVE -> {
                val bounds = imageBounds() ?: return true
                val dx = x - lastX
                val dy = y - lastY
                lastX = x
                lastY = y
                val f = mFrameRectF
                when (touchMode) {
                    TOUCH_MOVE -> {
                        // The shift is limited so the whole frame stays on the image.
                        val sx = clamp(dx, bounds.left - f.left, bounds.right - f.right)
                        val sy = clamp(dy, bounds.top - f.top, bounds.bottom - f.bottom)
                        f.offset(sx, sy)
                    }
                    TOUCH_LEFT_TOP -> {
                        f.left = clamp(f.left + dx, bounds.left, f.right - minFrameSize)
                        f.top = clamp(f.top + dy, bounds.top, f.bottom - minFrameSize)
                    }
                    TOUCH_RIGHT_TOP -> {
                        f.right = clamp(f.right + dx, f.left + minFrameSize, bounds.right)
                        f.top = clamp(f.top + dy, bounds.top, f.bottom - minFrameSize)
                    }
                    TOUCH_LEFT_BOTTOM -> {
                        f.left = clamp(f.left + dx, bounds.left, f.right - minFrameSize)
                        f.bottom = clamp(f.bottom + dy, f.top + minFrameSize, bounds.bottom)
                    }
                    TOUCH_RIGHT_BOTTOM -> {
                        f.right = clamp(f.right + dx, f.left + minFrameSize, bounds.right)
                        f.bottom = clamp(f.bottom + dy, f.top + minFrameSize, bounds.bottom)
                    }
                }
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchMode = TOUCH_NONE
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun hitTest(x: Float, y: Float): Int {
        val f = mFrameRectF
        val nearLeft = abs(x - f.left) <= touchArea
        val nearRight = abs(x - f.right) <= touchArea
        val nearTop = abs(y - f.top) <= touchArea
        val nearBottom = abs(y - f.bottom) <= touchArea
        return when {
            nearLeft && nearTop -> TOUCH_LEFT_TOP
            nearRight && nearTop -> TOUCH_RIGHT_TOP
            nearLeft && nearBottom -> TOUCH_LEFT_BOTTOM
            nearRight && nearBottom -> TOUCH_RIGHT_BOTTOM
            f.contains(x, y) -> TOUCH_MOVE
            else -> TOUCH_NONE
        }
    }

    /** Like coerceIn, but a range that is empty (lo > hi) gives lo instead of throwing. */
    private fun clamp(v: Float, lo: Float, hi: Float): Float = if (lo > hi) lo else v.coerceIn(lo, hi)

    /** Where the fitted image lies in the view; null without an image or before layout. */
    private fun imageBounds(): RectF? {
        val d = drawable ?: return null
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return null
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        imageMatrix.mapRect(rect)
        rect.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        return rect
    }

    private fun placeFrameIfNeeded() {
        if (frameReady) return
        val bounds = imageBounds() ?: return
        val bitmap = getCurrentBitmap()
        val init = initRect
        if (init == null || bitmap == null) {
            mFrameRectF = RectF(bounds)
        } else {
            // Bitmap pixels to view: a 1000 px wide bitmap shown 500 px wide halves every value.
            val sx = bounds.width() / bitmap.width
            val sy = bounds.height() / bitmap.height
            val frame = RectF(
                bounds.left + init.left * sx, bounds.top + init.top * sy,
                bounds.left + init.right * sx, bounds.top + init.bottom * sy
            )
            mFrameRectF = if (frame.intersect(bounds)) frame else RectF(bounds)
        }
        frameReady = true
    }

    private fun toBitmapRect(frame: RectF, bitmap: Bitmap): Rect? {
        val bounds = imageBounds() ?: return null
        val sx = bitmap.width / bounds.width()
        val sy = bitmap.height / bounds.height()
        val rect = Rect(
            max(0, ((frame.left - bounds.left) * sx).toInt()),
            max(0, ((frame.top - bounds.top) * sy).toInt()),
            min(bitmap.width, ((frame.right - bounds.left) * sx).toInt()),
            min(bitmap.height, ((frame.bottom - bounds.top) * sy).toInt())
        )
        return if (rect.isEmpty) null else rect
    }

    companion object {
        private const val DEFAULT_MASK_COLOR = 0x99000000.toInt()
        private const val TOUCH_NONE = 0
        private const val TOUCH_MOVE = 1
        private const val TOUCH_LEFT_TOP = 2
        private const val TOUCH_RIGHT_TOP = 3
        private const val TOUCH_LEFT_BOTTOM = 4
        private const val TOUCH_RIGHT_BOTTOM = 5
    }
}
