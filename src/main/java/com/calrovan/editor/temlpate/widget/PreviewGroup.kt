package com.calrovan.editor.temlpate.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Frame of a template preview, sized to the template's aspect ratio: the width follows a fixed
 * height (in a horizontal list, or when [baseHeight] is set), otherwise the height follows the
 * width.
 */
class PreviewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Width divided by height. */
    private var aspectRatio = 1.0f

    var baseHeight = false
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * Expects "W*H", e.g. "9*16" gives 0.5625. A null or malformed string leaves the current
     * ratio unchanged.
     */
    fun setDefAspectRatio(pro: String?) {
        try {
            val p = pro?.split("\\*".toRegex())?.toTypedArray()
            val f = (p!![0].toFloat()) / (p[1].toFloat())
            if (f != aspectRatio) {
                aspectRatio = f
                requestLayout()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val fixedHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY &&
            MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY
        if (baseHeight || fixedHeight) {
            // E.g. a height of 400 with "9*16" gives a width of 225.
            val height = MeasureSpec.getSize(heightMeasureSpec)
            super.onMeasure(
                MeasureSpec.makeMeasureSpec((height * aspectRatio).toInt(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
        } else {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((width / aspectRatio).toInt(), MeasureSpec.EXACTLY)
            )
        }
    }

    companion object {
        /** Item height, in px, of template lists that are given none: 160dp. */
        val defaultItemHeight: Int
            get() = (160 * Resources.getSystem().displayMetrics.density).toInt()
    }
}
