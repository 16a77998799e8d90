/*
 * Runs a full-screen camera flow with CameraX: the user shoots a photo, the shot is normalised and
 * shown inside an animated frame, and then either sent for background removal or kept as-is before
 * the result is returned to the caller. A photo moves from the shutter click to takePicture, then
 * PhotoSavedCallback, scanPhoto, the clip-image shrink animation with ScanAnimatorListener,
 * startScan and scanSuccessUi. The back button leads to takePhotoUi, which resets to capture mode.
 * The static flags isAddPhoto and isEdit, set by createIntent, steer which branch runs. The view
 * model's cutout result is the state the steps share. Rotation and exposure are applied each time
 * bindCameraUseCases runs.
 */
package com.calrovan.editor.ui.camera

import com.bumptech.glide.load.engine.GlideException
import com.tbruyelle.rxpermissions2.RxPermissions
import app.androidx.RxLifecycleCompact
import com.bumptech.glide.request.RequestListener
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.widget.Toast
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.exifinterface.media.ExifInterface
import app.androidx.Analytics
import app.androidx.BackgroundRemoveException
import app.androidx.CutoutProcessException
import com.bumptech.glide.load.DataSource
import app.androidx.DimensionUtils
import app.androidx.EmptyResultException
import app.androidx.ImageDownloadException
import app.androidx.RxSchedulers
import app.androidx.LifecycleEvent
import app.androidx.ShutterDrawable
import com.bumptech.glide.request.target.Target
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.gyf.immersionbar.ImmersionBar
import com.calrovan.editor.R
import com.calrovan.editor.album.view.AlbumViewModel
import com.calrovan.editor.base.BaseActivity
import com.calrovan.editor.databinding.ActivityCameraScanBinding
import com.calrovan.editor.ui.scan.ScanViewModel
import com.calrovan.editor.ui.scan.data.ScanResult
import com.calrovan.editor.ui.scan.data.TransparentResult
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.math.roundToInt
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ThreadUtils
import java.util.UUID
import com.bumptech.glide.Glide

class CameraScanActivity : BaseActivity<ActivityCameraScanBinding, ScanViewModel>() {

    companion object {

        const val CAMERA_RESULT = "^_^"

        const val SCAN_TIME = "SCAN_TIME"

        const val SCAN_TYPE = "SCAN_TYPE"

        const val IS_ORIGINAL = "IS_ORIGINAL"

        /**
         * 进入背景编辑是否为扫描出来的图片
         */
        const val IS_SCAN_PHOTO = "."

        /**
         * Static, so it outlives any one activity; createIntent writes it and scanPhoto and
         * ScanAnimatorListener read it to decide whether the user picks the next step or the scan
         * starts on its own.
         */
        var isAddPhoto = false

        /**
         * Also static and set by createIntent; it picks the analytics event names and the edit
         * flag passed to the cutout request.
         */
        var isEdit = false


        /**
         * These readers decode the result Intent built in scanSuccessUi; a null intent gives null,
         * and a missing extra falls back to false or 0L.
         */
        fun getScanResult(intent: Intent?): ScanResult? {
            return intent?.getParcelableExtra(CAMERA_RESULT)
        }

        fun isScanPhoto(intent: Intent?): Boolean? {
            return intent?.getBooleanExtra(IS_SCAN_PHOTO, false)
        }

        fun getScanTime2(intent: Intent?): Long? {
            return intent?.getLongExtra(SCAN_TIME, 0L)
        }

        fun getType(intent: Intent?): String? {
            return intent?.getStringExtra(SCAN_TYPE)
        }

        fun getIsOriginal(intent: Intent?): Boolean? {
            return intent?.getBooleanExtra(IS_ORIGINAL, false)
        }


        /**
         * Returns null after showing a toast when the device reports no camera, so callers must
         * check the result before starting it; the static flags are only updated when an Intent is
         * returned.
         */
        fun createIntent(context: Context, isScanPhoto: Boolean, isEdit: Boolean = false, isAddPhoto: Boolean = false): Intent? {
            // 判断设备是否有摄像头
            return if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                this.isAddPhoto = isAddPhoto
                this.isEdit = isEdit
                Intent(context, CameraScanActivity::class.java).apply { putExtra(IS_SCAN_PHOTO, isScanPhoto) }
            } else {
                Toast.makeText(context, context.getString(R.string.this_device_has_a_camera), Toast.LENGTH_SHORT).show()
                null
            }
        }
    }


    private lateinit var cameraExecutor: ExecutorService

    private val TAG = "CameraScanActivity"

    private var displayId: Int = -1

    private var cameraProvider: ProcessCameraProvider? = null

    /**
     * Starts on the back lens; setUpCamera overrides it from what the provider reports, and the
     * flip button toggles it before rebinding.
     */
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK

    /**
     * Replaced on every bind; the shutter handler returns early while it is still null, so taps
     * before the camera is ready do nothing.
     */
    private var imageCapture: ImageCapture? = null

    private var camera: Camera? = null

    private var mCameraControl: CameraControl? = null

    /**
     * When true the photo goes through background removal and the result is shown; when false
     * ScanAnimatorListener passes the whole image on unchanged.
     */
    var isScanPhoto = true

    var scanResult: ScanResult? = null

    private var startScanTime = 0L

    private var endScanTime = 0L

    private var mOrientationListener: OrientationEventListener? = null

    /**
     * Last snapped device angle, passed to scanPhoto as the degrees the captured image is later
     * rotated by before cutout.
     */
    private var orientationAngle = 0

    /**
     * Sent back as IS_ORIGINAL so the caller knows whether the user kept the photo without
     * background removal.
     */
    private var isOriginal = false

    /**
     * Holds the permission request and the cutout request; takePhotoUi clears it, so going back
     * cancels an in-flight cutout instead of letting its result arrive later.
     */
    private var composite = CompositeDisposable()

    /**
     * 前景等比例缩放
     */
    private val scale = 0.8f


    override fun init(savedInstanceState: Bundle?) {

        // Raw sensor angles are snapped to the nearest quarter turn only inside a ±10° window;
        // anything else returns early and keeps the previous value.
        mOrientationListener = object : OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            override fun onOrientationChanged(orientation: Int) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return
                }
                // For example 355 or 5 gives 0 and 95 gives 90, while 45 or 135 leaves
                // orientationAngle at whatever it was.
                orientationAngle = if (orientation > 350 || orientation < 10) {//设备竖屏方向唯一
                    0
                } else if (orientation > 80 && orientation < 100) {//设备左转横屏（两种可能）
                    90
                } else if (orientation > 170 && orientation < 190) { //设备上下左右倒转（只会出现一种可能）
                    180
                } else if (orientation > 260 && orientation < 280) { //设备右转横屏（两种可能）
                    270
                } else {
                    return
                }
            }
        }
        if (mOrientationListener?.canDetectOrientation() == true) {
            //开启方向监听
            mOrientationListener?.enable()
        } else {
            //关闭方向监听
            mOrientationListener?.disable()
        }

        // Defaults to true when the extra is absent, unlike isScanPhoto(intent), which defaults to
        // false when reading a result.
        isScanPhoto = intent.getBooleanExtra(IS_SCAN_PHOTO, true)
        //设置状态栏的字体颜色
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        // A single background thread shared by image analysis and the capture callback; it is shut
        // down in onDestroy.
        cameraExecutor = Executors.newSingleThreadExecutor()

        binding?.ivClose?.setOnClickListener { finish() }
        // Kept disabled until updateCameraSwitchButton has checked that both lenses exist.
        binding?.ivCameraFlip?.setEnabled(false)
        binding?.ivCameraFlip?.setOnClickListener {
            lensFacing =
                if (CameraSelector.LENS_FACING_FRONT == lensFacing)
                    CameraSelector.LENS_FACING_BACK
                else
                    CameraSelector.LENS_FACING_FRONT
            bindCameraUseCases()
        }

        // Installs the shutter handler and capture-mode views before permission is granted; the
        // shutter stays inert until imageCapture is bound.
        takePhotoUi()

        val disposable = RxPermissions(this)
            .request(Manifest.permission.CAMERA)
            .compose(
                RxLifecycleCompact.bind(this)
                    .disposeObservableWhen(LifecycleEvent.DESTROY_VIEW)
            )
            .subscribe {
                if (it) {
                    // Posting waits until previewView is attached, so its display, and therefore
                    // displayId and rotation, are available before the camera is set up.
                    binding?.previewView?.post {
                        displayId = binding?.previewView?.display?.displayId ?: -1
                        setUpCamera()
                    }
                } else {
                    Toast.makeText(this, getString(R.string.take_photo_permission), Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        composite.add(disposable)
    }


    override fun onBundle(bundle: Bundle) {}

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Rebinding after a configuration change picks up the new display rotation; it is skipped
        // until setUpCamera has obtained the provider.
        if (cameraProvider != null) {
            bindCameraUseCases()
        }
        updateCameraSwitchButton()
    }




    private fun setUpCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main thread once the provider future completes; the back lens
        // wins when present, and a device with neither lens throws.
        cameraProviderFuture.addListener({

            // CameraProvider
            cameraProvider = cameraProviderFuture.get()

            // Select lensFacing depending on the available cameras
            lensFacing = when {
                hasBackCamera() -> CameraSelector.LENS_FACING_BACK
                hasFrontCamera() -> CameraSelector.LENS_FACING_FRONT
                else -> throw IllegalStateException("Back and front camera are unavailable")
            }


            // Enable or disable switching between cameras
            updateCameraSwitchButton()

            // Build and bind the camera use cases
            bindCameraUseCases()

        }, ContextCompat.getMainExecutor(this))
    }


    /** Declare and bind preview, capture and analysis use cases */
    private fun bindCameraUseCases() {

        // 按屏幕宽度取 4:3 的分辨率
        val screenWidth = DimensionUtils.getScreenWidth(this)
        // Requests a 3:4 portrait size from the screen width, e.g. a 1080 px wide screen gives
        // Size(1080, 1440) for preview, capture and analysis.
        val resolution = Size(screenWidth, (screenWidth * (4f / 3f)).toInt())

        // Falls back to ROTATION_0 when the preview is not yet attached to a display.
        val rotation = binding?.previewView?.display?.rotation ?: Surface.ROTATION_0

        // CameraProvider
        val cameraProvider = cameraProvider
            ?: throw IllegalStateException("Camera initialization failed.")

        // CameraSelector
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        // Preview
        val preview = Preview.Builder()
            .setTargetResolution(resolution)
            // Set initial target rotation
            .setTargetRotation(rotation)
            .build()

        // ImageCapture
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetResolution(resolution)
            // Set initial target rotation, we will have to call this again if rotation changes
            // during the lifecycle of this use case
            .setTargetRotation(rotation)
            .build()

        // ImageAnalysis
        val imageAnalyzer = ImageAnalysis.Builder()
            .setTargetResolution(resolution)
            // Set initial target rotation, we will have to call this again if rotation changes
            // during the lifecycle of this use case
            .setTargetRotation(rotation)
            .build()

        // The analyzer can then be assigned to the instance; the luminosity values are ignored
        imageAnalyzer.setAnalyzer(cameraExecutor, LuminosityAnalyzer { luma -> })

        // Must unbind the use-cases before rebinding them
        cameraProvider.unbindAll()

        try {
            // A variable number of use-cases can be passed here -
            // camera provides access to CameraControl & CameraInfo
            camera = cameraProvider.bindToLifecycle(
                this, cameraSelector, preview, imageCapture, imageAnalyzer
            )

            // Attach the viewfinder's surface provider to preview use case
            preview.setSurfaceProvider(binding?.previewView?.getSurfaceProvider())

            mCameraControl = camera?.cameraControl

            camera?.cameraInfo?.exposureState.apply {
                val exposureCompensationIndex = this?.exposureCompensationIndex ?: 0
                val minExposure = this?.exposureCompensationRange?.lower ?: 0
                // 曝光补偿设为最大值的三分之一
                val maxExposure = this?.exposureCompensationRange?.upper?.toFloat()?.let { (it / 3f).roundToInt() } ?: 0
                // Sets exposure compensation to a third of the upper bound rounded, e.g. upper 12
                // gives index 4 and upper 2 gives 1; with no range it sets 0.
                mCameraControl?.setExposureCompensationIndex(maxExposure)?.addListener({

                }, ContextCompat.getMainExecutor(this@CameraScanActivity))

            }

        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }

    /**
     * Enables the camera switch button only when both a back and a front camera are available.
     */
    private fun updateCameraSwitchButton() {
        try {
            // hasCamera can throw CameraInfoUnavailableException, in which case the flip button is
            // simply disabled.
            binding?.ivCameraFlip?.isEnabled = hasBackCamera() && hasFrontCamera()
        } catch (exception: CameraInfoUnavailableException) {
            binding?.ivCameraFlip?.isEnabled = false
        }
    }

    /** Returns true if the device has an available front camera. False otherwise */
    private fun hasFrontCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    /** Returns true if the device has an available back camera. False otherwise */
    private fun hasBackCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }


    /** Focuses and meters at the touched point. */
    private fun autoFocus(x: Float, y: Float) {
        val previewView = binding?.previewView ?: return
        // Touch coordinates arrive relative to the window, so the preview's window offset is
        // subtracted to get view-local points for the metering factory.
        val origin = IntArray(2).also { previewView.getLocationInWindow(it) }
        val point =
            previewView.meteringPointFactory.createPoint(x - origin[0], y - origin[1])
        val action =
            FocusMeteringAction.Builder(
                point,
                FocusMeteringAction.FLAG_AF or FocusMeteringAction.FLAG_AE
            )
                // auto calling cancelFocusAndMetering in 2 seconds
                .setAutoCancelDuration(2, TimeUnit.SECONDS).build()
        // Returns quietly when no camera is bound yet; both focus and exposure are metered at the
        // point and cancelled automatically after two seconds.
        val future = camera?.cameraControl?.startFocusAndMetering(action) ?: return
        future.addListener({
            try {
                val result =
                    future.get() as FocusMeteringResult
                val `is` =
                    result.isFocusSuccessful
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(this))
    }


    /**
     * Only reached for touches no child view consumed, so taps on the buttons do not trigger
     * focus.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        if (event?.action == MotionEvent.ACTION_DOWN) {
            autoFocus(event.x, event.y)
        }
        return super.onTouchEvent(event)
    }

    override fun onDestroy() {
        super.onDestroy()
        mOrientationListener?.disable()
        // Stops the analysis and capture thread; any callback still queued for it will not run.
        cameraExecutor.shutdown()
    }

    // 拍摄照片保存完成监听
    private class PhotoSavedCallback(private val activity: CameraScanActivity) : ImageCapture.OnImageSavedCallback {
        /**
         * Runs on cameraExecutor, so the UI reset is posted to the main thread; takePhotoUi
         * re-enables the shutter that the click disabled.
         */
        override fun onError(exc: ImageCaptureException) {
            exc.printStackTrace()
            ThreadUtils.getMainHandler().post {
                activity.takePhotoUi()
            }
        }

        /**
         * Does nothing when savedUri is null; otherwise scanPhoto gets the angle snapped at the
         * moment the file was saved.
         */
        override fun onImageSaved(output: ImageCapture.OutputFileResults) {
            ThreadUtils.getMainHandler().post {
                output.savedUri?.let { activity.scanPhoto(it, activity.orientationAngle) }
            }
        }
    }

    /**
     * Decodes the JPEG and bakes its EXIF orientation into the pixels so later steps can ignore
     * EXIF; it returns null if decoding fails or anything throws.
     */
    private fun getBitmapFromFile(file: File): Bitmap? {
        return try {
            val ei = ExifInterface(file)
            var bitmap = ImageUtils.getBitmap(file)
            if (bitmap != null) {
                val width = bitmap.width
                val height = bitmap.height
                val matrix = Matrix()
                var isNeedHandle = true
                // Undefined or normal orientation skips the copy and returns the decoded bitmap
                // unchanged.
                when (ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
                    ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
                    // Rotating by -90 is the same as the 270° clockwise turn the tag describes;
                    // the flip cases combine a rotation with a horizontal mirror.
                    ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
                    ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
                    ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                        matrix.setRotate(180f)
                        matrix.postScale(-1f, 1f)
                    }
                    ExifInterface.ORIENTATION_TRANSPOSE -> {
                        matrix.setRotate(90f)
                        matrix.postScale(-1f, 1f)
                    }
                    ExifInterface.ORIENTATION_TRANSVERSE -> {
                        matrix.setRotate(-90f)
                        matrix.postScale(-1f, 1f)
                    }
                    else -> {
                        isNeedHandle = false
                    }
                }
                if (isNeedHandle) {
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false)
                }
            }
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * 拍照页的ui
     */
    fun takePhotoUi() {
        // Disposes every tracked subscription, including a pending cutout, before the UI returns
        // to capture mode.
        composite.clear()
        binding?.ivBack?.setOnClickListener {
            finish()
        }
        binding?.ivTake?.setOnClickListener {
            val imageCapture = imageCapture ?: return@setOnClickListener
            // Disabling the shutter prevents a second capture while one is in flight; takePhotoUi
            // or scanSuccessUi enables it again.
            it.isEnabled = false

            // A random UUID name keeps each capture in its own file inside the photo directory.
            val photoFile = File(ScanViewModel.getPhotoDir(), "${UUID.randomUUID()}.jpg")

            if (!photoFile.exists()) {
                photoFile.parentFile?.mkdirs()
            }

            // Metadata with reverse facing lens
            val metadata = ImageCapture.Metadata().apply {
                // Mirror image when using the front camera
                isReversedHorizontal = (lensFacing == CameraSelector.LENS_FACING_FRONT)
            }

            // Create output options object which contains file + metadata
            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
                .setMetadata(metadata)
                .build()

            // Setup image capture listener which is triggered after photo has been taken
            imageCapture.takePicture(outputOptions, cameraExecutor, PhotoSavedCallback(this))
        }
        binding?.apply {
            ivTake?.visibility = View.VISIBLE
            ivTake?.setImageDrawable(ShutterDrawable(this@CameraScanActivity))

            ivBack?.visibility = View.GONE
            ivClose?.visibility = View.VISIBLE
            ivCameraFlip?.visibility = View.VISIBLE

            ivTake?.setEnabled(true)
            viewForeground?.visibility = View.GONE
            clipImage?.visibility = View.INVISIBLE
            scanView?.visibility = View.INVISIBLE
            ivScanResult?.visibility = View.GONE
        }
    }

    /**
     * @param pathFile 拍照得到的图片地址 路径
     */
    fun scanPhoto(pathFile: Uri, degrees: Int) {
        binding?.ivBack?.setOnClickListener {
            binding?.apply {
                tvRemoveBackground?.visibility = View.INVISIBLE
                tvUseOriginal?.visibility = View.INVISIBLE
            }
            takePhotoUi()
        }

        // The EXIF-corrected copy is written as a PNG under a new random name, and every later
        // step works on this file rather than the JPEG.
        val t = File(AlbumViewModel.getSaveDir(), "${UUID.randomUUID()}.png")
        // Decoding and saving run synchronously on the main thread before the frame animation
        // begins.
        ImageUtils.save(getBitmapFromFile(pathFile.toFile()), t, Bitmap.CompressFormat.PNG)

        binding?.apply {
            ivTake?.visibility = View.INVISIBLE
            ivBack?.visibility = View.VISIBLE
            ivClose?.visibility = View.GONE
            ivCameraFlip?.visibility = View.GONE
            viewForeground?.visibility = View.VISIBLE
            clipImage?.visibility = View.INVISIBLE
            ivScanResult?.visibility = View.INVISIBLE

            ivScanResult?.scaleX = scale
            ivScanResult?.scaleY = scale

            clipImage?.scaleX = 1f
            clipImage?.scaleY = 1f

            (scanView?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // Makes the scan frame the clip image's scaled size plus 12 dp on each side, e.g.
                // 1000 px wide at scale 0.8 with 12 dp = 36 px gives 72 + 800 = 872 px.
                width = (DimensionUtils.dpToPx(12) * 2 + clipImage.width * scale).toInt()
            }
            (scanView?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                height = (DimensionUtils.dpToPx(12) * 2 + clipImage.height * scale).toInt()
            }
            clipImage?.mProgress = 0f

            // In add-photo mode the user chooses between removing the background and keeping the
            // original; otherwise ScanAnimatorListener decides once the shrink animation ends.
            if (isAddPhoto) {
                scanView?.visibility = View.VISIBLE
                tvRemoveBackground?.visibility = View.VISIBLE
                tvUseOriginal?.visibility = View.VISIBLE
            }
        }


        // Once Glide has the image, the clip view shrinks from full size to scale over 200 ms, and
        // ScanAnimatorListener takes over when that ends.
        binding?.clipImage?.let {
            Glide.with(this)
                .load(t)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        binding?.clipImage?.apply {
                            visibility = View.VISIBLE

                            animate()?.scaleX(scale)?.scaleY(scale)?.setDuration(200)?.setListener(ScanAnimatorListener(this@CameraScanActivity, t, degrees))?.start()
                        }
                        // Returning false lets Glide still set the drawable on the target.
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        return false
                    }
                })
                .into(it)
        }
        binding?.tvRemoveBackground?.setOnClickListener {
            binding?.apply {
                tvRemoveBackground?.visibility = View.GONE
                tvUseOriginal?.visibility = View.GONE
            }
            // 扣图之前是否加旋转的信息
            startScan(t, degrees)
            isOriginal = false
        }
        binding?.tvUseOriginal?.setOnClickListener {
            binding?.apply {
                tvRemoveBackground?.visibility = View.GONE
                tvUseOriginal?.visibility = View.GONE
            }
            // Keeping the original wraps the PNG as its own result, with the same path for every
            // field and a rectangle covering the whole image, then shows success without rotation.
            val imageSize = ImageUtils.getSize(t)
            scanResult = ScanResult(
                t.absolutePath,
                t.absolutePath,
                TransparentResult(t.absolutePath, Rect(0, 0, imageSize[0], imageSize[1]))
            )
            isOriginal = true
            scanSuccessUi(0)
        }
    }

    /**
     * 开始抠图并显示扫描动画
     */
    fun startScan(file: File, degrees: Int) {
        if (isEdit) {
            Analytics.logEventParams("image_edit_remove_start", mapOf("photo_source" to "拍照"))
        }
        binding?.scanView?.visibility = View.VISIBLE

        // When the device was turned, the image is rotated upright before upload, and newDegrees
        // tells the scan animation how far it was turned.
        var realPath: Uri? = null
        val newDegrees: Int
        if (degrees != 0) {
            val bitmap = ImageUtils.getBitmap(file)
            val b2 = ImageUtils.rotate(bitmap, degrees, bitmap.width / 2f, bitmap.height / 2f)
            val newFile = File(AlbumViewModel.getSaveDir(), "${UUID.randomUUID()}.png")
            if (ImageUtils.save(b2, newFile, Bitmap.CompressFormat.PNG, true)) {
                realPath = File(newFile.absolutePath).toUri()
                newDegrees = degrees
            } else {
                // If the rotated copy cannot be saved, the unrotated file is used and the angle
                // drops to 0 so the animation matches the image actually sent.
                realPath = File(file.absolutePath).toUri()
                newDegrees = 0
            }
        } else {
            newDegrees = 0
            realPath = File(file.absolutePath).toUri()
        }
        startScanTime = System.currentTimeMillis()

        // The request gets 1 in edit mode and 0 otherwise.
        val editUK = if (isEdit) 1 else 0
        val disposable = viewModel.getCutResult(this@CameraScanActivity, Glide.with(this@CameraScanActivity), realPath, editUK)
            .compose(
                RxLifecycleCompact.bind(this)
                    .disposeObservableWhen(LifecycleEvent.DESTROY_VIEW)
            )
            .compose(RxSchedulers.async())
            .subscribe({

                endScanTime = System.currentTimeMillis()

                scanResult = it.scanResult
                binding?.scanView?.stopScanAnim()
                viewModel.cutoutResult = it.scanResult
                viewModel.type = it.type
                // Elapsed time is truncated to whole seconds, e.g. 3450 ms becomes 3.
                viewModel.scanTime = TimeUnit.MILLISECONDS.toSeconds(endScanTime - startScanTime)
                isOriginal = false
            }) { t ->
                t.printStackTrace()
                // The exception type is mapped to a failure label for analytics; a resource
                // address is reported only for download failures, taken from that exception's
                // message.
                val resourceAddress = if (t is ImageDownloadException) t.message.toString() else ""
                val failureReason = when(t) {
                    is BackgroundRemoveException -> "去透明像素失败"
                    is ImageDownloadException -> "抠图结果图片下载失败"
                    is ClientException -> "阿里云图片上传失败"
                    is SocketTimeoutException, is UnknownHostException -> "网络请求不到数据"
                    is ServiceException -> "阿里云服务端错误"
                    is CutoutProcessException -> "Nimbus图片处理错误"
                    is TimeoutException -> "Nimbus抠图请求超时"
                    is EmptyResultException -> "Nimbus抠图结果为空"
                    else -> "其他"
                }
                if (isEdit) {
                    Analytics.track("image_edit_remove_fail", mapOf("failure_reason" to failureReason, "resource_address" to resourceAddress))
                } else {
                    Analytics.track("homepage_startfromphoto_replace_fail", mapOf("failure_reason" to failureReason, "resource_address" to resourceAddress))
                }
                Toast.makeText(this@CameraScanActivity, this@CameraScanActivity.getString(R.string.scan_photo_failed), Toast.LENGTH_SHORT).show()
                // After a failed cutout the user is returned to capture mode with a fresh shutter.
                takePhotoUi()

            }
        // The scan animation runs at the same angle as the uploaded image, and its completion
        // moves on to scanSuccessUi with that angle.
        binding?.scanView?.startScanAnim(newDegrees) {
            val uri = Uri.fromFile(File(scanResult?.transparentResult?.path!!))
            scanSuccessUi(newDegrees)
        }

        composite.add(disposable)
    }




    /**
     * 扣图成功后扫描完成Ui
     */
    fun scanSuccessUi(degrees: Int) {
        binding?.ivBack?.setOnClickListener {
            takePhotoUi()
        }
        if (isScanPhoto) {
            val pathDisplay: Any
            // The result image is rotated by the negative angle to undo the turn applied in
            // startScan; if rotation yields null, the file itself is loaded.
            if (degrees != 0) {
                var b = ImageUtils.getBitmap(File(scanResult?.imagePath))
                b = ImageUtils.rotate(b, -degrees, b.width / 2f, b.height / 2f)
                pathDisplay = b ?: File(scanResult?.imagePath)
            } else {
                pathDisplay = File(scanResult?.imagePath)
            }
            binding?.ivScanResult?.visibility = View.VISIBLE

            binding?.ivScanResult?.let {
                Glide.with(this)
                    .load(pathDisplay)
                    .into(it)
            }

            binding?.clipImage?.startClipAnim(degrees) {
                binding?.scanView?.visibility = View.GONE
            }
        }

        // From here the shutter acts as a confirm button that packages the result for the caller.
        binding?.ivTake?.setImageResource(R.drawable.ic_camera_confirm)
        binding?.ivTake?.visibility = View.VISIBLE
        binding?.ivBack?.visibility = View.VISIBLE
        binding?.ivClose?.visibility = View.GONE
        binding?.ivCameraFlip?.visibility = View.GONE
        binding?.viewForeground?.visibility = View.VISIBLE
        binding?.ivTake?.setEnabled(true)
        binding?.ivTake?.setOnClickListener {

            val data = Intent()
            val bundle = Bundle()
            // These keys are the ones the companion readers decode, so changing a key here means
            // changing the matching getter.
            bundle.putParcelable(CAMERA_RESULT, scanResult)
            bundle.putLong(SCAN_TIME, viewModel.scanTime)
            bundle.putBoolean(IS_SCAN_PHOTO, isScanPhoto)
            bundle.putString(SCAN_TYPE, viewModel.type)
            bundle.putBoolean(IS_ORIGINAL, isOriginal)
            data.putExtras(bundle)
            setResult(Activity.RESULT_OK, data)

            finish()
        }
    }

    /**
     * 计算预览帧平均亮度并回调给监听者
     */
    class LuminosityAnalyzer(listener: ((luma: Double) -> Unit)? = null) : ImageAnalysis.Analyzer {
        /**
         * Timestamps are pushed to the front and the oldest are trimmed from the back, so at most
         * seven recent frames are kept.
         */
        private val frameWindowSize = 8
        private val frameTimestamps = ArrayDeque<Long>(5)
        private val listeners = ArrayList<(luma: Double) -> Unit>().apply { listener?.let { add(it) } }
        private var lastAnalyzedTimestamp = 0L
        var framesPerSecond: Double = -1.0
            private set

        fun addListener(listener: (luma: Double) -> Unit) = listeners.add(listener)

        private fun ByteBuffer.toByteArray(): ByteArray {
            rewind()
            val data = ByteArray(remaining())
            get(data)
            return data
        }

        override fun analyze(image: ImageProxy) {
            // Frames must be closed on every path or CameraX stops delivering new ones, so the
            // no-listener case closes the frame before returning.
            if (listeners.isEmpty()) {
                image.close()
                return
            }

            // 记录最近的帧时间戳用于计算帧率
            val currentTime = System.currentTimeMillis()
            frameTimestamps.push(currentTime)

            while (frameTimestamps.size >= frameWindowSize) frameTimestamps.removeLast()
            val timestampFirst = frameTimestamps.peekFirst() ?: currentTime
            val timestampLast = frameTimestamps.peekLast() ?: currentTime
            // Divides the span between newest and oldest timestamp by the number kept; e.g. seven
            // stamps spanning 600 ms give about 85.7 ms per frame, or about 11.7 fps.
            framesPerSecond = 1.0 / ((timestampFirst - timestampLast).toDouble() /
                    frameTimestamps.size.coerceAtLeast(1)) * 1000.0

            lastAnalyzedTimestamp = frameTimestamps.first

            // Y 平面的像素均值即为亮度
            val buffer = image.planes[0].buffer
            val data = buffer.toByteArray()
            // Masking with 0xFF turns signed bytes into 0–255 values, so the average of the Y
            // plane is a brightness level in that range.
            val pixels = data.map { it.toInt() and 0xFF }
            val luma = pixels.average()

            listeners.forEach { it(luma) }

            image.close()
        }
    }

}
