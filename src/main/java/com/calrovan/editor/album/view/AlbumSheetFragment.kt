/*
 * Shows a bottom-sheet image picker that, once both storage permissions are held, queries
 * MediaStore for JPEG and PNG images, newest first, and hands the cursor to a grid adapter. Taps
 * on the grid's camera cell, gallery cell or an image go through activity-result launchers
 * registered in init. Camera and scan screens return single results, and the system picker returns
 * one image or a list. Results leave through resultListener, and most paths then dismiss the sheet
 * with state loss allowed. The AlbumViewData argument controls header layout, single or multi
 * select, column count, peek height, min and max counts, and scan mode.
 */
package com.calrovan.editor.album.view

import com.bumptech.glide.Glide
import app.androidx.LifecycleEvent
import app.androidx.RxLifecycleCompact
import io.reactivex.Observable
import app.androidx.AlbumClickEventListener
import app.androidx.AlbumViewData
import app.androidx.Analytics
import app.androidx.DimensionUtils
import app.androidx.SelectedItem as ImageBean
import com.blankj.utilcode.util.ImageUtils
import app.androidx.OnAlbumResultListener
import app.androidx.RxSchedulers
import app.androidx.addTo
import app.androidx.UriNavigationListener as onItemClickListenser

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gyf.immersionbar.ImmersionBar
import com.calrovan.editor.R
import com.calrovan.editor.album.adapter.AlbumListAdapter
import com.calrovan.editor.base.BaseSheetDialogFragment
import com.calrovan.editor.databinding.FragmentAlbumBinding
import com.calrovan.editor.ui.camera.CameraScanActivity
import com.calrovan.editor.ui.scan.ScanActivity
import com.calrovan.editor.ui.scan.data.ScanResult
import com.calrovan.editor.ui.scan.data.TransparentResult
import com.calrovan.editor.util.GridSpacingItemDecoration

import java.io.File
import com.blankj.utilcode.util.UriUtils

/**
 *
 * 相册加载显示
 */
class AlbumSheetFragment : BaseSheetDialogFragment<FragmentAlbumBinding, AlbumViewModel>() {
    companion object {
        const val PERMISSION_CODE = 101
        const val TAG = "AlbumSheet"
        const val ALBUM_DATA = "ALBUM_DATA"


        /**
         * Stores the view data under ALBUM_DATA. init and onStart read it back and cast it without
         * a null check, so the sheet must be created through this factory.
         */
        fun newInstance(albumViewData: AlbumViewData): AlbumSheetFragment {
            val args = Bundle()
            args.putSerializable(ALBUM_DATA, albumViewData)
                val fragment = AlbumSheetFragment()
                fragment.arguments = args
            return fragment

        }

    }

    /**
     * All four launchers are assigned in init. The grid click callbacks, backMulti and
     * singlePhotoScan use them, so nothing may launch them before init has run.
     */
    private lateinit var startCameraLaunch: ActivityResultLauncher<Intent>
    private lateinit var startSingleLaunch: ActivityResultLauncher<String>
    private lateinit var startMultiLaunch: ActivityResultLauncher<String>
    private lateinit var startScanLaunch: ActivityResultLauncher<Intent>

    /**
     * Built only after permission is granted and the MediaStore query returns a cursor.
     * onDestroyView closes the cursor it holds.
     */
    private var albumListAdapter: AlbumListAdapter? = null

    /**
     * Gets single, multi and "multiple" callbacks. While it is null, results are dropped but the
     * sheet still dismisses.
     */
    private var resultListener: OnAlbumResultListener? = null
    fun setResultListener(listener: OnAlbumResultListener?) {
        this.resultListener = listener
    }

    private var viewData: AlbumViewData? = null
    /**
     * Told which grid cell was tapped before the matching screen is launched. It is cleared in
     * onDestroyView.
     */
    private var albumClickEventListener: AlbumClickEventListener? = null

    fun getAlbumClickEventListener(): AlbumClickEventListener? {
        return albumClickEventListener
    }

    fun setAlbumClickEventListener(albumClickEventListener: AlbumClickEventListener?) {
        this.albumClickEventListener = albumClickEventListener
    }

    /**
     * The grid loads only when both are granted. checkPermission only checks them and never
     * requests them.
     */
    private val mPermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun onBundle(bundle: Bundle) {

    }

    /**
     * Committing while allowing state loss lets this run after the host has saved its state
     * without throwing, but the add can be lost if that state is restored.
     */
    fun show(fragmentManager: FragmentManager) {
        val transaction = fragmentManager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    /**
     * viewData must be set first, because initAlbumView and checkPermission dereference it with
     * !!. checkPermission may start the query here, while the launchers are needed only later, on
     * clicks.
     */
    override fun init(bundle: Bundle?) {
        viewData = arguments?.getSerializable(ALBUM_DATA) as AlbumViewData
        initAlbumView()
        checkPermission()
        // Forwards only when the result is OK and all three extras are non-null. Otherwise the
        // sheet stays open.
        startCameraLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            //自定义相机返回数据
            val scanResult = CameraScanActivity.getScanResult(it.data)
            val time = CameraScanActivity.getScanTime2(it.data)
            val api = CameraScanActivity.getType(it.data)
            if (it.resultCode == Activity.RESULT_OK && scanResult != null && time != null && api != null) {
                resultListener?.onResultSingle(scanResult, time, api)
                dismissAllowingStateLoss()
            }
        }
        //多选
        startMultiLaunch = registerForActivityResult(ActivityResultContracts.GetMultipleContents()){
            // A cancelled or empty pick returns without dismissing, so the grid stays usable.
            if (it.isNullOrEmpty()){
                return@registerForActivityResult
            }
            val imageList = ArrayList<ImageBean>()
            it.forEach { uri ->
                val realPath = UriUtils.uri2File(uri).toString()
                // The name is the text after the last slash, for example "/dcim/IMG_1.jpg" gives
                // "IMG_1.jpg". An empty result or any exception falls back to "name".
                val name = try {
                    val n = realPath.substring(realPath.lastIndexOf("/") + 1, realPath.length)
                    if (TextUtils.isEmpty(n)) "name" else n
                } catch (e: Exception) {
                    e.printStackTrace()
                    "name"
                }
                val size = ImageUtils.getSize(realPath)
                val degree = ImageUtils.getRotateDegree(realPath)
                var imageW = 0
                var imageH = 0
                // 旋转 90/270 度时宽高互换
                when (degree) {
                    0, 180 -> {
                        imageW = size[0]
                        imageH = size[1]
                    }
                    90, 270 -> {
                        imageW = size[1]
                        imageH = size[0]
                    }
                }
                if (size.size < 2) {
                    imageW = 0
                    imageH = 0
                }
                // Uses float division, so 3000/4000 gives 0.75 and 0/0 gives NaN instead of
                // throwing.
                val ratio = imageW.toFloat() / imageH.toFloat()
                val fileUri = Uri.fromFile(File(realPath))
                imageList.add(ImageBean(name, fileUri, imageW, imageH, ratio))
            }
            // backMulti checks the count against the min and max, then dismisses.
            backMulti(imageList)
        }

        // Follows the same accept rule as the camera launcher, but reads the time through
        // ScanActivity.getScanTime.
        startScanLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // 单图抠图返回数据
            val time = ScanActivity.getScanTime(it.data)
            val scanResult = ScanActivity.getScanResult(it.data)
            val api = ScanActivity.getType(it.data)
            if (it.resultCode == Activity.RESULT_OK && scanResult != null && time != null && api != null) {
                resultListener?.onResultSingle(scanResult, time, api)
                dismissAllowingStateLoss()
            }
        }
        startSingleLaunch = registerForActivityResult(ActivityResultContracts.GetContent()){
            // 单图片
            if (it!=null){
                // If the URI cannot be resolved to a file, singlePhotoScan receives null.
                val realPath = UriUtils.uri2File(it)
                singlePhotoScan(realPath?.let { file -> Uri.fromFile(file) })
            }
        }
    }

    /**
     * Uses a BottomSheetDialog so that onStart can reach its CoordinatorLayout and
     * BottomSheetBehavior.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.bottomSheetTranslucent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        albumClickEventListener = null
        // The cursor belongs to the adapter, which keeps the reference after it is closed here.
        albumListAdapter?.cursor?.close()
    }

    override fun onStart() {
        super.onStart()
        val albumViewData = arguments?.getSerializable(ALBUM_DATA) as AlbumViewData
        // The bottom bar is added only when the header is shown. initAlbumView reserves list
        // padding for it.
        if (!albumViewData.isHeaderHidden()){
            view?.let { it1 -> setupBottomBar(it1) }
        }
        // The content view's parent is the sheet frame inside the dialog's CoordinatorLayout. Its
        // layout params carry the BottomSheetBehavior whose peek height is set below.
        val parentView = view?.parent as View
        parentView.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        val layoutParams = parentView.layoutParams
        val bottomSheetBehavior = (layoutParams as CoordinatorLayout.LayoutParams).behavior
        mBottomSheetBehavior = bottomSheetBehavior as BottomSheetBehavior<View>?
        mBottomSheetBehavior?.apply {
            peekHeight = albumViewData.getPeekHeight()
        }
        // Container height is screen height minus 56dp plus the status bar. For example, on a
        // 2400px screen where 56dp is 168px and the status bar is 72px, the height is 2304px.
        binding?.albumSheetContainer?.layoutParams?.height = (DimensionUtils.getScreenHeight(requireContext()) - DimensionUtils.dpToPx(56f) + ImmersionBar.getStatusBarHeight(requireActivity())).toInt()
    }

    private var mBottomSheetBehavior: BottomSheetBehavior<View>? = null

    private var bottomBar: View? = null

    /**
     * With permission granted, it loads the grid and shows confirm in multi-select. Without it, it
     * shows the no-permission panel, whose button opens app settings and dismisses, and hides
     * confirm.
     */
    private fun checkPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), mPermissions[0]) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(requireContext(), mPermissions[1]) == PackageManager.PERMISSION_GRANTED
        ) {
            //之前有授权过
            initListView()
            if (!viewData!!.isSingleSelect()) binding?.albumConfirm?.visibility =
                View.VISIBLE
        } else {
            //未授权
            binding?.constraintNoPermission?.root?.visibility = View.VISIBLE
            binding?.constraintNoPermission?.txtPermissionAllow?.setOnClickListener {
                goToSetting(requireActivity())
                dismissAllowingStateLoss()
            }
            if (!viewData!!.isSingleSelect()) binding?.albumConfirm?.visibility =
                View.INVISIBLE

        }
    }

    private fun goToSetting(activity: Activity) {
        try {
            val intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Failures to open settings are only printed, and the sheet is still dismissed by the
            // caller.
            activity.startActivityForResult(intent, PERMISSION_CODE)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun initAlbumView() {
        if (viewData!!.isMultiple()) {
            binding?.tvMultiple?.visibility = View.VISIBLE
            binding?.tvMultiple?.setOnClickListener {
                resultListener?.onMultiple()
                dismissAllowingStateLoss()
            }
        }
        // With the header shown, the list gets bottom padding of album_title_height so the last
        // row clears the bottom bar, and the top bar is hidden.
        if (!viewData!!.isHeaderHidden()) {
            binding?.albumList?.setPadding(binding?.albumList?.paddingLeft?:0,binding?.albumList?.paddingTop?:0, binding?.albumList?.paddingRight?:0,resources.getDimensionPixelOffset(
                R.dimen.album_title_height))
            binding?.albumTop?.visibility = View.GONE
            binding?.albumTopLine?.visibility = View.VISIBLE
            binding?.albumTopTitle?.visibility = View.GONE
        } else {
            binding?.albumTop?.visibility = View.VISIBLE
            binding?.albumTopLine?.visibility = View.GONE
        }
        // Multi-select needs confirm and close buttons and a photos title, while single-select
        // completes on tap.
        if (!viewData!!.isSingleSelect()) {
            binding?.albumConfirm?.visibility = View.VISIBLE
            binding?.albumClose?.visibility = View.VISIBLE
            binding?.albumTopTitle?.text = requireContext().getString(R.string.bottom_sheet_album_photos)
        }
        binding?.albumClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    @SuppressLint("CheckResult")
    private fun initListView() {
        binding?.constraintNoPermission?.root?.visibility = View.GONE
        val columns = viewData!!.getColumnCount()
        val gridLayoutManager = GridLayoutManager(requireActivity(), columns)
        binding?.albumList?.layoutManager = gridLayoutManager
        // Spacing is 8dp between cells. With the edge flag true, it also applies on the outer
        // edges.
        binding?.albumList?.addItemDecoration(
            GridSpacingItemDecoration(
                gridLayoutManager.spanCount,
                DimensionUtils.dpToPx(requireContext(), 8f),
                true
            )
        )
        // Sends the adapter's current selection through backMulti for count checking.
        binding?.albumConfirm?.setOnClickListener {
            backMulti(albumListAdapter!!.onSelectDone())
        }

        // Projects date modified, id, name and date added, and filters to the two MIME types,
        // sorted by date added descending. A null cursor becomes an error that is only printed.
        Observable.create<android.database.Cursor> { emitter ->
            val cursor = context?.contentResolver?.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(
                    MediaStore.Images.Media.DATE_MODIFIED,
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_ADDED
                ),
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                arrayOf("image/jpeg", "image/png"),
                MediaStore.Images.Media.DATE_ADDED + " desc"
            )
            if (cursor != null) {
                emitter.onNext(cursor)
                emitter.onComplete()
            } else {
                emitter.onError(NullPointerException("cursor is null"))
            }
        }
            .compose(RxSchedulers.async())
            .subscribe({ cursor ->
                val imageList = ArrayList<ImageBean>()
                // One empty bean per cursor row, plus one per enabled extra cell. For example, 50
                // images with showCamera and showStorage both true gives 52 entries. The beans
                // carry no data, and the cursor is passed alongside.
                for (i in 0 until cursor.count + listOf(viewData!!.showCamera, viewData!!.showStorage).count { it }) {
                    imageList.add(ImageBean())
                }
                setImageList(imageList, cursor)
            }, {
                it.printStackTrace()
            }).addTo(this)
    }

    private fun setImageList(arrayList: List<ImageBean>, cursor: android.database.Cursor) {
        albumListAdapter = AlbumListAdapter(requireContext(), viewData!!)
        albumListAdapter!!.cursor = cursor
        albumListAdapter!!.setAlbumList(arrayList)
        binding?.albumList?.adapter = albumListAdapter
        // onStart maps to the camera cell, onStop to the gallery cell and onNavigate to an image
        // cell.
        albumListAdapter!!.setonItemClickListener(object : onItemClickListenser {
            override fun onStart() {
                albumClickEventListener?.takeCamera()
                // The scan-mode flag tells the camera screen whether to scan.
                startCameraLaunch.launch(
                    CameraScanActivity.createIntent(
                        requireContext(),
                        viewData!!.isScanMode()
                    )
                )
            }

            override fun onStop() {
                albumClickEventListener?.takeGallery()
                if (viewData!!.isSingleSelect()) {
                    startSingleLaunch.launch("image/*")
                } else {
                    startMultiLaunch.launch("image/*")
                }
            }

            override fun onNavigate(uri: Uri?) {
                albumClickEventListener?.onImageClick()
                // If the URI is null or does not resolve to a file, the sheet dismisses with no
                // result.
                uri?.let { UriUtils.uri2File(it) }?.let {
                    singlePhotoScan(Uri.fromFile(it))
                } ?: run {
                    dismissAllowingStateLoss()
                }
            }
        })
    }

    private fun backMulti(list: List<ImageBean>) {
        // For example, with a max of 9, picking 10 only shows a toast. Every branch then
        // dismisses, so an out-of-range pick closes without a result.
        if (list.size > viewData!!.getMaxCount()) {
            Toast.makeText(
                requireContext(),
                "it is out ${viewData!!.getMaxCount()} photos to choice",
                Toast.LENGTH_SHORT
            ).show()
        } else if (list.size < viewData!!.getMinCount()) {
            Toast.makeText(
                requireContext(),
                String.format(
                    requireContext().getString(R.string.below_photos_to_choice),
                    viewData!!.getMinCount()
                ),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            resultListener?.onResultMulti(list)
        }
        dismissAllowingStateLoss()
    }

    private fun setupBottomBar(view: View) {
        val parent = view.parent as FrameLayout
        val layout = parent.parent as CoordinatorLayout
        // onStart runs on every start, and this guard keeps the bar from being added twice to the
        // same layout.
        if (bottomBar?.parent === layout) return
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.item_album_bottom_bar, layout, false)
        // The high translationZ draws the bar above the sheet.
        inflate.translationZ = 100f
        bottomBar = inflate
        // The int overload takes an index, so MATCH_PARENT (-1) appends the bar last and uses the
        // view's inflated layout params.
        layout.addView(inflate, ViewGroup.LayoutParams.MATCH_PARENT)
        val findViewById = inflate.findViewById<AppCompatImageView>(R.id.album_bottom_close)

        findViewById.setOnClickListener {
            dismissAllowingStateLoss()
        }

    }

    private fun singlePhotoScan(uri: Uri?) {
        // In scan mode, it opens ScanActivity with the image as its data, the shot path and
        // IS_EDIT false. The reply comes back through startScanLaunch.
        if (viewData!!.isScanMode()) {
            Analytics.logEvent("homepage_startfromphoto_remove_start")
            startScanLaunch.launch(
                Intent(context, ScanActivity::class.java)
                    .setData(uri)
                    .putExtras(
                        Bundle().apply {
                            putString("SHOT_PATH", viewData!!.getShotPath())
                            putBoolean("IS_EDIT", false)
                        }
                    )
            )
        } else {
            // Otherwise the view model produces the photo. The subscription is disposed when the
            // view is destroyed, and errors are only printed.
            viewModel.getAlbumResult(Glide.with(this), uri)
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .compose(RxSchedulers.async())
                .subscribe({ result ->
                    val path = result.photoResult.toString()
                    val size = ImageUtils.getSize(path)
                    // The transparent region covers the whole image, for example Rect(0, 0, 1080,
                    // 1920) for a 1080x1920 photo.
                    val scanResult = ScanResult(path, path, TransparentResult(path, Rect(0, 0, size[0], size[1])))
                    // No scan took place here, so the time is 0 and the API type is empty.
                    resultListener?.onResultSingle(scanResult, 0L, "")
                    dismissAllowingStateLoss()
                }, {
                    it.printStackTrace()
                })
        }
    }


}
