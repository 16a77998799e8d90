package com.calrovan.editor.portrait.face

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.calrovan.editor.R
import com.calrovan.editor.portrait.bean.FaceBean

/**
 * Lies over the photo and draws a box around each face found on it; a tap on a box chooses that face, whose box
 * is drawn in the accent colour. The first face is chosen at the start.
 */
class FaceRectHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val faces = ArrayList<FaceBean>()
    private val rects = ArrayList<RectF>()
    private var selected = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
    }

    /**
     * Each face's points are x, y pairs in pixels of the photo; scaleX and scaleY are photo pixels per pixel of
     * this view.
     */
    fun setFaces(list: List<FaceBean>, scaleX: Float, scaleY: Float) {
        faces.clear()
        faces.addAll(list)
        rects.clear()
        for (face in list) {
            val points = face.faces ?: FloatArray(0)
            val rect = RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE)
            var i = 0
            while (i + 1 < points.size) {
                rect.union(points[i] / scaleX, points[i + 1] / scaleY)
                i += 2
            }
            rects.add(if (rect.isEmpty) RectF() else rect)
        }
        selected = 0
        invalidate()
    }

    fun selectedFace(): FaceBean? = faces.getOrNull(selected)

    fun selectedIndex(): Int = selected

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_UP -> {
                val index = rects.indexOfFirst { it.contains(event.x, event.y) }
                if (index != -1) {
                    selected = index
                    invalidate()
                }
                performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rects.forEachIndexed { index, rect ->
            paint.color = ContextCompat.getColor(context, if (index == selected) R.color.colorAccent else R.color.white)
            canvas.drawRect(rect, paint)
        }
    }
}
