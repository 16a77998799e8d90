/*
 * Scales an original bitmap and a cover bitmap to this layout's measured width, then shows the
 * original in ivOrigin and the cover in ivRecovery, cut at a horizontal offset. The offset reaches
 * updateOffset in two ways: by dragging the slider, or through the sweep animation that
 * setRecovery starts. Both setters defer their work with post before reading measuredWidth.
 */
package com.calrovan.editor.ui.recovery.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.calrovan.editor.databinding.RecoveryImgViewBinding

class RecoveryImageLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = RecoveryImgViewBinding.inflate(LayoutInflater.from(context))

    init {
        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        addViewInLayout(
                this.binding.root, 0, LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        ), true
        )

        // Only ACTION_MOVE moves the slider, and returning true consumes every event, including
        // the initial down.
        this.binding.slider.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_MOVE -> {
                    updateOffset(event.rawX)
                }
            }
            true
        }
    }

    /**
     * Keeps the aspect ratio while matching the view's measured width. For example, a 2000x1000
     * bitmap in a 1000-wide view gives a scale of 2 and a 1000x500 result.
     */
    private fun tryToFillWidth(view: View, imageBitmap: Bitmap): Bitmap {
        val parentWidth = view.measuredWidth
        val imgWidth = imageBitmap.width
        val imgHeight = imageBitmap.height
        val scale: Float = imgWidth.toFloat() / parentWidth
        return Bitmap.createScaledBitmap(
                imageBitmap,
                (imgWidth / scale).toInt(),
                (imgHeight / scale).toInt(),
                false
        )
    }

    private fun updateOffset(rawX: Float) {
        // Centres the slider on the touch x, clamped between minus the slider's width and the
        // layout width plus the slider's width. For example, a 40-wide slider with rawX 100 gets x
        // 80.
        binding.slider.x = (rawX - (binding.slider.measuredWidth / 2f))
                .coerceAtLeast(-binding.slider.measuredWidth.toFloat())
                .coerceAtMost(measuredWidth.toFloat() + binding.slider.measuredWidth)

        // The unclamped rawX goes to the cut, so the cut can keep moving after the slider stops at
        // a clamp.
        binding.ivRecovery.updateRect(rawX)
    }

    fun getEnhanceBitmap(): Bitmap? {
        return binding.ivRecovery.mSaveBitmap
    }

    fun setOrigin(originBitmap: Bitmap) {
        post {
            val resizeBitmap = tryToFillWidth(this, originBitmap)
            binding.ivOrigin.setImageBitmap(resizeBitmap)

            // This cast throws unless the parent is a ConstraintLayout.
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams

            val width: Int = resizeBitmap.width
            val height: Int = resizeBitmap.height

            // An image taller than the layout or wider than 1.8:1 gets the ratio H,0:0, and any
            // other image keeps its scaled ratio. For example, 1000x600 (1.67) gives H,1000:600,
            // while 1000x500 (2.0) gives H,0:0.
            if ((height > measuredHeight) || (width
                            .toFloat() / height) > 1.8f
            ) {
                layoutParams.dimensionRatio = "H,0:0"
            } else {
                layoutParams.dimensionRatio = "H,$width:${height}"
            }

            setLayoutParams(layoutParams)
        }
    }

    fun setRecovery(coverBitmap: Bitmap) {
        post {
            // The animator's values feed updateOffset, so the slider and the cut sweep together
            // from the right edge to two fifths of the width.
            binding.ivRecovery.setOriginBitmap(tryToFillWidth(this, coverBitmap))
            binding.rlSliderView.visibility = View.VISIBLE
            binding.ivRecovery.startAnimator {
                updateOffset(it.toFloat())
            }
        }
    }
}
