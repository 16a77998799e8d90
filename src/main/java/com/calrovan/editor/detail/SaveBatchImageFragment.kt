/*
 * A non-cancelable dialog that previews the first batch photo and, on save, renders every batch
 * photo's latest graphic record to a bitmap, writes it as a PNG to the album and asks the media
 * scanner to index it. Non-VIP output gets a watermark, and those saves are zipped with the ad
 * handler's state stream, so the result arrives only after both the files and an ad state are
 * ready. A successful subscription result switches the dialog to VIP and re-renders the preview.
 * Success shows an animated confirmation and dismisses after two seconds, while failure re-enables
 * saving and shows a toast.
 */
package com.calrovan.editor.detail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.calrovan.editor.R
import com.calrovan.editor.application.AppApplication
import com.calrovan.editor.base.SimpleDialogFragment
import com.calrovan.editor.databinding.FragmentSaveBatchImageBinding
import com.calrovan.editor.detail.bean.GraphicRecord
import com.calrovan.editor.ui.batchmode.data.BatchPhoto
import com.calrovan.editor.ui.subscription.SubscriptionActivity
import io.reactivex.Observable
import app.androidx.AdIndex
import app.androidx.DialogConfig
import app.androidx.FullScreenAdHandler
import com.blankj.utilcode.util.ImageUtils
import app.androidx.TransparentBackground as LoadingBackgroundDrawable
import app.androidx.PermissionChecker
import app.androidx.RxSchedulers as RxTransformer
import com.blankj.utilcode.util.ScreenUtils
import app.androidx.SegmentDownloadManager
import app.androidx.addTo
import app.androidx.DimensionUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.util.ArrayList
import app.androidx.TemplateRenderer
import app.androidx.MediaScanner

@DialogConfig(canceled = false, outSideCanceled = false)
class SaveBatchImageFragment : SimpleDialogFragment<FragmentSaveBatchImageBinding>() {

    companion object {
        const val BATCH_PHOTO_LIST = "j"
        const val VIP_CLIENT = "1"

        const val TAG = "SaveBatchImageFragment"
        /**
         * Both the photo list and the VIP flag go into the same Bundle, which build reads back; a
         * null or empty list makes the dialog dismiss itself at once.
         */
        fun newInstance(
            graphics: ArrayList<BatchPhoto>,
            isVip: Boolean
        ): SaveBatchImageFragment {
            val arg = Bundle().apply {
                putParcelableArrayList(BATCH_PHOTO_LIST, graphics)
            }
            val fragment = SaveBatchImageFragment()
            arg.putBoolean(VIP_CLIENT, isVip)
            fragment.arguments = arg
            return fragment
        }
    }

    private var isVipClient = false

    /**
     * Lazy because requireActivity throws until the fragment is attached, so the handler can only
     * be created from build or later.
     */
    private val mFullScreenAdHandler: FullScreenAdHandler by lazy {
        FullScreenAdHandler(AdIndex.SAVE, requireActivity(), this)
    }

    /**
     * Shared by every Glide load of the preview: fit-center scaling, a placeholder color on error,
     * and disk caching of the decoded resource.
     */
    private val requestOptions = RequestOptions().fitCenter().error(R.color.shimmer_placeholder)
        .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE)

    /**
     * Assigned in build only after the photo list is found non-empty; the remove-logo click
     * depends on it being set.
     */
    private lateinit var startActivityLaunch: ActivityResultLauncher<Intent>

    override fun build(savedInstanceState: Bundle?) {
        val photoList = arguments?.getParcelableArrayList<BatchPhoto>(BATCH_PHOTO_LIST)
        // Returning here skips registering the result launcher, the click listeners and the
        // ad-state subscription.
        if (photoList.isNullOrEmpty()) {
            dismiss()
            return
        }
        isVipClient = arguments?.getBoolean(VIP_CLIENT, false) ?: false
        // AndroidX only accepts registerForActivityResult before the fragment reaches STARTED, so
        // registration has to happen during build.
        startActivityLaunch = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Any result other than RESULT_OK leaves the VIP flag and preview unchanged; on OK the
            // preview is re-rendered without a watermark.
            if (it.resultCode == Activity.RESULT_OK) {
                isVipClient = true
                binding?.apply {
                    tvRemoveLogo.visibility = View.GONE
                }
                setShowImage(photoList)
            }
        }
        onView {
            binding?.apply {
                ivSaveImage.background = LoadingBackgroundDrawable(this@onView.context)
                setShowImage(photoList)
                ivClose.setOnClickListener { dismissOnCloseClick(it) }
                root.setOnClickListener { dismissOnRootClick(it) }
                tvSave.setOnClickListener { onSaveClick(photoList, it) }
                tvRemoveLogo.visibility = if (isVipClient) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                tvRemoveLogo.setOnClickListener { onRemoveLogoClick(this@onView, it) }
            }
        }

        // Hides only the ad-loading overlay once the ad is shown; the subscription is tied to this
        // fragment through addTo.
        mFullScreenAdHandler.stateSubject.subscribe {
            if (it == FullScreenAdHandler.STATE_SHOWN) {
                binding?.flLoadingAd?.visibility = View.GONE
            }
        }.addTo(this)
    }

    private fun dismissOnCloseClick(view: View) {
        dismiss()
    }

    private fun dismissOnRootClick(view: View) {
        dismiss()
    }

    /**
     * When the write permission is missing, saving is not retried later: the permission dialog can
     * only send the user to system settings, and they must tap save again.
     */
    private fun onSaveClick(list: ArrayList<BatchPhoto>, view: View) {
        val permissionChecker = PermissionChecker(this)
        if (permissionChecker.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveAllBitmap(list)
        } else {
            val savePermissionFragment = SavePermissionFragment()
            savePermissionFragment.setCallBack(object : SavePermissionFragment.CallBack {
                override fun onAllow() {
                    goToSetting()
                }
            })
            savePermissionFragment.show(childFragmentManager, "permission")
        }
    }

    private fun onRemoveLogoClick(view: View, view1: View) {
        view.context?.let {
            SubscriptionActivity.launch(
                it, true, false, "保存去水印", startActivityLaunch
            )
        }
    }

    /**
     * Opens this app's details page in system settings; any failure to start it, such as no
     * matching activity, is only printed.
     */
    private fun goToSetting() {
        try {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context?.packageName}")).let {
                it.addCategory(Intent.CATEGORY_DEFAULT)
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun saveAllBitmap(batchList: ArrayList<BatchPhoto>) {
        // Disabled until saveFail re-enables it, so repeated taps cannot start parallel saves.
        binding?.tvSave?.isEnabled = false
        if (isVipClient) {
            binding?.flLoading?.visibility = View.VISIBLE
        } else {
            binding?.flLoadingAd?.visibility = View.VISIBLE
        }
        // Emits the first ad state of 3 or above
        val adFinishObservable: Observable<Int> = mFullScreenAdHandler.stateSubject
            .skipWhile { it < 3 }.take(1)
        // Runs the whole batch on subscription and emits exactly one list, which may be empty when
        // every photo was skipped or failed.
        val saveBatchObservable: Observable<ArrayList<File>> = Observable.create {
            val saveFile = arrayListOf<File>()
            for (batch in batchList) {
                val graphicList = batch.graphicRecord?.recordBack
                val photo = batch.bitmapSubject
                // A photo with no bitmap or no graphic records is skipped without failing the
                // batch.
                if (photo == null || graphicList.isNullOrEmpty()) {
                    continue
                }
                // Only the newest record is rendered, at its own output width and height, not at
                // the preview size.
                val graphicRecord = graphicList[graphicList.size - 1]
                var bitmap = TemplateRenderer.renderLayers(
                    graphicRecord.outPutWidth,
                    graphicRecord.outPutHeight,
                    graphicRecord.graphicParams
                )
                if (bitmap == null) continue
                if (!isVipClient) {
                    bitmap = TemplateRenderer.applyWatermark(bitmap)
                }
                val path = SegmentDownloadManager.savePhotoDir
                if (!path.exists()) {  //文件夹不存在,则创建它
                    path.mkdirs()
                }
                // If the application instance is null, Kotlin's string template writes the text
                // "null" as the name prefix.
                val fileName = "${
                    AppApplication.getApplication()
                        ?.getString(R.string.edit_image_save_photo_first_name)
                }${System.currentTimeMillis()}.png"
                val fileimge = ImageUtils.save2Album(
                    bitmap, fileName, Bitmap.CompressFormat.PNG
                )
                // A failed album write drops that photo; the batch counts as failed only when no
                // file at all was written.
                if (fileimge == null) continue
                saveFile.add(fileimge)
            }
            //通知相册更新
            val path = saveFile.map { it.absolutePath }
            for (file in saveFile) {
                MediaScanner.INSTANCE.scanFile(file.absolutePath)
            }
            // Emits even if the list is empty; subscribers map an empty list to saveFail.
            it.onNext(saveFile)
            it.onComplete()
        }
        if (!isVipClient) {
            // zip pairs the single ad state with the single file list, so the result waits for
            // whichever of the two arrives later.
            Observable.zip(adFinishObservable, saveBatchObservable) { t1, t2 ->
                BatchSaveResult(t1, t2)
            }.compose(RxTransformer.async()).doOnSubscribe {
                // The ad load is sent to the UI thread because doOnSubscribe runs on whatever
                // thread does the subscribing.
                requireActivity().runOnUiThread {
                    mFullScreenAdHandler.loadAd(4000)
                }
            }.subscribe({
                if (it.files.isNotEmpty()) {
                    saveSuccess()
                } else {
                    saveFail()
                }
            }) {
                saveFail()
            }.addTo(this)
        } else {
            saveBatchObservable.compose(RxTransformer.async())
                .subscribe({
                    if (it.isNotEmpty()) saveSuccess() else saveFail()
                }) { saveFail() }.addTo(this)
        }
    }

    /**
     * Hides both overlays because either may be visible depending on the VIP state when saving
     * began.
     */
    private fun saveFail() {
        binding?.flLoadingAd?.visibility = View.GONE
        binding?.flLoading?.visibility = View.GONE
        binding?.tvSave?.isEnabled = true
        Toast.makeText(context, getString(R.string.edit_image_save_failed), Toast.LENGTH_SHORT).show()
    }

    /**
     * After a success the dialog stays open for two seconds, and a tap on the success background
     * dismisses it sooner.
     */
    private fun saveSuccess() {
        binding?.flLoadingAd?.visibility = View.GONE
        binding?.clSaveBg?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding?.groupView?.visibility = View.INVISIBLE
        binding?.tvRemoveLogo?.visibility = View.GONE
        binding?.bg1?.visibility = View.INVISIBLE
        binding?.bg2?.visibility = View.INVISIBLE
        binding?.llSaveSuccess?.visibility = View.VISIBLE
        binding?.ivSuccess?.imageAlpha = 0
        binding?.tvSuccess?.let {
            it.alpha = 0f
            // The animator's fraction drives the icon's imageAlpha as well, e.g. a fraction of 0.5
            // gives (255 × 0.5).toInt() = 127, so icon and text fade in together over 500 ms.
            it.animate().alpha(1f).setUpdateListener { valueAnimator ->
                val alpha = (255 * valueAnimator.animatedFraction).toInt()
                binding?.ivSuccess?.imageAlpha = alpha
            }.setDuration(500).start()
        }
        binding?.flLoading?.visibility = View.GONE
        // lifecycleScope cancels this delayed dismiss if the fragment is destroyed first.
        lifecycleScope.launch {
            delay(2000)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Only the first photo is previewed; without graphic records it returns and nothing is shown.
     */
    private fun setShowImage(list: ArrayList<BatchPhoto>) {
        val photo = list[0]
        val graphicList = photo.graphicRecord?.recordBack ?: return
        val graphicRecord = graphicList.lastOrNull() ?: return
        val bgWidth = graphicRecord.outPutWidth
        val bgHeight = graphicRecord.outPutHeight
        // Posting defers rendering until the image view has been laid out.
        binding?.ivSaveImage?.post {
            renderPreview(bgHeight, bgWidth, graphicRecord)
        }
    }

    /**
     * Note the parameter order, height before width. Example: a 1080 px wide screen with 72 dp =
     * 216 px gives maxWidth 864; a 1000×2000 record gives height 1728, and on a 1600 px tall
     * screen that becomes height 1600 and width 1000 × 1600 / 2000 = 800.
     */
    private fun renderPreview(bgHeight: Int, bgWidth: Int, lastRecord: GraphicRecord) {
        val maxWidth = (DimensionUtils.getScreenWidth(context) - DimensionUtils.dpToPx(72)).toInt()
        var height = (maxWidth * bgHeight / bgWidth.toFloat()).toInt()
        var offWidth = maxWidth
        // Keep the preview within the screen height, scaling the width to match
        if (height > ScreenUtils.getScreenHeight()) {
            height = ScreenUtils.getScreenHeight()
            offWidth = ((bgWidth * height).toFloat() / bgHeight).toInt()
        }
        var bitmap = TemplateRenderer.renderLayers(offWidth, height, lastRecord.graphicParams)
            ?: return
        if (!isVipClient) {
            bitmap = TemplateRenderer.applyWatermark(bitmap)
        }
        val binding = binding ?: return
        val iv = binding.ivSaveImage ?: return
        // The view is sized to the rendered bitmap so fit-center loading adds no extra scaling or
        // letterboxing.
        iv.layoutParams?.width = bitmap.width
        iv.layoutParams?.height = bitmap.height
        // The two backdrop layers are made 16 dp and 36 dp narrower than the preview.
        binding.bg1?.layoutParams?.width = (bitmap.width - DimensionUtils.dpToPx(16)).toInt()
        binding.bg2?.layoutParams?.width = (bitmap.width - DimensionUtils.dpToPx(36)).toInt()
        Glide.with(this@SaveBatchImageFragment)
            .load(bitmap)
            .apply(requestOptions)
            .fitCenter()
            .into(iv)
    }

    /**
     * Holds the ad state next to the saved files; only files decides success or failure.
     */
    data class BatchSaveResult(
        @FullScreenAdHandler.AdState
        val adState: Int,
        val files: ArrayList<File>
    )
}
