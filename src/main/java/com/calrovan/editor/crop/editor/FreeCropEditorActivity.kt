/*
 * Lets the user touch up a cut-out by erasing, restoring or refining its edge over the cropped
 * source image, then saves the result and hands it back. A ScanResult comes in under SEGMENT, and
 * FreeCutoutView gets two bitmaps: the source cropped to the cut-out's rect, and the cut-out
 * itself. The sliders and mode buttons only write to the view model's LiveData. Observers in init
 * push those values into the view and the panels. Confirming exports a bitmap, saves it off the
 * main thread, moves the saved rect back into source coordinates and returns the same ScanResult
 * under SEGMENT_RESULT.
 */
package com.calrovan.editor.crop.editor

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import app.androidx.Analytics
import app.androidx.EditStep
import app.androidx.RxSchedulers
import app.androidx.addTo
import com.gyf.immersionbar.ImmersionBar
import com.calrovan.editor.R
import com.calrovan.editor.base.BaseActivity
import com.calrovan.editor.databinding.ActivitySegmentEditorBinding
import com.calrovan.editor.ui.scan.data.ScanResult
import com.calrovan.editor.ui.scan.data.TransparentResult
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import java.util.Stack
import app.androidx.DimensionUtils
import app.androidx.click

class FreeCropEditorActivity : BaseActivity<ActivitySegmentEditorBinding, FreeCropEditViewModel>() {
    /**
     * Read once, on first access; createIntent is what puts the ScanResult under SEGMENT, and the
     * non-null assertion throws if the extra is absent.
     */
    private val mScanResult: ScanResult by lazy {
        intent.getParcelableExtra(SEGMENT)!!
    }

    @SuppressLint("UseCompatTextViewDrawableApis", "ClickableViewAccessibility")
    override fun init(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding?.tvSegEditErase?.compoundDrawableTintList =
            getColorStateList(R.color.selector_crop_edit_action)
        binding?.tvSegEditRestore?.compoundDrawableTintList =
            getColorStateList(R.color.selector_crop_edit_action)
        binding?.tvSegEditEdge?.compoundDrawableTintList =
            getColorStateList(R.color.selector_crop_edit_action)

        // distinctUntilChanged keeps a repeated slider value from being applied to the view again.
        viewModel.blurRadiusProgress.distinctUntilChanged().observe(this) {
            binding?.vFreeCutout?.setBlurProgress(it)
        }
        viewModel.paintRadiusProgress.distinctUntilChanged().observe(this) {
            // For progress 100 the factor is 0.0011875 × 100 + 0.00625 = 0.125, so the brush is
            // one eighth of sizeScale; progress 0 still gives 0.00625 × sizeScale, not zero.
            val sizeScale = DimensionUtils.sizeScale()
            // Brush size in pixels grows linearly with the slider progress
            binding?.vFreeCutout?.setBrushSize(((SIZE_FACTROY * it + 0.00625f) * sizeScale).toInt())
        }

        // Mode values are those the buttons below set: 1 restore, 2 erase, 3 edge refine; the
        // view's tool changes before the panels are updated.
        viewModel.editMode.distinctUntilChanged().observe(this) {
            binding?.vFreeCutout?.setToolMode(it)
            cutoutModeChange(it)
        }

        // Edge strength is applied only after 150 ms without a new value, so dragging the slider
        // does not reapply it on every step; values set by cutoutModeChange also reach the view
        // through this flow.
        lifecycleScope.launch {
            viewModel.edgePixel.distinctUntilChanged().asFlow().debounce(150).collect {
                binding?.slideSegEditEdge?.setProgress(it.toFloat())
                binding?.vFreeCutout?.applyStrength(it)
            }
        }

        // Both history buttons start disabled until the view reports its stacks.
        undoEnable(false)
        redoEnable(false)
        binding?.vFreeCutout?.setStateListener(object : FreeCutoutView.CutoutStateListener {
            override fun onUndoAvailabilityChanged(undoAvailable: Boolean) {
            }

            override fun onRedoAvailabilityChanged(redoAvailable: Boolean) {
                redoEnable(redoAvailable)
            }

            // The pulse started here is what the isPulseRunning checks on the buttons and the
            // preview wait out.
            override fun onFirstDraw() {
                binding?.vFreeCutout?.startPulseAnimation()
                lifecycleScope.launch {
                    delay(3000)
                }
            }

            // Undo is enabled only when the stack holds more than one step, so a single entry
            // leaves it off; onUndoAvailabilityChanged above does not touch the button.
            override fun update(
                undoStack: Stack<EditStep>,
                redoStack: MutableList<EditStep>
            ) {
                undoEnable(undoStack.size > 1)
            }
        })
        // The crop frame the cut-out window hands over: the source under its rect, and the cropped cut-out.
        val frame = mScanResult.transparentResult.rect
        // createBitmap throws IllegalArgumentException if the frame reaches past the decoded
        // source, so the rect must lie inside that image.
        binding?.vFreeCutout?.setSourceBitmap(BitmapFactory.decodeFile(mScanResult.source).let {
            Bitmap.createBitmap(it, frame.left, frame.top, frame.width(), frame.height())
        })
        // The cut-out file is already cropped to the frame, so its pixels line up with the cropped
        // source set just above.
        binding?.vFreeCutout?.setOverlayBitmap(BitmapFactory.decodeFile(mScanResult.transparentResult.path))
        // onSeeking fires while dragging, so values flow to the view live; the start and stop
        // callbacks are not needed.
        binding?.slideSegEditSize?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                viewModel.paintRadiusProgress.value = seekParams.progress
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            }
        })
        binding?.slideSegEditHardness?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                viewModel.blurRadiusProgress.value = seekParams.progress
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            }
        })
        binding?.slideSegEditEdge?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                viewModel.edgePixel.value = seekParams.progress
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            }
        })
        // Closing sets no result, so the caller gets RESULT_CANCELED and getSegmentEditResult
        // gives null for a null intent.
        binding?.ivSegEditClose?.click {
            ActivityCompat.finishAfterTransition(this)
        }
        binding?.ivSegEditYes?.click {
            // Ignore input while the cutout view is running its pulse
            if (binding?.vFreeCutout?.isPulseRunning() == true) {
                return@click
            }
            // If the view exports nothing, the tap does nothing and the screen stays open.
            binding?.vFreeCutout?.exportCutout()?.also { bitmap ->
                viewModel
                    .saveCrop(bitmap)
                    .compose(RxSchedulers.async())
                    .subscribe({
                        // The exported bitmap is recycled in both the success and error branches,
                        // once the save has finished with it.
                        bitmap.recycle()
                        // The crop is stored on the same ScanResult that came in, and that object
                        // goes back under SEGMENT_RESULT for getSegmentEditResult. Its rect is moved
                        // from the frame's pixels back to the source's.
                        mScanResult.transparentResult = TransparentResult(it.path, Rect(it.rect).apply { offset(frame.left, frame.top) })
                        // Example: a saved rect of (10, 20, 110, 220) with a frame at left 300 and
                        // top 400 goes back as (310, 420, 410, 620).
                        val intent = Intent()
                        intent.putExtra(SEGMENT_RESULT, mScanResult)
                        setResult(RESULT_OK, intent)
                        ActivityCompat.finishAfterTransition(this)
                    }) {
                        bitmap.recycle()
                        it.printStackTrace()
                    }
                    .addTo(this)
            }

        }
        // Press-and-hold preview: DOWN hides the overlay and UP or CANCEL shows it again;
        // returning true on DOWN is what lets this listener receive the later UP.
        binding?.tvCutoutPreview?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (binding?.vFreeCutout?.isPulseRunning() == true) {
                    return false
                }
                return when (event.action) {
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        binding?.tvCutoutPreview?.isSelected = false
                        binding?.vFreeCutout?.setHidden(false)
                        true
                    }

                    MotionEvent.ACTION_DOWN -> {
                        Analytics.logEvent("remove_edit_preview_click")
                        binding?.tvCutoutPreview?.isSelected = true
                        binding?.vFreeCutout?.setHidden(true)
                        true
                    }

                    else -> false
                }
            }

        })
        // These buttons only set the mode; the editMode observer switches the view's tool and the
        // panels.
        binding?.tvSegEditErase?.click {
            if (binding?.vFreeCutout?.isPulseRunning() == true) {
                return@click
            }
            viewModel.editMode.value = 2
        }
        binding?.tvSegEditRestore?.click {
            if (binding?.vFreeCutout?.isPulseRunning() == true) {
                return@click
            }
            viewModel.editMode.value = 1
        }
        binding?.tvSegEditEdge?.click {
            if (binding?.vFreeCutout?.isPulseRunning() == true) {
                return@click
            }
            viewModel.editMode.value = 3
        }
        // Redo and undo act on the view, which then reports back through the state listener to
        // refresh both buttons.
        binding?.ivSegEditRedo?.click {
            if (binding?.vFreeCutout?.isPulseRunning() == true) {
                return@click
            }
            binding?.vFreeCutout?.redo()
        }
        binding?.ivSegEditUndo?.click {
            if (binding?.vFreeCutout?.isPulseRunning() == true) {
                return@click
            }
            binding?.vFreeCutout?.undo()
        }
    }

    /**
     * Leaving refine mode resets edge strength to 0; entering it starts at 2 when isFirstShowEdge
     * is true and at 0 otherwise. The slider is also set directly here, because the flow in init
     * only updates it after its debounce.
     */
    private fun cutoutModeChange(mode: Int) {
        binding?.tvCutoutPreview?.visibility = View.VISIBLE

        if (mode != 3) {
            viewModel.edgePixel.value = 0
        } else if (viewModel.isFirstShowEdge()) {
            viewModel.edgePixel.value = 2
            binding?.slideSegEditEdge?.setProgress(2f)
        } else {
            viewModel.edgePixel.value = 0
            binding?.slideSegEditEdge?.setProgress(0f)
        }
        when (mode) {
            1 -> {
                Analytics.logEvent("remove_edit_restore_tab_show")
                enable(binding?.tvSegEditRestore, true)
                enable(binding?.tvSegEditErase, false)
                enable(binding?.tvSegEditEdge, false)
                binding?.llSegEditSize?.visibility = View.VISIBLE
                binding?.llSegEditHardness?.visibility = View.VISIBLE
                binding?.llSegEditEdge?.visibility = View.GONE
            }

            2 -> {
                Analytics.logEvent("remove_edit_erase_tab_show")
                Analytics.trackEvent("remove_edit_erase_tab_show")
                enable(binding?.tvSegEditRestore, false)
                enable(binding?.tvSegEditErase, true)
                enable(binding?.tvSegEditEdge, false)
                binding?.llSegEditSize?.visibility = View.VISIBLE
                binding?.llSegEditHardness?.visibility = View.VISIBLE
                binding?.llSegEditEdge?.visibility = View.GONE
            }

            3 -> {
                Analytics.logEvent("remove_edit_Refine_tab_show")
                Analytics.trackEvent("remove_edit_Refine_tab_show")
                // The preview button stays in the layout but is hidden during refine; it becomes
                // visible again on the next mode change.
                binding?.tvCutoutPreview?.visibility = View.INVISIBLE
                enable(binding?.tvSegEditRestore, false)
                enable(binding?.tvSegEditErase, false)
                enable(binding?.tvSegEditEdge, true)
                binding?.llSegEditSize?.visibility = View.GONE
                binding?.llSegEditHardness?.visibility = View.GONE
                binding?.llSegEditEdge?.visibility = View.VISIBLE
            }

            else -> {
                enable(binding?.tvSegEditRestore, false)
                enable(binding?.tvSegEditErase, false)
                enable(binding?.tvSegEditEdge, false)
            }
        }
    }

    /**
     * The selected state drives the tab colour through the selector tint set in init, and the
     * lower alpha dims unselected tabs.
     */
    private fun enable(v: View?, enable: Boolean) {
        if (enable) {
            v?.alpha = 1f
            v?.isSelected = true
        } else {
            v?.alpha = 0.7f
            v?.isSelected = false
        }
    }

    private fun redoEnable(enable: Boolean) {
        binding?.ivSegEditRedo?.isEnabled = enable
        // 77 of 255 is about 30% opacity for a disabled history button.
        binding?.ivSegEditRedo?.imageAlpha = if (enable) 255 else 77
    }

    private fun undoEnable(enable: Boolean) {
        binding?.ivSegEditUndo?.isEnabled = enable
        binding?.ivSegEditUndo?.imageAlpha = if (enable) 255 else 77
    }

    /**
     * Back behaves like the close button: it finishes with a transition and sets no result.
     */
    override fun onBackPressed() {
        ActivityCompat.finishAfterTransition(this)
    }

    /**
     * The view's release runs after the base class has finished its own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.vFreeCutout?.release()
    }

    override fun onBundle(bundle: Bundle) {
    }

    companion object {
        const val SEGMENT = "segment_data"
        const val TAG = "FreeCropEditorActivity"
        const val SEGMENT_RESULT = "segment_edit_data"
        /**
         * Scales slider progress to a fraction of sizeScale in the brush-size formula in init.
         */
        const val SIZE_FACTROY = 0.0011875f

        /**
         * Callers start the editor with this intent and read the edited ScanResult back with
         * getSegmentEditResult.
         */
        fun createIntent(context: Context, scanResult: ScanResult): Intent {
            val intent = Intent(context, FreeCropEditorActivity::class.java)
            intent.putExtra(SEGMENT, scanResult)
            return intent
        }

        /**
         * Returns null for a null intent or when SEGMENT_RESULT is missing, as happens when the
         * user closes without saving.
         */
        fun getSegmentEditResult(intent: Intent?): ScanResult? {
            return intent?.getParcelableExtra<ScanResult>(SEGMENT_RESULT)
        }
    }
}
