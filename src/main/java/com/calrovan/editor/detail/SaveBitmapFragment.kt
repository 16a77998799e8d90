/*
 * Renders a list of graphic layers into one bitmap, shows it as a preview and saves it to the
 * album as a PNG. A watermark is added unless the user is VIP. init reads the VIP state once and
 * then calls createSaveBitmap, which renders in the background and hands the result to setView to
 * size the preview and wire the buttons. Saving first checks the storage permission; if it is
 * missing, a dialog leads to the app settings. One activity-result launcher serves both the
 * settings screen and the subscription screen, and startActivityAction records which one is
 * returning. For non-VIP users the file write is zipped with the full-screen ad state, so success
 * is shown only once both have produced a value.
 */
package com.calrovan.editor.detail

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.androidx.AdIndex
import app.androidx.Analytics
import app.androidx.FullScreenAdHandler
import app.androidx.MediaScanner
import io.reactivex.Observable
import app.androidx.PermissionChecker
import app.androidx.RxLifecycle
import app.androidx.RxSchedulers
import app.androidx.LifecycleEvent
import com.blankj.utilcode.util.ScreenUtils
import app.androidx.TemplateRenderer
import app.androidx.TransparentBackground
import app.androidx.VipBilling
import app.androidx.saveToFile
import app.androidx.addTo
import com.calrovan.editor.R
import com.calrovan.editor.base.BaseFragment
import com.calrovan.editor.base.EmptyViewModel
import com.calrovan.editor.databinding.FragmentSaveBitmapBinding
import com.calrovan.editor.ui.subscription.SubscriptionActivity
import ja.burhanrashid52.photoeditor.params.GraphicParams
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.bumptech.glide.Glide
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class SaveBitmapFragment : BaseFragment<FragmentSaveBitmapBinding, EmptyViewModel>() {

    /**
     * Layers handed to TemplateRenderer; if this is still null when init runs, nothing is set up
     * at all.
     */
    var graphics: ArrayList<GraphicParams>? = null
    /**
     * Render size in pixels, truncated with toInt; setView also uses the width/height ratio to
     * size the preview.
     */
    var outPutWidth: Float = 0f
    var outPutHeight: Float = 0f
    /**
     * Controls the watermark, whether the remove-logo button shows, and whether saving waits for
     * an ad.
     */
    private var isVipClient = false
    /**
     * Holds the latest rendered bitmap; it is replaced with an unwatermarked render after a
     * successful subscription.
     */
    private var saveBitmap: Bitmap? = null
    var onSaveBitmapListener: OnSaveBitmapListener? = null
    private lateinit var startActivityLaunch: ActivityResultLauncher<Intent>
    /**
     * Set just before each launch so the shared result callback can tell which screen returned.
     */
    private var startActivityAction = RESULT_PERMISSION

    /**
     * Lazy, so the handler is built only on first use, once requireActivity() can succeed.
     */
    private val mFullScreenAdHandler: FullScreenAdHandler by lazy {
        FullScreenAdHandler(
            AdIndex.SAVE, requireActivity(), this
        )
    }

    @SuppressLint("CheckResult")
    override fun init(savedInstanceState: Bundle?) {
        if (graphics == null) {
            return
        }
        // Registration happens here, ahead of any click, because the result API only accepts
        // registrations before the fragment is started; the click handlers only call launch.
        startActivityLaunch =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (startActivityAction == RESULT_PERMISSION) {
                    // The permission is checked again when settings returns. The save then
                    // retries with the bitmap already rendered.
                    if (it != null) {
                        val permissionChecker = PermissionChecker(this)
                        val hasGranted =
                            permissionChecker.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        if (hasGranted) {
                            saveBitmap?.let { savebitmap ->
                                saveToAlbum(savebitmap)
                            }
                        }
                    }
                } else if (startActivityAction == RESULT_VIP) {
                    // Only RESULT_OK counts as a purchase; the layers are then rendered again
                    // without applyWatermark, and the new bitmap replaces the preview.
                    if (it.resultCode == Activity.RESULT_OK) {
                        isVipClient = true
                        binding?.tvRemoveLogo?.visibility = View.GONE
                        var pair = TemplateRenderer.renderLayers(outPutWidth.toInt(), outPutHeight.toInt(), graphics!!)
                        if (pair == null) return@registerForActivityResult
                        saveBitmap = pair
                        binding?.ivSaveImage?.let { imageView ->
                            Glide.with(this).load(saveBitmap).into(imageView)
                        }
                    }
                }
            }
        // The loading overlay stays visible until createSaveBitmap's callback hides it.
        binding?.flLoading?.visibility = View.VISIBLE
        // Both outcomes go on to render; an error is treated as non-VIP, so the watermark is
        // applied. The subscription is disposed on DESTROY.
        VipBilling.getVipStateOnce(true).compose(
            RxLifecycle.bind(this).disposeObservableWhen(
                LifecycleEvent.DESTROY
            )
        ).compose(RxSchedulers.async()).subscribe({ vipState ->
            isVipClient = vipState.isVip
            createSaveBitmap()
        }, {
            isVipClient = false
            createSaveBitmap()
        }).addTo(this)

        binding?.ivClose?.setOnClickListener {
            onSaveBitmapListener?.removeFragment()
        }

        mFullScreenAdHandler.stateSubject.subscribe { state ->
            // 2: the ad has been shown
            if (state == 2) binding?.flLoadingAd?.visibility = View.GONE
        }.addTo(this)
    }

    private fun createSaveBitmap() {
        // Rendering is wrapped in Observable.create so that it runs on whatever scheduler
        // RxSchedulers.async() supplies, not inside the caller.
        val observable = Observable.create<Bitmap> {
            val renderLayers =
                TemplateRenderer.renderLayers(outPutWidth.toInt(), outPutHeight.toInt(), graphics!!)
            var finalBitmap = renderLayers
            // Only a non-null render for a non-VIP user gets the watermark; a null render stays
            // null and takes the error path below.
            if (renderLayers != null && !isVipClient) {
                finalBitmap = TemplateRenderer.applyWatermark(renderLayers)
            } else {
                finalBitmap = renderLayers
            }
            if (finalBitmap == null) {
                it.onError(NullPointerException("bitmap is empty"))
            } else {
                it.onNext(finalBitmap)
                it.onComplete()
            }
        }
        observable.compose(RxSchedulers.async()).subscribe({ renderbitmap ->
            saveBitmap = renderbitmap
            setView()
            binding?.flLoading?.visibility = View.GONE
        }, {
            it.printStackTrace()
            // A failed render leaves nothing to preview, so the whole fragment is closed.
            onSaveBitmapListener?.removeFragment()
        }).addTo(this)
    }

    override fun onBundle(bundle: Bundle) {

    }

    /**
     * Hides both loading overlays and fades in the success message over 500 ms, with the icon
     * alpha following the same fraction (0.5 gives 127 of 255). After 2 s the fragment asks to be
     * removed; lifecycleScope drops that step if the fragment is destroyed first.
     */
    private fun saveSuccess() {
        binding?.flLoadingAd?.visibility = View.GONE
        binding?.flLoading?.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the preview group's space, so the layout does not jump.
        binding?.groupView?.visibility = View.INVISIBLE
        binding?.llSaveSuccess?.visibility = View.VISIBLE
        binding?.ivSuccess?.imageAlpha = 0
        binding?.tvSuccess?.run {
            alpha = 0f
            animate().alpha(1f).setUpdateListener {
                binding?.ivSuccess?.imageAlpha = (it.animatedFraction * 255).toInt()
            }.setDuration(500).start()
        }
        lifecycleScope.launch {
            delay(2000)
            onSaveBitmapListener?.removeFragment()
        }
    }

    private fun saveFailed() {
        binding?.flLoadingAd?.visibility = View.GONE
        binding?.flLoading?.visibility = View.GONE
        ToastUtils.showShort(R.string.edit_image_save_failed)
    }

    private fun saveToAlbum(saveBitmap: Bitmap) {
        val zz = Observable.create<File> {
            val format = Bitmap.CompressFormat.PNG
            // The name is a resource prefix plus the current millisecond timestamp. With no
            // context attached, the nullable plus gives a name starting with "null".
            val fileName =
                context?.getString(R.string.edit_image_save_photo_first_name) + System.currentTimeMillis() + ".png"
            // A null result throws inside create, which reaches the error callback and so
            // saveFailed.
            val saveFile = saveBitmap.saveToFile(fileName, format)!!
            MediaScanner.INSTANCE.scanFile(saveFile.absolutePath)
            it.onNext(saveFile)
            it.onComplete()
        }
        if (!isVipClient) {
            binding?.flLoadingAd?.visibility = View.VISIBLE
            // wait for the first ad state of 3 or above before pairing it with the saved file
            val combine =
                Observable.zip(mFullScreenAdHandler.stateSubject.skipWhile { state -> state < 3 }
                    .take(1), zz, { adState: Int, saveBatch: File ->
                    SaveResult(adState, saveBatch)
                }).compose(RxSchedulers.async()).doOnSubscribe {
                    // runOnUiThread starts the ad load on the main thread, whichever thread the
                    // subscription happens on.
                    requireActivity().runOnUiThread {
                        mFullScreenAdHandler.loadAd(4000)
                    }
                }
            combine.subscribe({
                // Only the file's existence decides the outcome; adState is not consulted.
                if (it.files.exists()) {
                    saveSuccess()
                } else {
                    saveFailed()
                }
            }, {
                it.printStackTrace()
                saveFailed()
            }).addTo(this)
        } else {
            // VIP users skip the ad and only wait for the file write.
            zz.compose(RxSchedulers.async()).subscribe({ saveBatch ->

                if (saveBatch.exists()) {
                    saveSuccess()
                } else {
                    saveFailed()
                }
            }, {
                it.printStackTrace()
                saveFailed()
            }).addTo(this)

        }
    }

    private fun setView() {
        binding?.run {
            ivSaveImage.background = context?.let { TransparentBackground(it) }

            // post delays sizing until the view has been measured. The preview fills the view
            // width and keeps the output ratio. For example, output 1080×1920 in a 540-wide view
            // gives a height of 960. If the screen is only 800 tall, the height is capped at 800
            // and the width becomes 1080×800/1920 = 450.
            ivSaveImage.post {
                var imageWidth = ivSaveImage.width.toInt()
                var imageHeight = (outPutHeight * ivSaveImage.width.toFloat() / outPutWidth).toInt()

                if (imageHeight > ScreenUtils.getScreenHeight()) {
                    imageHeight = ScreenUtils.getScreenHeight()
                    imageWidth = (outPutWidth * imageHeight / outPutHeight).toInt()
                }
                val layoutParams = ivSaveImage.layoutParams as? ConstraintLayout.LayoutParams
                layoutParams?.apply {
                    height = imageHeight
                    width = imageWidth
                }
                Glide.with(this@SaveBitmapFragment).load(saveBitmap).transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivSaveImage)
            }
        }
        // Tapping outside the card closes the fragment. The empty listener on clSaveBg consumes
        // taps on the card, so they never reach root.
        binding?.root?.setOnClickListener {
            onSaveBitmapListener?.removeFragment()
        }
        binding?.clSaveBg?.setOnClickListener {

        }
        binding?.tvSave?.setOnClickListener {
            Analytics.logEvent("edit_savepopup_save_click")
            Analytics.logEventOnly("edit_savepopup_save_click")
            Analytics.logEventDefault("edit_savepopup_save_click")
            val permissionChecker = PermissionChecker(this)
            val hasGranted =
                permissionChecker.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // With permission, saving starts right away. Without it, a dialog offers to open the
            // settings, and the result callback in init retries the save on return.
            if (hasGranted) {
                binding?.flLoading?.visibility = View.VISIBLE

                saveBitmap?.let { savebitmap ->
                    saveToAlbum(savebitmap)
                }
            } else {
                SavePermissionFragment().apply {
                    setCallBack(object : SavePermissionFragment.CallBack {
                        override fun onAllow() {
                            goToSetting()
                        }
                    })
                    show(this@SaveBitmapFragment.childFragmentManager, "permission")
                }
            }
        }
        // Runs after the VIP state is known, because setView is only called from the render
        // callback.
        binding?.tvRemoveLogo?.visibility = if (isVipClient) View.GONE else View.VISIBLE
        binding?.tvRemoveLogo?.setOnClickListener {
            Analytics.logEvent("edit_savepopup_removelogo_click")
            Analytics.logEventOnly("edit_savepopup_removelogo_click")
            Analytics.logEventDefault("edit_savepopup_removelogo_click")

            context?.let {
                // Marks the launch as a subscription so that the result callback takes the
                // re-render branch.
                startActivityAction = RESULT_VIP
                SubscriptionActivity.launch(it, true, false, "保存去水印", startActivityLaunch)
            }
        }
    }

    private fun goToSetting() {
        try {
            // The marker makes the result callback check the permission again once the settings
            // screen closes. Any exception raised while building or launching the intent is caught
            // and printed.
            startActivityAction = RESULT_PERMISSION
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(
                    "package:" + context?.packageName
                )
            )
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            startActivityLaunch.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pairs the ad state with the saved file so that zip can emit a single value.
     */
    data class SaveResult(@FullScreenAdHandler.AdState val adState: Int, val files: File)

    /**
     * Implemented by the host, which removes this fragment. It is called on close, on an outside
     * tap, on a render error and 2 s after a successful save.
     */
    interface OnSaveBitmapListener {
        fun removeFragment()

    }

    companion object {
        const val TAG = "SaveBitmapFragment"

        fun newInstance(): SaveBitmapFragment {
            val bundle = Bundle()
            val fragment = SaveBitmapFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Only compared with == against startActivityAction; the values matter only in that they
         * differ.
         */
        const val RESULT_PERMISSION: String = "2"
        const val RESULT_VIP: String = "3"

    }
}
