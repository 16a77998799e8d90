/*
 * An image view that progressively hides its picture by clipping the drawn area, driven by a
 * 0-to-1 animator lasting 300 ms. startClipAnim records the cut-in edge and a completion callback,
 * then starts the animator. Each frame stores the fraction in mProgress and redraws, so onDraw
 * narrows the clip rectangle from one side. Once setInitSize supplies positive dimensions,
 * onMeasure derives height from width to keep that ratio.
 */
package com.calrovan.editor.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ClipImageView : AppCompatImageView {

    var angle: Int = 0
    private val clipDuration: Long = 300
    var mProgress = 0f
    private val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = clipDuration
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                // Android also calls this after cancel(), so the callback runs even when detaching
                // interrupts the clip.
                animatorStop?.invoke()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
        addUpdateListener {
            mProgress = it.animatedValue as Float
            invalidate()
        }
    }
    var animatorStop: (() -> Unit)? = null
    private val mRect = Rect()
    private var initWidth: Int = 0
    private var initHeight: Int = 0

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {

    }

    fun startClipAnim(angle: Int = 0, animStop: () -> Unit) {
        this.angle = angle
        this.animatorStop = animStop
        valueAnimator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        valueAnimator.cancel()
        // At zero progress the clip spans the whole view, so any later draw shows the full image.
        mProgress = 0f
    }

    override fun onDraw(canvas: Canvas?) {
        mRect.left = 0
        mRect.top = 0
        mRect.right = width
        mRect.bottom = height
        // The angle picks the edge the image is cut from; with height 400 and progress 0.25, angle
        // 0 sets top to 100, hiding the upper quarter, and unknown angles behave like 0.
        when (angle) {
            0 -> {
                mRect.top = (mProgress * height).toInt()
            }
            90 -> {
                mRect.left = (mProgress * width).toInt()
            }
            180 -> {
                mRect.bottom = (height - mProgress * height).toInt()
            }
            270 -> {
                mRect.right = (width - mProgress * width).toInt()
            }
            else -> {
                mRect.top = (mProgress * height).toInt()
            }
        }
        // Saving and restoring keeps the clip limited to this view's own drawing.
        canvas?.save()
        canvas?.clipRect(mRect)
        super.onDraw(canvas)
        canvas?.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Without a positive initial size, the default measurement from super stands.
        if (initWidth <= 0 || initHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val newWidthSize = MeasureSpec.getSize(widthMeasureSpec)
        val newHeightSize = MeasureSpec.getSize(heightMeasureSpec)
        // An 800x400 initial size gives scale 2, so a 600 px width yields height 300, while a zero
        // width keeps the spec's height.
        val scale = initWidth.toFloat() / initHeight

        val newHeight = if (newWidthSize > 0) {
            (newWidthSize / scale).toInt()
        } else {
            newHeightSize
        }
        setMeasuredDimension(newWidthSize, newHeight)
    }

    /**
     * These values apply only at the next measure pass, since no layout is requested here.
     */
    fun setInitSize(initWidth: Int, initHeight: Int) {
        this.initWidth = initWidth
        this.initHeight = initHeight
    }
}
