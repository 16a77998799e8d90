package com.calrovan.editor.colorpicker.sliders

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Horizontal bar of all hues with a thumb. Touching or dragging along it picks the hue under the
 * finger and reports that colour (full saturation and brightness).
 */
class ColorSlideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnColorChangeListener {
        fun onColorChanged(color: Int)
    }

    var onColorChangeListener: OnColorChangeListener? = null

    /** Position of the thumb along the bar, from 0 (red) to 1 (red again, through all hues). */
    private var progress = 0f

    /** The colour under the thumb. */
    val color: Int
        get() = Color.HSVToColor(floatArrayOf(progress * 360f, 1f, 1f))

    private val density = resources.displayMetrics.density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbStroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * density
        color = Color.WHITE
    }
    private val barRect = RectF()
    private val thumbRadius = 10f * density

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val barHeight = 6f * density
        barRect.set(thumbRadius, (h - barHeight) / 2f, w - thumbRadius, (h + barHeight) / 2f)
        // Red, yellow, green, cyan, blue, magenta, red: the hue circle laid out left to right.
        val hues = IntArray(7) { Color.HSVToColor(floatArrayOf(it * 60f, 1f, 1f)) }
        barPaint.shader = LinearGradient(barRect.left, 0f, barRect.right, 0f, hues, null, Shader.TileMode.CLAMP)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Wrap content is tall enough for the thumb.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((thumbRadius * 2 + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val corner = barRect.height() / 2f
        canvas.drawRoundRect(barRect, corner, corner, barPaint)
        val cx = barRect.left + progress * barRect.width()
        thumbPaint.color = color
        canvas.drawCircle(cx, height / 2f, thumbRadius - thumbStroke.strokeWidth, thumbPaint)
        canvas.drawCircle(cx, height / 2f, thumbRadius - thumbStroke.strokeWidth, thumbStroke)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // Keeps a parent list from taking over a horizontal drag.
                parent?.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP)
                if (barRect.width() > 0) {
                    progress = ((event.x - barRect.left) / barRect.width()).coerceIn(0f, 1f)
                    invalidate()
                    onColorChangeListener?.onColorChanged(color)
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
