/*
 * Shows a grid of the device's JPEG and PNG images and turns the chosen photo into a ScanResult
 * for the host through PhotoCallBack. init calls initPhotoList, which registers three
 * activity-result launchers and asks the view model for an AlbumResult from a screenshot. When
 * that result arrives, initPhotoListResult builds AlbumViewData from AppSettings, and
 * checkPermission then either shows the no-permission overlay or queries MediaStore and binds the
 * cursor to AlbumListAdapter. Picks from the grid and the system picker go through
 * singlePhotoScan, which either opens ScanActivity for a cutout or orients and saves the image
 * itself; camera results come back through their own launcher. Every successful path calls
 * onPhotoClick2 and then closeFragment2.
 */
package com.calrovan.editor.ui.stickerbg.page

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.GridLayoutManager
import com.calrovan.editor.album.adapter.AlbumListAdapter
import app.androidx.AlbumViewData
import com.calrovan.editor.album.view.AlbumViewModel
import com.calrovan.editor.base.BaseFragment
import com.calrovan.editor.databinding.FragmentStorePhotoBinding
import com.calrovan.editor.ui.camera.CameraScanActivity
import com.calrovan.editor.ui.scan.ScanActivity
import com.calrovan.editor.ui.scan.data.ScanResult
import com.calrovan.editor.ui.scan.data.TransparentResult
import com.calrovan.editor.util.GridSpacingItemDecoration
import app.androidx.AlbumResult
import app.androidx.Analytics
import app.androidx.AppSettings
import app.androidx.RxLifecycleCompact
import app.androidx.DimensionUtils
import io.reactivex.Observable
import app.androidx.RxSchedulers
import app.androidx.LifecycleEvent
import app.androidx.SelectedItem
import app.androidx.UriNavigationListener
import app.androidx.addTo
import java.io.File
import java.io.IOException
import java.util.UUID
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 * isBackground, isOriginal and isAddPhoto together choose the branch in singlePhotoScan, and they
 * are also passed into the CameraScanActivity and ScanActivity intents.
 */
class PhotoFragment(private val isBackground: Boolean, private val isOriginal: Boolean, private val isAddPhoto: Boolean) :
        BaseFragment<FragmentStorePhotoBinding, AlbumViewModel>() {

    private var albumListAdapter: AlbumListAdapter? = null
    /**
     * Receives the photo RecyclerView each time onVisible fires, if the view binding exists.
     */
    var callBackScrollChild: CallBackScrollChild? = null
    /**
     * Receives every result. While it is null, finished picks and scans are dropped without any
     * error.
     */
    var mPhotoCallBack: PhotoCallBack? = null
    /**
     * Assigned in initPhotoListResult. The cutout branch of singlePhotoScan dereferences it with
     * !!, so it must be set before any pick is handled.
     */
    private var viewData: AlbumViewData? = null //相册参数
    /**
     * Both entries must be granted before the grid is built. checkPermission reads them by index 0
     * and 1.
     */
    private var mPermissions = arrayOf(
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun onBundle(bundle: Bundle) {
    }

    override fun init(bundle: Bundle?) {
        initPhotoList()
    }

    /**
     * Nothing is requested at runtime here. If either permission is missing, the user is offered
     * only a jump to the system settings page.
     */
    private fun checkPermission(albumViewData: AlbumViewData) {
        val result1 = ContextCompat.checkSelfPermission(requireContext(), mPermissions[0]) == PackageManager.PERMISSION_GRANTED
        val result2 = ContextCompat.checkSelfPermission(requireContext(), mPermissions[1]) == PackageManager.PERMISSION_GRANTED
        if (result1 && result2) {
            initAlbumListView(albumViewData) //有权限直接设置列表
        } else {//无权限，去设置
            binding?.constraintNoPermission?.root?.visibility = View.VISIBLE
            binding?.constraintNoPermission?.txtPermissionAllow?.setOnClickListener {
                goToSetting(requireActivity())
                // The host is asked to close this fragment right after Settings is started.
                mPhotoCallBack?.closeFragment2()
            }
        }
    }

    private fun goToSetting(activity: Activity) {
        try {
            // The "package:" URI opens this app's details screen. Any failure to start it, such as
            // no matching activity, is caught and only printed.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName));
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivityForResult(intent, 101)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initAlbumListView(albumViewData: AlbumViewData) {
        binding?.constraintNoPermission?.root?.visibility = View.GONE

        // The column count comes from AlbumViewData, so a different setting changes the grid
        // without touching this code.
        val gridLayoutManager = GridLayoutManager(requireActivity(), albumViewData.columnCount)
        binding?.recyclerPhoto?.layoutManager = gridLayoutManager
        // The 8dp spacing is converted to pixels for the current screen. Each call to this method
        // adds one more decoration to the RecyclerView.
        binding?.recyclerPhoto?.addItemDecoration(GridSpacingItemDecoration(gridLayoutManager.spanCount, DimensionUtils.dpToPx(requireContext(), 8f), true))
        // The query returns only image/jpeg and image/png rows, newest DATE_ADDED first. A null
        // cursor becomes an onError that is only printed, which leaves the grid empty.
        val subscribe = Observable.create<Cursor> { subscriber ->
            val cursor = context?.contentResolver?.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.Images.Media._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED),
                    MediaStore.MediaColumns.MIME_TYPE + "=? or " + MediaStore.MediaColumns.MIME_TYPE + "=?",
                    arrayOf("image/jpeg", "image/png"),
                    MediaStore.MediaColumns.DATE_ADDED + " desc"
            )
            if (cursor != null) {
                subscriber.onNext(cursor)
                subscriber.onComplete()
            } else {
                subscriber.onError(NullPointerException("cursor is null"))
            }
        }.compose(RxSchedulers.async()).subscribe({ cursor ->
            cursor?.let {
                val items = arrayListOf<SelectedItem>()
                for (i in 0..cursor.count) {
                    items.add(SelectedItem())
                }
                // The adapter reads image rows straight from the cursor and takes the SelectedItem
                // list alongside it.
                albumListAdapter = AlbumListAdapter(requireContext(), albumViewData)
                albumListAdapter?.let {
                    it.cursor = cursor
                    it.setAlbumList(items)

                    binding?.recyclerPhoto?.adapter = albumListAdapter
                    // Among the listener callbacks, onStart opens the camera screen, onStop opens
                    // the system picker and onNavigate handles a tapped grid image.
                    it.setonItemClickListener(object : UriNavigationListener {
                        override fun onStart() {
                            // The camera is started with the inverse of isBackground, plus
                            // isAddPhoto. Its result arrives in startCameraLaunch.
                            startCameraLaunch.launch(CameraScanActivity.createIntent(requireContext(), !isBackground, true, isAddPhoto))
                            if (isBackground) {
                                Analytics.trackEvent("bg_edit_selectphoto_replace", mapOf("photo_source" to "拍照"))
                            }
                        }

                        override fun onStop() {
                            startSingleLaunch.launch("image/*")
                        }

                        override fun onNavigate(uri: Uri?) {
                            // If uri2File cannot resolve the URI, the tap is ignored.
                            val file = uri?.let { UriUtils.uri2File(it) }
                            file?.let { file ->
                                val mGalleryURI = Uri.fromFile(file)
                                singlePhotoScan(mGalleryURI, "照片列表")
                                binding?.flLoading?.visibility = View.INVISIBLE
                            }
                        }
                    })
                }
            }
        }, { e -> e.printStackTrace() })
        subscribe.addTo(this)
    }

    /**
     * All three launchers are assigned in initPhotoList. registerForActivityResult must run before
     * the fragment reaches STARTED, so init has to be called early.
     */
    private lateinit var startCameraLaunch: ActivityResultLauncher<Intent>
    private lateinit var startScanLaunch: ActivityResultLauncher<Intent>
    private lateinit var startSingleLaunch: ActivityResultLauncher<String> //选取照片回调

    @SuppressLint("CheckResult")
    private fun initPhotoList() {
        // A screenshot of the current activity is the input for the view model's getShotResult.
        val bitmap = ScreenUtils.screenShot(requireActivity())
        // 拦截加载层的点击
        binding?.flLoading?.setOnClickListener { }
        // The subscription is disposed at DESTROY_VIEW, so a result arriving after the view is
        // gone never reaches initPhotoListResult.
        this.viewModel.getShotResult(bitmap)
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe { albumResult -> initPhotoListResult(albumResult) }

        // 相机拍摄结果回调
        startCameraLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val scanResult = CameraScanActivity.getScanResult(result.data)
            val time = CameraScanActivity.getScanTime2(result.data)
            val isScanPhoto = CameraScanActivity.isScanPhoto(result.data)
            val api = CameraScanActivity.getType(result.data)
            val original = CameraScanActivity.getIsOriginal(result.data) ?: false
            // A camera result counts only with RESULT_OK and all four extras present. isScanPhoto
            // then chooses between the cutout-success event and the photo-replace event.
            if (result.resultCode == Activity.RESULT_OK && scanResult != null && time != null && isScanPhoto != null && api != null) {
                if (isScanPhoto) {
                    Analytics.trackEvent(
                            "image_edit_remove_success",
                            mapOf(
                                    "time_consumption" to time,
                                    "api" to api
                            )
                    )
                } else {
                    Analytics.trackEvent("bg_edit_selectphoto_replace_success", mapOf("photo_source" to "拍照"))
                }
                mPhotoCallBack?.onPhotoClick2(scanResult, original)
                mPhotoCallBack?.closeFragment2()
            }
        }

        startScanLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val scanResult = ScanActivity.getScanResult(result.data)
            // Unlike the camera path, a missing time falls back to 0 and is not required. Only
            // scanResult and api must be present.
            val time = ScanActivity.getScanTime(result.data) ?: 0L
            val api = ScanActivity.getType(result.data)
            val original = ScanActivity.getIsOriginal(result.data) ?: false
            if (result.resultCode == Activity.RESULT_OK && scanResult != null && api != null) {
                Analytics.trackEvent(
                        "image_edit_remove_success",
                        mapOf(
                                "time_consumption" to time,
                                "api" to api
                        )
                )

                Analytics.uploadEvent("editpage_remove_success")
                mPhotoCallBack?.onPhotoClick2(scanResult, original)
                mPhotoCallBack?.closeFragment2()
            }
        }

        // GetContent yields null when the user cancels. Otherwise the URI is turned into a file
        // URI before it is passed to singlePhotoScan.
        startSingleLaunch = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                val realPath = UriUtils.uri2File(uri)
                // If the file cannot be resolved, singlePhotoScan receives null.
                singlePhotoScan(realPath?.toUri(), "图库")
            }
        }
    }

    private fun initPhotoListResult(albumResult: AlbumResult) {
        val cameraLayout = AppSettings.instance.getCameraLayout()
        val galleryLayout = AppSettings.instance.getGalleryLayout()
        val maxCount = AppSettings.instance.getMaxCount()
        val limitCount = AppSettings.instance.getLimitCount()
        val intervalHours = AppSettings.instance.getIntervalHours()
        val retryCount = AppSettings.instance.getRetryCount()
        val accentColor = AppSettings.instance.getAccentColor()
        val textColor = AppSettings.instance.getTextColor()
        val backgroundColor = AppSettings.instance.getBackgroundColor()
        val timeoutMs = AppSettings.instance.getTimeoutMs()
        val enableVideo = AppSettings.instance.isEnableVideo()
        val path = albumResult.photoResult.path
        // Only photoResult.path is taken from the AlbumResult, and every other value comes from
        // AppSettings. singlePhotoScan later reads scanConfig from this object.
        viewData = AlbumViewData(cameraLayout, galleryLayout, true, true, maxCount, true, limitCount, intervalHours, retryCount, accentColor, true, enableVideo, path, false)
        checkPermission(viewData!!)
    }

    /***
     * 抠图时跳转抠图页面；否则直接按 EXIF 方向校正并保存图片后返回
     */
    private fun singlePhotoScan(uri: Uri?, from: String) {
        // A cutout happens only when this is not a background pick and the image is either not
        // original or is being added. For example, isBackground=false, isOriginal=true,
        // isAddPhoto=false falls to the local decode, while isAddPhoto=true opens ScanActivity.
        if (!isBackground && (!isOriginal || isAddPhoto)) {
            Analytics.uploadEvent("editpage_remove_start")
            Analytics.trackEvent("image_edit_remove_start", mapOf("photo_source" to from))
            startScanLaunch.launch(ScanActivity.createIntent(context, uri, viewData!!.scanConfig, true, isAddPhoto))
        } else {
            Analytics.trackEvent("bg_edit_selectphoto_replace", mapOf("photo_source" to from))
            // A null uri or a failed file conversion throws inside the callable. The error handler then
            // logs the fail event and no callback fires.
            Observable.fromCallable { decodeScan(requireContext(), uri!!) }.compose(RxSchedulers.async()).subscribe({ result: ScanResult? ->
                Analytics.trackEvent("bg_edit_selectphoto_replace_success", mapOf("photo_source" to from))
                // The local decode path always reports true as the second argument. The scan
                // launchers forward the original flag from their result instead.
                mPhotoCallBack?.onPhotoClick2(result, true)
                mPhotoCallBack?.closeFragment2()
            }, { e ->
                e.printStackTrace()
                Analytics.trackEvent("bg_edit_selectphoto_replace_fail", mapOf("failure_reason" to e.message.toString()))
            }).addTo(this)

        }
    }

    /**
     * Decodes the file at the URI, applies its EXIF orientation and writes a new PNG into
     * AlbumViewModel.ALBUM_DIR. The returned ScanResult uses that one path for both path fields
     * and for the TransparentResult. It runs inside fromCallable, so any exception becomes the
     * fail event in singlePhotoScan.
     */
    @Throws(IOException::class)
    private fun decodeScan(context: Context, uri: Uri): ScanResult {
        val file = UriUtils.uri2File(uri)!!
        val ei = ExifInterface(file)
        // A missing orientation tag reads as UNDEFINED and hits the else branch, so the image is
        // saved without a transform.
        val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        val matrix = Matrix()
        var matrixChange = true
        when (orientation) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1F, 1F)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180F)
            // Rotating by 180 and then mirroring horizontally produces a vertical flip.
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                matrix.setRotate(180F)
                matrix.postScale(-1F, 1F)
            }
            // TRANSPOSE and TRANSVERSE are handled as a ±90 rotation followed by a horizontal
            // mirror.
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.setRotate(90F)
                matrix.postScale(-1F, 1F)
            }
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90F)
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.setRotate(-90F)
                matrix.postScale(-1F, 1F)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90F)
            else -> matrixChange = false
        }
        val cacheDir = AlbumViewModel.ALBUM_DIR
        // A random UUID name keeps repeated picks from overwriting each other's output.
        val resultFile = File(cacheDir, "${UUID.randomUUID()}.png")

        // The decode is bounded by the screen size, so the saved PNG can be smaller than the
        // source photo.
        val originBitmap = ImageUtils.getBitmap(file, DimensionUtils.getScreenWidth(), DimensionUtils.getScreenHeight())
        val newWidth = originBitmap.width
        val newHeight = originBitmap.height
        var matrixBitmap = originBitmap
        if (matrixChange) {
            // The matrix covers the full bitmap. For 90 or 270 degrees the result has width and
            // height swapped, for example 1920x1080 becomes 1080x1920.
            matrixBitmap = Bitmap.createBitmap(originBitmap, 0, 0, newWidth, newHeight, matrix, false)
        }
        if (matrixChange) {
            // The source is recycled only when a new bitmap was made. Without a transform it is
            // the same object that is about to be saved.
            originBitmap.recycle()
        }
        // The final true asks ImageUtils to recycle the bitmap after writing, so it must not be
        // used after this call.
        ImageUtils.save(matrixBitmap, resultFile, Bitmap.CompressFormat.PNG, true)

        val path = resultFile.absolutePath
        // Reading the size back from the saved file gives the real output size. For example, a
        // 1080x1920 result gives Rect(0, 0, 1080, 1920).
        val sizes = ImageUtils.getSize(resultFile)
        val dstRect = Rect(0, 0, sizes[0], sizes[1])
        val transparentResult = TransparentResult(path, dstRect)

        return ScanResult(path, path, transparentResult)
    }

    /**
     * Each time the page becomes visible, its RecyclerView is handed to callBackScrollChild again.
     */
    override fun onVisible() {
        super.onVisible()
        binding?.recyclerPhoto?.let {
            callBackScrollChild?.backScrollChild(it)
        }
    }

    /**
     * onPhotoClick2 carries the finished ScanResult and a flag, and closeFragment2 follows it on
     * every success path as well as after opening Settings.
     */
    interface PhotoCallBack {
        fun onPhotoClick2(result: ScanResult?, check: Boolean)
        fun closeFragment2()
    }

}
