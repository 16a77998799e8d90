/*
 * Draws a batch-clip item card that switches its result, original, failure and waiting views, and
 * while loading paints a scan bitmap that sweeps over its children. startLoading loads the bitmap,
 * fixes its source rect and starts an endlessly repeating animator. Each frame stores the progress
 * and invalidates, and dispatchDraw paints the bitmap at an offset derived from that progress.
 * stopLoading, which reset also calls, cancels the animator. Detaching cancels a running animator,
 * frees the bitmap and marks loading to restart on the next attach.
 */
package com.calrovan.editor.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.androidx.TransparentBackground as ResultBackgroundDrawable
import com.calrovan.editor.R
import com.calrovan.editor.widget.ClipImageView
import com.blankj.utilcode.util.ImageUtils

class BatchClipFrameLayout : FrameLayout {
    companion object {
        const val TAG = "BatchClipFrameLayout"
    }

    var ivResult: AppCompatImageView? = null
    var ivGg: ClipImageView? = null
    var flFail: FrameLayout? = null
    var flText: AppCompatTextView? = null
    var flNonVip: FrameLayout? = null
    var flClip: FrameLayout? = null

    private var scanAnimBgBitmap: Bitmap? = null

    //扫描动画播放的时间
    private val scanDuration = 800L
    /**
     * Shrink factor: the result view starts at it, and the failure and loading states animate to
     * it.
     */
    val scaleImage = 0.9f
    private val scaleTime = 300L

    /**
     * Animator progress from 0 to 1, read by dispatchDraw to place the scan bitmap.
     */
    private var scanProgress = 0f
    private val rectDst = Rect()
    private val rectSrc = Rect()
    private val paint = Paint()

    //驱动扫描背景循环移动的进度
    private val valueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = scanDuration
        interpolator = AccelerateDecelerateInterpolator()
        // Repeats until cancel, so only stopLoading or detaching ends the sweep.
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { onScanAnimUpdate(it.animatedValue as Float) }
    }
    /**
     * Set only when detaching while the animator runs; stopLoading clears it so an explicit stop
     * is not undone by a later attach.
     */
    private var resumeLoadingOnAttach = false
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        initView()
    }

    private fun initView() {
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_batch_clip, this)
        ivResult = rootView.findViewById(R.id.iv_result)
        ivGg = rootView.findViewById(R.id.iv_bg)
        flFail = rootView.findViewById(R.id.item_batch_failed_container)
        flText = rootView.findViewById(R.id.batch_fail_text)
        flNonVip = rootView.findViewById(R.id.item_batch_non_vip)
        flClip = rootView.findViewById(R.id.clip_layout)

        ivResult?.background = ResultBackgroundDrawable(context)
        ivResult?.scaleX = scaleImage
        ivResult?.scaleY = scaleImage
    }

    private fun onScanAnimUpdate(progress: Float) {
        scanProgress = progress
        invalidate()
    }

    fun playResultAnimation() {
        ivGg?.startClipAnim { }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Nothing is drawn before startLoading has loaded a bitmap or after detaching has recycled
        // it.
        if (scanAnimBgBitmap == null || scanAnimBgBitmap?.isRecycled == true) return
        // h0 is the bitmap height scaled to the view width. For a 200x100 bitmap in a 400x600
        // view, h0 = 200; at progress 0 the band spans -200..0 (hidden above), at 0.5 it spans
        // 200..400, and at 1 it spans 600..800 (hidden below).
        val h0 = (rectSrc.height() * width).toFloat() / rectSrc.width().toFloat()
        val bottom = (h0 + height) * scanProgress
        val top = bottom - h0
        rectDst.set(0, top.toInt(), width, bottom.toInt())
        canvas.drawBitmap(scanAnimBgBitmap!!, rectSrc, rectDst, paint)
    }

    /**
     * Restores all scales to 1 so the scaleX == 1 checks in setFailVisible and startLoading shrink
     * again, stops scanning and shows only the result view.
     */
    fun reset() {
        ivGg?.mProgress = 0F
        ivGg?.scaleX = 1F
        ivGg?.scaleY = 1F
        ivResult?.scaleX = 1F
        ivResult?.scaleY = 1F
        stopLoading()
        setSuccessVisible(true)
        setFailVisible(false)
        setOriginalVisible(false)
    }

    fun setBgSize(w: Int, h: Int) {
        ivGg?.setInitSize(w, h)
    }

    fun setFailCount(failedNum: Int) {
        // The string resource is used as a format pattern filled with failedNum.
        flText?.text = context.getString(R.string.batch_retry_failed_text).format(failedNum)
    }

    fun setOnFailClickListener(block: OnClickListener) {
        flFail?.setOnClickListener(block)
    }

    /**
     * Showing the original deselects flClip, while the success, failure and loading states select
     * it.
     */
    fun setOriginalVisible(isShow: Boolean) {
        if (isShow) {
            flClip?.isSelected = false
            ivGg?.visibility = View.VISIBLE
        } else ivGg?.visibility = View.GONE
    }

    fun setFailVisible(isShow: Boolean) {
        if (isShow) {
            flFail?.visibility = View.VISIBLE
            flClip?.isSelected = true
            // The scale check makes the shrink run once; it runs again only after reset returns
            // the scale to 1.
            if (ivGg != null && ivGg!!.scaleX == 1F) {
                ivGg!!.scaleX = 1f
                ivGg!!.animate().scaleX(scaleImage).setDuration(scaleTime).start()
                ivGg!!.animate().scaleY(scaleImage).setDuration(scaleTime).start()
            }
            if (flFail != null && flFail!!.scaleX == 1F) {
                flFail!!.scaleX = 1f
                flFail!!.animate().scaleX(scaleImage).setDuration(scaleTime).start()
                flFail!!.animate().scaleY(scaleImage).setDuration(scaleTime).start()
            }
        } else flFail?.visibility = View.GONE
    }

    fun setWaitingVisible(isShow: Boolean) {
        flNonVip?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setSuccessVisible(isShow: Boolean) {
        if (isShow) {
            ivResult?.visibility = View.VISIBLE
            flClip?.isSelected = true
        } else ivResult?.visibility = View.GONE
    }

    fun startLoading() {
        if (ivGg != null && ivGg!!.scaleX == 1F) {
            ivGg!!.scaleX = 1f
            ivGg!!.animate().scaleX(scaleImage).setDuration(scaleTime).start()
            ivGg!!.animate().scaleY(scaleImage).setDuration(scaleTime).start()
        }
        // Load only when there is no bitmap or it was recycled by onDetachedFromWindow.
        if (scanAnimBgBitmap == null) scanAnimBgBitmap = ImageUtils.getBitmap(R.drawable.scan_anim_bg)
        else if (scanAnimBgBitmap!!.isRecycled) scanAnimBgBitmap = ImageUtils.getBitmap(R.drawable.scan_anim_bg)

        // The source rect covers the whole bitmap; dispatchDraw takes its aspect ratio from it.
        rectSrc.set(0, 0, scanAnimBgBitmap?.width ?: 0, scanAnimBgBitmap?.height ?: 0)
        // Avoids restarting the sweep from 0 when loading is requested again mid-scan.
        if (!valueAnimator.isRunning) valueAnimator.start()
        flClip?.isSelected = true
    }

    fun stopLoading() {
        resumeLoadingOnAttach = false
        if (valueAnimator.isRunning) valueAnimator.cancel()
        // At progress 0 the band lies wholly above the view, so the next draw shows no scan.
        scanProgress = 0F
        invalidate()
    }

    /**
     * Resumes the scan that was running when the view was detached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeLoadingOnAttach) {
            resumeLoadingOnAttach = false
            startLoading()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (valueAnimator.isRunning) {
            resumeLoadingOnAttach = true
            valueAnimator.cancel()
        }
        // Nulling after recycle makes dispatchDraw skip drawing and startLoading load a new
        // bitmap.
        scanAnimBgBitmap?.recycle()
        scanAnimBgBitmap = null
    }
}
