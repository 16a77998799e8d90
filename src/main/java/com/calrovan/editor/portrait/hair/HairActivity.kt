/*
 * Runs a hairstyle try-on screen: it shows one photo, lists hair templates in a horizontal strip
 * and overlays the chosen template as a sticker fitted to the face. Template data comes from the
 * view model through Rx into `hairTempAdapter`, and tab taps scroll that strip. A template tap
 * runs `downLoadHair` on a background pool, then `detect` and `calculatePoint` on the main thread.
 * Those steps rely on `srcBitmap` being loaded first and share the cached `keyPoints`. Save and
 * edit export the sticker view's bitmap through the view model, open the next screen and finish
 * this one, while VIP state toggles the pro badge.
 */
package com.calrovan.editor.portrait.hair

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.androidx.AdIndex
import app.androidx.Analytics
import app.androidx.CacheResult
import app.androidx.VipBilling
import app.androidx.LifecycleHelper
import app.androidx.DrawableSticker
import app.androidx.FaceCropper
import app.androidx.HairDiffCallback
import com.blankj.utilcode.util.ImageUtils
import app.androidx.KeyPointDetector
import app.androidx.LifecycleEvent
import app.androidx.RxLifecycleCompact
import app.androidx.RxSchedulers as RxTransformer
import app.androidx.VipState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.calrovan.editor.R
import com.calrovan.editor.base.BaseActivity
import com.calrovan.editor.databinding.ActivityHairBinding
import com.calrovan.editor.detail.EditImageActivity
import com.calrovan.editor.detail.SaveResultActivity
import com.calrovan.editor.portrait.bean.HairBean
import com.calrovan.editor.ui.scan.data.ScanResult
import com.calrovan.editor.ui.scan.data.TransparentResult
import com.calrovan.editor.ui.subscription.SubscriptionActivity
import app.androidx.BannerAdHandler
import com.calrovan.editor.util.decoration.VerticalDividerItemDecoration
import com.calrovan.editor.widget.sticker.StickerPoint
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.sqrt
import app.androidx.DimensionUtils
import app.androidx.click
import com.blankj.utilcode.util.ThreadUtils

class HairActivity : BaseActivity<ActivityHairBinding, HairViewModel>() {

    companion object {

        const val TAG = "HairActivity"

        const val PATH_KEY = "path"
        const val FACE_POSITION_KEY = "facePosition"

        /**
         * Starts the screen with the intent from `createIntent`, so both entry points carry the
         * same extras.
         */
        fun start(context: Context, path: String?, facePosition: Int) {
            context.startActivity(createIntent(context, path, facePosition))
        }

        /**
         * Packs the photo path and the face index into the extras that `initViewState` reads back;
         * a missing face index later reads as 0.
         */
        fun createIntent(context: Context, path: String?, facePosition: Int): Intent {
            val intent = Intent(context, HairActivity::class.java)
            val bundle = Bundle().apply {
                putString(PATH_KEY, path)
                putInt(FACE_POSITION_KEY, facePosition)
            }
            intent.putExtras(bundle)
            return intent
        }
    }

    /**
     * Holds a per-position cache of downloaded drawables; `downLoadHair` reads and writes it only
     * when the array is non-null.
     */
    private var mDrawables: Array<Drawable>? = null
    /**
     * Holds a bitmap copy of the hair drawable now placed; clearing drops it, and `onDestroy`
     * recycles it.
     */
    private var mCurrentSticker: Bitmap? = null
    private var srcBitmap: Bitmap? = null

    // 哪个人脸位置
    private var facePosition = 0
    private var originPath: String? = null

    private var hairTabAdapter: HairTabAdapter? = null
    /**
     * Stores the key points from the first detection only; every later template reuses them
     * instead of detecting again.
     */
    private val keyPoints: ArrayList<KeyPoint> = arrayListOf()
    private var stickerPoint = StickerPoint(0, 0)

    private val hairTempAdapter: HairTempAdapter by lazy {
        HairTempAdapter(Glide.with(this)).apply {
            setDiffCallback(HairDiffCallback())
        }
    }

    private val linearLayoutManagerItem by lazy {
        LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    }

    /**
     * Wires the click handlers. `hairTabAdapter` must already exist, which is why `init` calls
     * `initViewState` before this.
     */
    private fun initViewAction() {
        binding?.flOrigin?.setOnClickListener {
            onClearClick(it)
        }

        binding?.layoutPortrait?.ivEditClose?.setOnClickListener {
            onBackClick(it)
        }

        binding?.layoutPortrait?.tvEdit?.apply {
            paint?.style = Paint.Style.FILL_AND_STROKE
            paint?.strokeWidth = 1f
        }?.setOnClickListener {
            onEditClick(it)
        }

        binding?.layoutPortrait?.ivSave?.setOnClickListener {
            onSaveClick(it)
        }

        // The hair tap and the tab tap are handled separately: a hair tap applies a style, a tab
        // tap only scrolls.
        hairTempAdapter.setOnItemClickListener { adapter, view, position ->
            onHairItemClick(adapter, view, position)
        }

        hairTabAdapter?.setOnItemClickListener { adapter, view, position ->
            scrollToSelectedHair(adapter, view, position)
        }
    }

    /**
     * Marks the tapped item as selected at once, before the download finishes. It then applies the
     * style only if a drawable comes back, so a failed load leaves the photo unchanged but the
     * item highlighted.
     */
    private fun onHairItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        val item = hairTempAdapter.data.getOrNull(position)
        hairTempAdapter.selectedPosition = position
        downLoadHair(position, item?.url as String) {
            if (it != null) {
                detect(it, item)
            }
        }

        Analytics.logEvent("hairstyle_editpage_hair_click")
    }

    /**
     * Maps a tab to a start index in the hair strip. The female tab goes to 0 and the male tab
     * goes to the adapter's first-hair position; any other type leaves `indexPos` at -1 and
     * nothing scrolls.
     */
    private fun scrollToSelectedHair(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        var indexPos = -1
        val item = hairTabAdapter?.getItem(position)
        if (item?.type == viewModel.female) {
            indexPos = 0
        } else if (item?.type == viewModel.male) {
            indexPos = hairTempAdapter.getFirstHairPosition()
        }
        if (indexPos != -1) {
            // `SNAP_TO_START` aligns the target item with the strip's leading edge rather than
            // just scrolling it into view.
            val linearSmoothScroller: LinearSmoothScroller =
                object : LinearSmoothScroller(this) {
                    override fun getHorizontalSnapPreference(): Int {
                        return SNAP_TO_START
                    }

                    override fun getVerticalSnapPreference(): Int {
                        return SNAP_TO_START
                    }
                }
            linearSmoothScroller.targetPosition = indexPos
            linearLayoutManagerItem.startSmoothScroll(linearSmoothScroller)
        }
    }

    /**
     * A selection of -1 means no template is chosen; `onSaveClick` then finds no item and logs the
     * id as the string "null".
     */
    private fun onClearClick(view: View) {
        binding?.sticker?.clearStickers()
        mCurrentSticker = null

        hairTempAdapter.selectedPosition = -1
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Exports only when the sticker view yields a bitmap, but the analytics event is logged either
     * way.
     */
    private fun onEditClick(view: View) {
        val bitmap = binding?.sticker?.bitmap
        if (bitmap != null) {
            saveHairResult { result ->
                // jump to edit page
                EditImageActivity.start(
                    this,
                    viewModel.getTransparentRecord(result, true, false),
                    "换发型"
                )
                finish()
            }
        }

        Analytics.logEvent("hairstyle_editpage_edit")
    }

    private fun onSaveClick(view: View) {
        // Opens the result screen with the saved file path and face index, and finishes this
        // screen only after the save succeeds.
        saveHairResult { result ->
            SaveResultActivity.start(
                this, binding?.sticker, result.transparentResult.path, 2, facePosition,
                viewModel.getTransparentRecord(result, true, false)
            )
            finish()
        }

        // Reads the selection synchronously, so it reflects the choice at tap time even though the
        // save completes later.
        val item = hairTempAdapter.data.getOrNull(hairTempAdapter.selectedPosition)
        Analytics.logEvent(
            "hairstyle_editpage_save", mapOf(
                "hair_id" to item?.id.toString()
            )
        )

    }

    /**
     * The subscription is tied to the DESTROY event, so a load still running when the screen is
     * destroyed does not reach the adapter.
     */
    private fun initViewData() {
        LifecycleHelper.disposeWith(
            viewModel.setHairData()
                .compose(RxTransformer.async())
                .compose(
                    RxLifecycleCompact.bind(this)
                        .disposeObservableWhen(LifecycleEvent.DESTROY)
                )
                .subscribe({
                    onHairDataLoaded(it)
                }, { throwable ->
                    onHairDataError(throwable)
                }), this
        )
    }

    private fun onHairDataLoaded(result: CacheResult<ArrayList<HairBean>>) {
        // Diffing with `HairDiffCallback` updates only changed rows when cached data is followed
        // by fresh data.
        hairTempAdapter.setDiffNewData(result.data.toMutableList())
    }

    private fun onHairDataError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * Reads the extras first, because the tab adapter and the photo load below depend on screen
     * state set here.
     */
    private fun initViewState() {
        Analytics.logEvent("hairstyle_editpage_show")
        originPath = intent.getStringExtra(PATH_KEY)
        facePosition = intent.getIntExtra(FACE_POSITION_KEY, 0)
        hairTabAdapter = HairTabAdapter(viewModel.hairTab)
        binding?.rvHairPreview?.apply {
            setPadding(0, 0, DimensionUtils.dpToPx(this@HairActivity, 18f), 0)
            layoutManager = linearLayoutManagerItem
            adapter = hairTempAdapter
            addItemDecoration(
                VerticalDividerItemDecoration.Builder(context)
                    .sizeResId(R.dimen.frame_divider_width)
                    .colorResId(android.R.color.transparent)
                    .build()
            )
            // Handing both the list and the activity to the scroll listener lets scrolling affect
            // the activity.
            addOnScrollListener(HairScrollListener(this, this@HairActivity))
        }
        binding?.rvHairTab?.apply {
            (layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL
            adapter = hairTabAdapter
        }
        // The photo is decoded when the screen resumes, bounded by the screen size. Until then
        // `srcBitmap` is null, and `calculatePoint` needs it for its width and height.
        lifecycleScope.launchWhenResumed {
            srcBitmap = ImageUtils.getBitmap(originPath, DimensionUtils.getScreenWidth(), DimensionUtils.getScreenHeight())
            pathBitmap(srcBitmap)
        }

        tagProCheck()
    }

    private fun pathBitmap(bitmap: Bitmap?) {
        binding?.ivFace?.setImageBitmap(bitmap)
        binding?.sticker?.photo = bitmap
        // the photo keeps its proportions, as large as the space allows, with the hair over exactly it
        binding?.flOrigin?.let { frame ->
            (frame.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = bitmap?.let { "${it.width}:${it.height}" }
            frame.requestLayout()
        }
    }

    /**
     * Does nothing when the sticker view has no bitmap, so the callback (and the screen change it
     * holds) never runs in that case.
     */
    private fun saveHairResult(
        onNext: Function1<ScanResult, Unit>,
    ) {
        val bitmap = binding?.sticker?.bitmap
        if (bitmap != null) {
            LifecycleHelper.disposeWith(
                viewModel.saveHairResult(bitmap)
                    .compose(RxTransformer.async())
                    .subscribe({
                        onResultSaved(bitmap, onNext, it)
                    }, { throwable ->
                        throwable.printStackTrace()
                    }), this
            )
        }
    }

    /**
     * Rebuilds the result from the saved file: its size is read from disk and forms a full-image
     * rectangle. The in-memory bitmap is recycled before `onNext` runs, so the callback must use
     * only the path.
     */
    private fun onResultSaved(bitmap: Bitmap, onNext: Function1<ScanResult, Unit>, path: String) {
        val size = ImageUtils.getSize(path)
        val rect = Rect(0, 0, size[0], size[1])
        val transparentResult = TransparentResult(path, rect)
        val scanResult = ScanResult(path, path, transparentResult)
        bitmap.recycle()
        onNext.invoke(scanResult)
    }

    private fun tagProCheck() {
        // With zero duration, the animator moves the pro badge 82 dp to the right at once.
        val animator = ObjectAnimator.ofFloat(
            binding?.tvExpandPro,
            "translationX",
            DimensionUtils.dpToPx(this, 82f).toFloat()
        )
        animator.duration = 0L
        animator.start()

        binding?.tvExpandPro?.let {
            it.click {
                SubscriptionActivity.start(this, true, false, "换发型")
            }
        }

        // Traces VIP state for the screen's lifetime, so buying VIP while here hides the badge
        // without a restart.
        LifecycleHelper.disposeWith(
            VipBilling.traceVipState(true)
                .compose(RxTransformer.async())
                .subscribe {
                    onVipState(it)
                }, this
        )
    }

    private fun onVipState(state: VipState) {
        binding?.tvExpandPro?.visibility = if (state.isVip) View.GONE else View.VISIBLE
    }

    /**
     * Fits the template to the face by matching two template anchor points to the first two
     * detected key points. Each anchor's x comes from the odd index (3 or 5) and its y from the
     * even index (2 or 4). Example: key points (100,200) and (160,200) are 60 apart, and anchors
     * (10,20) and (40,20) are 30 apart, giving a scale of 2. Both segments are horizontal, so the
     * angle is 0. The offset is (100−10·2, 200−20·2) = (80,160), and on a 400-wide photo x becomes
     * 0.2.
     */
    private fun calculatePoint(
        list: List<KeyPoint>,
        drawable: Drawable,
        data: HairBean
    ) {
        // Caches only when empty, so the first face's points are kept even if a later call passes
        // a new list.
        if (keyPoints.isEmpty()) {
            keyPoints.addAll(list)
        }
        val l = list[0]
        val l2 = list[1]

        val pointsList = data.points
        var stickerX = pointsList[3].toFloat()
        var stickerY = pointsList[2].toFloat()
        var stickerX1 = pointsList[5].toFloat()
        var stickerY1 = pointsList[4].toFloat()

        val trueDistance = abs(
            sqrt(
                ((l2.x - l.x) * (l2.x - l.x) + (l2.y - l.y) * (l2.y - l.y)).toDouble()
            ).toFloat()
        )
        val xDistance = abs(
            sqrt(
                ((stickerX - stickerX1) * (stickerX - stickerX1) + (stickerY - stickerY1) * (stickerY - stickerY1)).toDouble()
            ).toFloat()
        )
        val angle = atan2((l2.y - l.y).toFloat(), (l2.x - l.x).toFloat()) -
                atan2(stickerY1 - stickerY, stickerX1 - stickerX)
        val scale = trueDistance / xDistance

        val offsetX = l.x - stickerX * scale
        val offsetY = l.y - stickerY * scale

        // Divides by the photo size to get fractions of the image, which `addSticker` takes as its
        // position.
        val x = offsetX / srcBitmap!!.width
        val y = offsetY / srcBitmap!!.height
        binding?.sticker?.apply {
            // Clears first so that only one hairstyle is on the face at a time.
            clearStickers()
            addSticker(DrawableSticker(drawable), x, y, scale, angle)
            mCurrentSticker = FaceCropper.drawableToBitmap(drawable)
            stickerPoint.x = x.toInt()
            stickerPoint.y = y.toInt()
        }
    }

    /**
     * Templates with no anchor points are ignored. Detection runs once per screen and afterwards
     * falls through to the cached points.
     */
    private fun detect(drawable: Drawable, data: HairBean) {
        val pointsList = data.points

        if (pointsList.isNotEmpty()) {
            if (keyPoints.isEmpty()) {
                KeyPointDetector.detect(srcBitmap, facePosition) { list ->
                    onKeyPointsLoaded(drawable, data, list)
                }
            } else {
                calculatePoint(keyPoints, drawable, data)
            }
        }
    }

    private fun onKeyPointsLoaded(
        drawable: Drawable,
        data: HairBean,
        list: List<KeyPoint>
    ) {
        calculatePoint(list, drawable, data)
    }

    // Loads on the background handler and delivers the result on the main handler
    private fun downLoadHair(position: Int, url: String, call: Function1<Drawable?, Unit>) {
        // The Glide `submit().get()` call blocks until the image is ready, which is why it runs on
        // the single background pool. `runCatching` turns any load error into a null drawable.
        ThreadUtils.getSinglePool().execute {
            val drawable = runCatching {
                mDrawables?.get(position) ?: Glide.with(this).asDrawable().diskCacheStrategy(DiskCacheStrategy.ALL).load(url).submit().get()
            }.getOrNull()
            if (drawable != null) {
                mDrawables?.set(position, drawable)
            }
            ThreadUtils.getMainHandler().post {
                invokeCall(call, drawable)
            }
        }
    }

    private fun invokeCall(call: Function1<Drawable?, Unit>, drawable: Drawable?) {
        call.invoke(drawable)
    }

    /**
     * Created lazily so that `binding` and its ad container exist by the time the banner is first
     * loaded.
     */
    private val bannerAdHandler by lazy {
        BannerAdHandler(AdIndex.BANNER, this, this, binding?.flAd)
    }


    /**
     * The order matters: the state set-up creates the adapters and reads the extras that the data
     * load and the click wiring use next.
     */
    override fun init(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
        }.init()
        initViewState()
        initViewData()

        initViewAction()

        lifecycleScope.launchWhenResumed {
            bannerAdHandler.loadBanner()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The `isRecycled` checks stop a second recycle of a bitmap that was already released
        // elsewhere.
        srcBitmap?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }
        mCurrentSticker?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }
    }

    override fun onBundle(bundle: Bundle) {
    }
}
