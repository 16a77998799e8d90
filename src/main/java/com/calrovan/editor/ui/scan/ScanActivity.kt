/*
 * Shows the picked photo over an optional screenshot backdrop. It then cuts the subject out at
 * once, or, when opened from the photo store, waits for the remove-background or use-original
 * button. The cut-out comes from ScanViewModel.getCutResult on an io thread while a band sweeps
 * the photo. On success the view model keeps the result, service type and elapsed seconds, and the
 * cut-out is revealed. The activity then finishes with RESULT_OK and those extras. Using the
 * original wraps the photo file itself as a result covering the whole image. Any failure shows a
 * toast and finishes with RESULT_CANCELED.
 */
package com.calrovan.editor.ui.scan

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.net.toFile
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.calrovan.editor.R
import com.calrovan.editor.base.BaseActivity
import com.calrovan.editor.databinding.ActivityScanImageBinding
import com.calrovan.editor.ui.scan.data.ScanResult
import com.calrovan.editor.ui.scan.data.TransparentResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Cuts the subject out of one photo (the intent's data) while a scan band runs over it, and returns the
 * [ScanResult]. From the photo store ([IS_ADD_PHOTO]) the user first chooses between removing the background
 * and using the photo as it is.
 */
class ScanActivity : BaseActivity<ActivityScanImageBinding, ScanViewModel>() {

    /**
     * These are the extra keys shared by the intent builders, finishWith and the getters that
     * callers apply to the returned intent.
     */
    companion object {
        const val SCAN_RESULT = "SCAN_RESULT"
        const val SCAN_TIME = "SCAN_TIME"
        const val SCAN_TYPE = "SCAN_TYPE"
        const val IS_ORIGINAL = "IS_ORIGINAL"
        /** A screenshot of the calling screen, shown behind the photo. */
        const val SHOT_PATH = "SHOT_PATH"
        /** Started from the editor (1) rather than the home screen (0), for the failure events. */
        const val IS_EDIT = "IS_EDIT"
        const val IS_ADD_PHOTO = "IS_ADD_PHOTO"

        /**
         * This is null when the intent is null or carries no result, as after a cancelled scan.
         */
        fun getScanResult(intent: Intent?): ScanResult? = intent?.getParcelableExtra(SCAN_RESULT)

        /** Seconds the cut-out took. */
        fun getScanTime(intent: Intent?): Long? = intent?.getLongExtra(SCAN_TIME, 0L)

        /** The service that made the cut-out. */
        fun getType(intent: Intent?): String? = intent?.getStringExtra(SCAN_TYPE)

        /**
         * This is null only for a null intent; a missing extra reads as false.
         */
        fun getIsOriginal(intent: Intent?): Boolean? = intent?.getBooleanExtra(IS_ORIGINAL, false)

        /** [scanConfig] is the album's scan setting; this screen has the one cut-out mode. */
        fun createIntent(context: Context?, uri: Uri?, scanConfig: Int, isEdit: Boolean, isAddPhoto: Boolean): Intent =
            Intent(context, ScanActivity::class.java).setData(uri)
                .putExtra(IS_EDIT, isEdit)
                .putExtra(IS_ADD_PHOTO, isAddPhoto)

        /** From the editor, with a screenshot of it at [shotPath]. */
        fun newIntent(activity: Activity, uri: Uri, shotPath: String): Intent =
            Intent(activity, ScanActivity::class.java).setData(uri)
                .putExtra(SHOT_PATH, shotPath)
                .putExtra(IS_EDIT, true)
    }

    /**
     * Holds the cut-out and original-file subscriptions so onDestroy can dispose them and stop
     * their callbacks.
     */
    private val composite = CompositeDisposable()

    /**
     * The animator is created only after the preview is laid out, so it can still be null when
     * showResult or onDestroy cancel it.
     */
    private var scanAnimator: ValueAnimator? = null

    override fun onBundle(bundle: Bundle) {}

    override fun init(savedInstanceState: Bundle?) {
        val uri = intent.data
        // Without a photo there is nothing to show or scan.
        if (uri == null) {
            finish()
            return
        }
        val binding = binding ?: return
        // The backdrop is loaded only for a non-empty screenshot path.
        intent.getStringExtra(SHOT_PATH)?.takeIf { it.isNotEmpty() }?.let {
            Glide.with(this).load(it).into(binding.ivScanBlurBg)
        }
        Glide.with(this).load(uri).into(binding.scanImage)
        binding.scanAnimImage.setImageResource(R.drawable.scan_anim_bg)
        // INVISIBLE rather than GONE keeps the band measured, so its height is known when the
        // sweep distance is computed.
        binding.scanAnimImage.visibility = View.INVISIBLE
        binding.scanResultImage.visibility = View.INVISIBLE
        if (intent.getBooleanExtra(IS_ADD_PHOTO, false)) {
            binding.tvRemoveBackground.setOnClickListener { startScan(uri) }
            binding.tvUseOriginal.setOnClickListener { useOriginal(uri) }
        } else {
            startScan(uri)
        }
    }

    private fun startScan(uri: Uri) {
        val binding = binding ?: return
        binding.tvRemoveBackground.visibility = View.GONE
        binding.tvUseOriginal.visibility = View.GONE
        binding.scanAnimImage.visibility = View.VISIBLE
        // Once laid out, the band sweeps down the photo and back until the cut-out is in.
        binding.scanPreview.post {
            // If the result arrived before layout, the band is already gone and no animator is
            // started.
            if (binding.scanAnimImage.visibility != View.VISIBLE) return@post
            // The band travels from the top until its bottom meets the preview's bottom: a
            // 1200-pixel preview and a 200-pixel band give a 1000-pixel sweep.
            val distance = (binding.scanPreview.height - binding.scanAnimImage.height).toFloat()
            scanAnimator = ObjectAnimator.ofFloat(binding.scanAnimImage, View.TRANSLATION_Y, 0f, distance).apply {
                duration = 1500
                // REVERSE with INFINITE repeats sweeps down and back up, 1.5 s each way, until
                // cancelled.
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        }
        // The start time is taken before subscribing, so the elapsed time covers the whole cut-out
        // request.
        val start = System.currentTimeMillis()
        // The type is 1 when started from the editor and 0 otherwise.
        val type = if (intent.getBooleanExtra(IS_EDIT, false)) 1 else 0
        composite.add(viewModel.getCutResult(this, Glide.with(this), uri, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A response without a scan result counts as a failure.
                val result = it.scanResult ?: return@subscribe scanFailed()
                viewModel.cutoutResult = result
                viewModel.type = it.type
                // The time is kept in whole seconds, truncated: 2.9 s elapsed is stored as 2.
                viewModel.scanTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - start)
                showResult(result)
            }, {
                it.printStackTrace()
                scanFailed()
            }))
    }

    /** Shows the cut-out in place of the photo, then returns it. */
    private fun showResult(result: ScanResult) {
        val binding = binding ?: return
        // The band stops before the fade so no sweep runs over the result.
        scanAnimator?.cancel()
        binding.scanAnimImage.visibility = View.GONE
        binding.scanResultImage.visibility = View.VISIBLE
        Glide.with(this).load(result.imagePath).into(binding.scanResultImage)
        // The photo fades out over 400 ms to reveal the cut-out beneath it, and the activity
        // finishes only when the fade ends.
        binding.scanImage.animate().alpha(0f).setDuration(400).withEndAction {
            finishWith(result, false)
        }.start()
    }

    private fun useOriginal(uri: Uri) {
        // A file URI converts directly. For any other scheme toFile throws, so Glide fetches the
        // content into a cached file instead, on the io thread.
        composite.add(Observable.fromCallable { runCatching { uri.toFile() }.getOrElse { Glide.with(this).asFile().load(uri).submit().get() } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ file ->
                val path = file.absolutePath
                val size = ImageUtils.getSize(file)
                // The whole photo is its own cut-out: source, image and trimmed path are the same
                // file, and the rect spans its full size, e.g. 0,0,3024,4032 for a 3024×4032
                // photo.
                finishWith(ScanResult(path, path, TransparentResult(path, Rect(0, 0, size[0], size[1]))), true)
            }, {
                it.printStackTrace()
                scanFailed()
            }))
    }

    private fun scanFailed() {
        Toast.makeText(this, getString(R.string.scan_photo_failed), Toast.LENGTH_SHORT).show()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun finishWith(result: ScanResult, isOriginal: Boolean) {
        // The extras use the same keys the companion getters read back from the returned intent.
        setResult(Activity.RESULT_OK, Intent()
            .putExtra(SCAN_RESULT, result)
            .putExtra(SCAN_TIME, viewModel.scanTime)
            .putExtra(SCAN_TYPE, viewModel.type)
            .putExtra(IS_ORIGINAL, isOriginal))
        finish()
    }

    override fun onDestroy() {
        // Cancelling the endless animator and disposing the subscriptions stops updates to the
        // views of a destroyed activity.
        scanAnimator?.cancel()
        composite.dispose()
        super.onDestroy()
    }
}
