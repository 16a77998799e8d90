/*
 * Drives an animated take-photo button whose inflated root switches between a default look and an
 * image-preview look, and between extended and compact sizes, by choosing scene transitions and
 * setting their progress. onScrolled moves the progress toward compact in proportion to the scroll
 * offset, and moveToEnd finishes that motion with a 250 ms animator in the last scroll direction.
 * previewImage loads a scan result with Glide and switches to preview-compact, or falls back to
 * the default look. The current preview, size and direction states and lastOffset are shared
 * across these calls. isAnimating makes onScrolled ignore input while moveToEnd runs.
 */
package com.calrovan.editor.widget

import com.bumptech.glide.RequestManager
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.androidx.TransparentBackground
import app.androidx.ScrollDirection
import com.calrovan.editor.R
import com.calrovan.editor.databinding.ViewHomeButtonAnimatedBinding
import com.calrovan.editor.temlpate.TemplateViewModel
import com.calrovan.editor.ui.scan.data.ScanResult
import app.androidx.DimensionUtils

class CalroVanAnimatedButton(
    context: Context,
    attributeSet: AttributeSet?,
) : FrameLayout(context, attributeSet) {

    companion object {

        /**
         * Scroll distance that maps to the full progress range 0 to 1. At density 2 this is 512
         * px, so a 256 px offset change moves progress by 0.5.
         */
        val scrollRangePx = DimensionUtils.dpToPx(256f)

        private const val TAG = "CalroVanAnimatedButton"
    }

    private enum class ExpendState {
        COMPACT,
        EXTENDED,
    }

    private enum class PreviewState {
        DEFAULT,
        PREVIEW,
    }

    var onClickClose: (() -> Unit)? = null
    var onClickTakePhoto: ((view: View) -> Unit)? = null

    private var curExtendState: ExpendState
    private var curPreviewState: PreviewState
    private var curDirection: ScrollDirection

    private var isAnimating: Boolean = false

    /**
     * Scroll offset taken as progress 0 for the current direction. moveToEnd resets it to -1 when
     * its animation ends.
     */
    private var lastOffset: Int

    /**
     * Reused on each layout pass, so no new Rect is allocated per layout.
     */
    private val hitRect = Rect()

    private var binding: ViewHomeButtonAnimatedBinding? = ViewHomeButtonAnimatedBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        clipChildren = false
        binding?.ivAnimButtonRemovePreview?.let { cross ->
            cross.setOnClickListener {
                onClickClose?.invoke()
            }
            // The hit area depends on the cross's position, so it is rebuilt after every layout.
            // It is widened by 8 dp on the left, 12 dp on the right, 12 dp on top and 8 dp at the
            // bottom, and the root forwards touches in that area to the cross.
            cross.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                cross.getHitRect(hitRect)
                hitRect.left -= DimensionUtils.dpToPx(8f).toInt()
                hitRect.right += DimensionUtils.dpToPx(12f).toInt()
                hitRect.top -= DimensionUtils.dpToPx(12f).toInt()
                hitRect.bottom += DimensionUtils.dpToPx(8f).toInt()
                binding?.root?.touchDelegate = TouchDelegate(hitRect, cross)
            }
        }
        binding?.cvAnimButtonBg?.setOnClickListener {
            // Clicks are dropped while the view is disabled.
            if (isEnabled) onClickTakePhoto?.invoke(it)
        }
        binding?.ivAnimButtonPreview?.setBackgroundDrawable(TransparentBackground(context))

        // These fields have no initializers, so they must be set here. The binding above is
        // inflated before this block runs.
        curExtendState = ExpendState.EXTENDED
        curPreviewState = PreviewState.DEFAULT
        curDirection = ScrollDirection.UP
        lastOffset = -1
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releasing the binding makes later calls and animator callbacks skip their view work.
        binding = null
    }

    private fun showDefault() {
        changeState(targetPreview = PreviewState.DEFAULT, targetExtend = ExpendState.EXTENDED)
        // The title is set even when changeState returns early because the preview state is
        // already DEFAULT.
        binding?.tvAnimButtonTitle?.setText(R.string.start_from_photo)
    }

    /**
     * Returns early when the preview state is unchanged, so a call that differs only in size does
     * nothing. Otherwise the route depends on the target preview, the target size and the current
     * size. For example, default-extended to preview-compact uses
     * transition_from_default_extended_to_preview_compact. The state is saved before the
     * transition starts.
     */
    private fun changeState(targetPreview: PreviewState, targetExtend: ExpendState) {
        val bindingInstance = binding
        if (bindingInstance == null || targetPreview == curPreviewState) {
            // No change
            return
        }
        // Pick the transition from the current expand state to the target one
        val routeId = when (targetPreview) {
            PreviewState.PREVIEW -> when (targetExtend) {
                ExpendState.EXTENDED -> when (curExtendState) {
                    ExpendState.EXTENDED -> R.id.transition_from_default_extended_to_preview_extended
                    else -> R.id.transition_from_default_compact_to_preview_extended
                }
                else -> when (curExtendState) {
                    ExpendState.EXTENDED -> R.id.transition_from_default_extended_to_preview_compact
                    else -> R.id.transition_from_default_compact_to_preview_compact
                }
            }
            else -> when (targetExtend) {
                ExpendState.EXTENDED -> when (curExtendState) {
                    ExpendState.EXTENDED -> R.id.transition_from_preview_extended_to_default_extended
                    else -> R.id.transition_from_preview_compact_to_default_extended
                }
                else -> when (curExtendState) {
                    ExpendState.EXTENDED -> R.id.transition_from_preview_extended_to_default_compact
                    else -> R.id.transition_from_preview_compact_to_default_compact
                }
            }
        }
        curPreviewState = targetPreview
        curExtendState = targetExtend
        bindingInstance.root.setTransition(routeId)
        bindingInstance.root.transitionToEnd()
    }

    /**
     * Runs the progress to 1 (compact) when the last direction was DOWN, otherwise to 0. The start
     * fraction keeps the current progress. For example, progress 0.3 going DOWN starts at fraction
     * 0.3 and runs for the remaining 175 ms. Going UP, the fraction is 0.7, which also yields a
     * value of 0.3, and the progress runs down to 0.
     */
    fun moveToEnd() {
        if (isAnimating) {
            return
        }
        isAnimating = true
        binding?.let { bde ->
            bde.root.setTransition(
                if (curPreviewState == PreviewState.DEFAULT) {
                    R.id.transition_to_default_compact
                } else {
                    R.id.transition_to_preview_compact
                }
            )

            var startNum = bde.root.progress

            val anim = if (curDirection == ScrollDirection.DOWN) {
                // The target size is recorded when the animation starts, not when it ends.
                curExtendState = ExpendState.COMPACT
                ValueAnimator.ofFloat(0f, 1f)
            } else {
                startNum = 1f - startNum
                curExtendState = ExpendState.EXTENDED
                ValueAnimator.ofFloat(1f, 0f)
            }

            anim.interpolator = LinearInterpolator()
            anim.duration = 250L
            anim.setCurrentFraction(startNum)

            anim.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator?) {
                    animation?.let { animator ->
                        if (binding != null) {
                            // Progress is only written while the binding still exists.
                            bde.root.setProgress(animator.animatedValue as Float)
                        }
                    }
                }

            })
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {

                }

                override fun onAnimationEnd(animation: Animator?) {
                    if (binding != null) {
                        // Clearing lastOffset and isAnimating only while the binding exists leaves
                        // the button locked after detach.
                        lastOffset = -1
                        isAnimating = false
                    }
                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationRepeat(animation: Animator?) {
                }

            })
            anim.start()
        }
    }

    /**
     * Does nothing while moveToEnd is animating. The transition is reset on each call because
     * changeState may have replaced it.
     */
    fun onScrolled(direction: ScrollDirection, offset: Int) {
        val bindingInstance = binding ?: return
        val nextProgress: Float
        val curProgress = bindingInstance.root.progress

        if (isAnimating) {
            return
        }

        bindingInstance.root.setTransition(
            if (curPreviewState == PreviewState.DEFAULT) {
                R.id.transition_to_default_compact
            } else {
                R.id.transition_to_preview_compact
            }
        )

        // A new direction rebases lastOffset from a finished state. At progress 0 with a direction
        // other than UP, the baseline is the current offset, so progress starts growing from 0. At
        // progress 1 going UP, the baseline is offset minus the range, so the ratio starts at 1.
        // With offset 1000 and a range of 512, lastOffset becomes 488, and an offset of 744 then
        // gives progress 0.5.
        if (direction != curDirection) {
            curDirection = direction
            lastOffset = when {
                curProgress == 0f && direction != ScrollDirection.UP -> {
                    offset
                }
                curProgress == 1f && direction == ScrollDirection.UP -> {
                    offset - scrollRangePx.toInt()
                }
                else -> {
                    lastOffset
                }
            }
        }

        // Progress is only changed when it is not already at the end the direction leads to. The
        // ratio is clamped to 0 to 1.
        if (direction == ScrollDirection.UP) {
            if (curProgress > 0f) {
                nextProgress = ((offset - lastOffset) / scrollRangePx).coerceIn(0f, 1f)
                bindingInstance.root.setProgress(nextProgress)
            }
        } else {
            if (curProgress < 1f) {
                nextProgress = ((offset - lastOffset) / scrollRangePx).coerceIn(0f, 1f)
                bindingInstance.root.setProgress(nextProgress)
            }
        }
    }

    /**
     * A null result or TemplateViewModel.DEF_NOT_FILE restores the default look. Any other result
     * sets the new-photo title, moves to preview-compact and center-crops result.source into the
     * preview image.
     */
    fun previewImage(glide: RequestManager, result: ScanResult?) {
        val bindingInstance = binding
        if (result == null || result == TemplateViewModel.DEF_NOT_FILE) {
            showDefault()
            return
        }
        if (bindingInstance != null) {
            bindingInstance.tvAnimButtonTitle.setText(R.string.scan_new_photo)
            changeState(targetPreview = PreviewState.PREVIEW, targetExtend = ExpendState.COMPACT)
            val builder = glide.load(result.source).centerCrop()
            builder.into(bindingInstance.ivAnimButtonPreview)
        }
    }
}
