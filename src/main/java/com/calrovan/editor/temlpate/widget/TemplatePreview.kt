/*
 * Renders a template preview by building one drawer per supported layer and letting each drawer
 * paint across the full view size. setLayer releases the previous drawers before replacing them.
 * onMeasure derives the width from the measured height, using the layer's width-to-height ratio
 * when a layer is set and the ratio from setDefAspectRatio otherwise. Text layers get drawers only
 * while the switch in the companion object is on.
 */
package com.calrovan.editor.temlpate.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import app.androidx.ImageElement
import app.androidx.ImageSubjectLayerDrawer
import app.androidx.LayerDrawer
import app.androidx.TemplateLayer
import app.androidx.TextElement
import app.androidx.TemplateTextLayerDrawer
import java.io.File

class TemplatePreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var aspectRatio = 1.0f
    private var layer: TemplateLayer? = null
    private var layerDrawers: List<LayerDrawer>? = null

    /**
     * Parses a "width*height" string such as "3*4" into 0.75; null or malformed input is caught
     * and printed, and the ratio stays unchanged.
     */
    fun setDefAspectRatio(pro: String?) {
        try {
            val p = pro?.split("\\*".toRegex())?.toTypedArray()
            val f = (p!![0]!!.toFloat()) /  (p[1]!!.toFloat())

            if (f != aspectRatio) {
                aspectRatio = f
                requestLayout()
                invalidate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setLayer(rootLayer: TemplateLayer?, subjectImageFile: File? = null) {
        layer = rootLayer
        layerDrawers?.forEach { it.release() }
        // Only an image of type 1 receives the subject image file; other images get null, and
        // layers that are neither images nor text produce no drawer.
        layerDrawers = rootLayer?.layers?.map {
            when (it) {
                is ImageElement -> if (it.type == 1) {
                    ImageSubjectLayerDrawer(it, subjectImageFile)
                } else {
                    ImageSubjectLayerDrawer(it, null)
                }
                is TextElement -> if (TEXT_LAYER_ENABLED) {
                    TemplateTextLayerDrawer(it)
                } else null
                else -> null
            }
        }?.filterNotNull()
        requestLayout()
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        layerDrawers?.forEach { it.release() }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        layerDrawers?.forEach { it.draw(canvas, width, height) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (layer == null) {
            // The width is the height times the ratio and is forced EXACTLY, so a height of 400
            // with ratio 0.75 gives a width of 300.
            val heightSize = (MeasureSpec.getSize(heightMeasureSpec) * aspectRatio).toInt()
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
            return
        }
        val layerAspectRatio = layer!!.widthValue / layer!!.height
        val heightSize = (MeasureSpec.getSize(heightMeasureSpec) * layerAspectRatio).toInt()
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY),
            heightMeasureSpec
        )
    }

    companion object {
        fun isTextLayerEnabled() = TEXT_LAYER_ENABLED

        private const val DEFAULT_ENABLED = true
        private const val TEXT_LAYER_ENABLED = DEFAULT_ENABLED
    }
}
