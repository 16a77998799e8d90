/*
 * Screen that shows a photo and lets the user pick baby-age filters, built from
 * viewModel.getFaceDetect and getBabyResult, or old-age filters, built from FaceFeatureExtractor
 * and OldFaceMerger. Each result is cached in mResult, keyed 0 for the original and adapter
 * position plus one for each filter, so tapping a filter again reuses it. viewModel.faceResult
 * holds the value being shown, and patchResult reloads binding.d whenever it changes. init has to
 * run initViewState, initViewData and initViewAction in that order, because the last one scrolls
 * to items that the second one creates. Edit and save both read the cached entry for the current
 * position.
 */
package com.calrovan.editor.portrait.old

import app.androidx.AgeBean
import app.androidx.AgingFilter
import app.androidx.AgingFilterItem
import app.androidx.BannerAdHandler
import app.androidx.FaceCropper
import app.androidx.FaceFeatureExtractor
import com.blankj.utilcode.util.ImageUtils
import app.androidx.LifecycleEvent
import app.androidx.OldFaceMerger
import app.androidx.RxLifecycleCompact
import app.androidx.RxSchedulers as RxTransformer
import app.androidx.LifecycleHelper
import app.androidx.VipBilling
import app.androidx.AdIndex
import app.androidx.Analytics
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.velvotec.bean.Face
import com.gyf.immersionbar.ImmersionBar
import com.calrovan.editor.R
import com.calrovan.editor.base.BaseActivity
import com.calrovan.editor.databinding.ActivityFaceAgeBinding
import com.calrovan.editor.detail.EditImageActivity
import com.calrovan.editor.detail.SaveResultActivity
import com.calrovan.editor.eraseperson.dialog.EraseLoadingDialog
import com.calrovan.editor.portrait.baby.RequestCallBack
import com.calrovan.editor.portrait.bean.BabyReportEntity
import com.calrovan.editor.portrait.bean.FaceBabyBody
import com.calrovan.editor.portrait.bean.FaceRectangle
import com.calrovan.editor.ui.scan.data.ScanResult
import com.calrovan.editor.ui.scan.data.TransparentResult
import com.calrovan.editor.ui.subscription.SubscriptionActivity
import java.io.File
import app.androidx.DimensionUtils
import app.androidx.click

class FaceAgingActivity : BaseActivity<ActivityFaceAgeBinding, FaceViewModel>() {

    /**
     * Path from EXTRA_PATH; both filter kinds decode it, and it is also stored as mResult[0].
     */
    private var originPath: String? = null
    /**
     * 0 means the original image; any other value n means filter item n - 1 in ageFilterAdapter.
     */
    private var mCurrentPosition = 0

    /**
     * Set just before startOld, which only extracts features while this is non-null.
     */
    private var currentAgeBean: AgeBean? = null
    private var faceTabAdapter: FaceTabAdapter? = null
    private val faceRectangle = FaceRectangle()//当前面部矩形

    /**
     * Overwritten from the first detected face in requestHotBaby and sent in FaceBabyBody; if no
     * face is found, the values from before are sent.
     */
    private var ethnicity: Int = 1
    private var genderCode: String = ""
    /**
     * Read from EXTRA_TYPE: it picks the first tab in initViewAction and is forwarded to
     * SaveResultActivity.
     */
    private var type = TYPE_ONE
    /**
     * Read from EXTRA_GENDER; the value 2 makes setUpBabys use the ic_g icons, any other value the
     * ic_b icons.
     */
    private var gender = 3

    /**
     * Result cache keyed like mCurrentPosition; a null entry means that filter has not been
     * produced yet.
     */
    private val mResult = ArrayMap<Int, String?>()

    /**
     * synchronizedGender indexes these in parallel with babys, so each array must keep the 5, 10,
     * 18 order and the same length as babys.
     */
    private val girls =
        arrayOf(R.drawable.ic_g_5, R.drawable.ic_g_10, R.drawable.ic_g_18)
    private val boys =
        arrayOf(R.drawable.ic_b_5, R.drawable.ic_b_10, R.drawable.ic_b_18)

    /**
     * AgingFiltersFactory supplies the presets the first time startOld is reached.
     */
    private val ageBeans: ArrayList<AgeBean> by lazy(AgingFiltersFactory)
    private val agings = ArrayList<AgingFilter>()
    private val babys = ArrayList<AgingFilter>()
    /**
     * Filled once by getAgingFilterItem: the baby items come first, then the old items.
     */
    private val agingFilterItems = ArrayList<AgingFilterItem>()

    private val ageFilterAdapter: AgingFilterAdapter by lazy {
        AgingFilterAdapter(Glide.with(this), agingFilterItems)
    }
    /**
     * The item list and the tab list each need their own manager; this one is also read by the
     * scroll listener and moveScrollTo.
     */
    private val linearLayoutManagerItem: LinearLayoutManager by lazy {
        LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }
    private val linearLayoutManagerTab: LinearLayoutManager by lazy {
        LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }
    private val oldDialog: EraseLoadingDialog by lazy(OldDialogFactory)
    private val babyDialog: EraseLoadingDialog by lazy(BabyDialogFactory)

    /**
     * Built lazily, so the handler is created only when the banner first loads after resume.
     */
    private val bannerAdHandler: BannerAdHandler by lazy {
        BannerAdHandler(AdIndex.BANNER, this, this, binding?.b)
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even after the activity state has been saved,
     * such as when a callback arrives in the background.
     */
    private fun oldLoading(show: Boolean, txt: String = "") {
        if (show) {
            oldDialog.setMessage(txt)
            oldDialog.show(supportFragmentManager, "loading")
        } else
            oldDialog.dismissAllowingStateLoss()
    }

    private fun babyLoading2(show: Boolean, txt: String = "") {
        if (show) {
            babyDialog.setMessage(txt)
            babyDialog.show(supportFragmentManager, "loading")
        } else
            babyDialog.dismissAllowingStateLoss()
    }

    /**
     * The order of the three calls matters: adapters are created first, then the filter items are
     * filled, then initViewAction scrolls to them.
     */
    override fun init(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        initViewState()
        initViewData()
        initViewAction()
        // launchWhenResumed suspends until the activity is resumed before the banner loads.
        lifecycleScope.launchWhenResumed {
            bannerAdHandler.loadBanner()
        }
    }

    override fun onBundle(bundle: Bundle) {
    }

    private fun initViewState() {
        Analytics.logEvent("changeage_editpage_show")
        faceTabAdapter = FaceTabAdapter(viewModel.faceTab)

        binding?.i?.apply {
            adapter = faceTabAdapter
            layoutManager = linearLayoutManagerTab
        }
        binding?.h?.apply {
            setPadding(0, 0, DimensionUtils.dpToPx(this@FaceAgingActivity, 130f), 0)
            layoutManager = linearLayoutManagerItem
            adapter = ageFilterAdapter
        }

        setUpVipView()
    }

    private fun initViewData() {
        // Missing extras fall back to a gender of 0 and to TYPE_ONE.
        originPath = intent.getStringExtra(EXTRA_PATH)
        gender = intent.getIntExtra(EXTRA_GENDER, 0)
        type = intent.getIntExtra(EXTRA_TYPE, TYPE_ONE)
        mResult[0] = originPath
        // The value is set before anything observes it, so the first observation shows the
        // original. distinctUntilChanged then skips a value that repeats, so picking a cached
        // filter that is already shown does not reload it.
        viewModel.faceResult.value = originPath
        val distinct = viewModel.faceResult.distinctUntilChanged()
        distinct.observe(this) {
            patchResult(it)
        }
        getAgingFilterItem()
    }


    /**
     * res may be a file path or the URL string from the baby report. Passing the current drawable
     * as the placeholder keeps the previous image visible until the new one arrives.
     */
    @SuppressLint("CheckResult")
    private fun patchResult(res: Any) {
        binding?.d?.apply {
            val drawable = this.drawable
            val request = Glide.with(this).load(res)
            if (drawable != null) {
                request.placeholder(drawable)
            }
            request.into(DrawableImageTarget(this))
        }
    }

    /**
     * Babies are added before olds, which puts the baby items at positions 0 to 2 and the old
     * items at 3 to 5; the item click handler depends on this.
     */
    private fun getAgingFilterItem() {
        setUpAging()
        setUpBabys()
        val olds =
            agings.map { age -> AgingFilterItem(viewModel.OLD, age) }
        val babies =
            babys.map { baby -> AgingFilterItem(viewModel.BABY, baby) }
        agingFilterItems.addAll(babies)
        agingFilterItems.addAll(olds)
    }

    /**
     * Loading is dismissed on both success and error. A null entity dismisses the dialog without
     * changing the image.
     */
    private fun getBaby2(body: FaceBabyBody, position: Int) {
        viewModel.getBabyResult(body, position)
            .compose(RxTransformer.async())
            .subscribe(object : RequestCallBack<BabyReportEntity>() {
                override fun onSuccess(entity: BabyReportEntity?) {
                    entity?.run {
                        val babyReport = this.baby_report
                        val url = babyReport.baby_image_url
                        saveBabyResult(url)
                        viewModel.faceResult.value = babyReport.baby_image_url
                    }
                    babyLoading2(false)
                }

                override fun onError(msg: String?) {
                    ToastUtils.showShort(getString(R.string.face_error_retry))
                    babyLoading2(false)
                }
            })
    }

    /**
     * The key is captured when the save starts, so the result goes to the position that was
     * current then, even if the user has moved to another filter before it completes.
     */
    private fun saveBabyResult(url: String) {
        val key = mCurrentPosition
        val disposable = viewModel.saveBabyResult(
            Glide.with(this), url
        ).compose(RxTransformer.async()).subscribe({
            mResult[key] = it
        }, { it.printStackTrace() })
        LifecycleHelper.disposeWith(disposable, this)
    }


    /**
     * Like saveBabyResult, this caches under the position current at call time. It only shows the
     * result if the user is still on that position, then recycles the merged bitmap, because it is
     * no longer needed once saved.
     */
    private fun saveOldResult(bitmap: Bitmap?) {
        val key = mCurrentPosition
        val disposable = viewModel.saveOldResult(bitmap).compose(RxTransformer.async())
            .subscribe({
                mResult[key] = it
                if (key == mCurrentPosition) {
                    viewModel.faceResult.value = it
                }
                bitmap?.recycle()
            }, { ToastUtils.showShort(getString(R.string.face_error_retry)) })
        LifecycleHelper.disposeWith(disposable, this)
    }


    /**
     * The order 50, 70, 90 must match AgingFiltersFactory, because old items are mapped to
     * ageBeans by position.
     */
    private fun setUpAging() {
        agings.add(
            AgingFilter(
                false,
                ContextCompat.getDrawable(this, R.drawable.ic_old_40),
                "50岁",
                "50"
            )
        )
        agings.add(
            AgingFilter(
                false,
                ContextCompat.getDrawable(this, R.drawable.ic_old_60),
                "70岁",
                "70"
            )
        )
        agings.add(
            AgingFilter(
                false, ContextCompat.getDrawable(this, R.drawable.ic_old_80),
                "90岁",
                "90"
            )
        )
    }

    /**
     * Both branches add three filters with the same labels and values; only the icons depend on
     * gender.
     */
    private fun setUpBabys() {
        if (gender != 2) {
            babys.add(
                AgingFilter(
                    false, ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_b_5
                    ), "5岁", "5"
                )
            )
            babys.add(
                AgingFilter(
                    false, ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_b_10
                    ), "10岁", "10"
                )
            )
            babys.add(
                AgingFilter(
                    false, ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_b_18
                    ), "18岁", "18"
                )
            )
        } else {
            babys.add(
                AgingFilter(
                    false, ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_g_5
                    ), "5岁", "5"
                )
            )
            babys.add(
                AgingFilter(
                    false, ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_g_10
                    ), "10岁", "10"
                )
            )
            babys.add(
                AgingFilter(
                    false, ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_g_18
                    ), "18岁", "18"
                )
            )
        }
    }

    private fun requestHotBaby(position: Int) {
        babyLoading2(true, getString(R.string.loading_baby_title))

        // The image is scaled to a width of 300 px with its aspect ratio kept. For example,
        // 1200x1600 gives a ratio of 4 and a result of 300x400.
        val bitmap = BitmapFactory.decodeFile(originPath).run {
            val ratio = this.width / 300f
            val targetHeight = (this.height / ratio).toInt()
            Bitmap.createScaledBitmap(this, 300, targetHeight, true)
        }
        // The callback receives the saved file's path, which is then sent for face detection.
        FaceCropper.saveBitmap(
            this,
            bitmap
        ) {
            val file = File(it)

            val disposable = viewModel.getFaceDetect(file)
                .compose(RxTransformer.async())
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe({
                    // Only the first detected face is used. With no face, faceRectangle and the
                    // gender fields keep their earlier values.
                    if (it.faceEntity.face_info.size > 0) {
                        val bean = it.faceEntity.face_info[0]
                        faceRectangle.also {
                            it.top = bean.top
                            it.left = bean.left
                            it.width = bean.width
                            it.height = bean.height
                        }
                        ethnicity = bean.ethnicity
                        genderCode = bean.gender
                        synchronizedGender(bean.gender)
                    }
                    // The same uploaded image and rectangle fill both image/rectangle slots of the
                    // body.
                    val faceBabyBody = FaceBabyBody(
                        genderCode,
                        ethnicity,
                        it.s3ImageInfo, faceRectangle,
                        it.s3ImageInfo, faceRectangle
                    )
                    getBaby2(faceBabyBody, position)
                }, {
                    ToastUtils.showShort(getString(R.string.face_error_retry))
                    babyLoading2(false)
                })
            LifecycleHelper.disposeWith(disposable, this)
        }
    }

    /**
     * The loading dialog is shown before the null check on currentAgeBean.
     */
    private fun startOld() {
        oldLoading(true, getString(R.string.old_loading_title))
        currentAgeBean?.run {
            val bitmap = BitmapFactory.decodeFile(originPath)
            FaceFeatureExtractor.extract(this@FaceAgingActivity, bitmap,
                object : FaceFeatureExtractor.Callback {
                    override fun onSuccess(data: Bitmap?, features: Array<out Face>?) {
                        // The merged bitmap goes to saveOldResult, which recycles it after saving.
                        saveOldResult(OldFaceMerger().merge(bitmap, data, null))
                        oldLoading(false)
                    }

                    override fun onFailure() {
                        ToastUtils.showShort(getString(R.string.face_error_retry))
                        oldLoading(false)
                    }
                }, this)
        }

    }


    private fun initViewAction() {
        // Going back to the original also clears the selection in the adapter, so mResult[0] is
        // the entry used by edit and save.
        binding?.c?.setOnClickListener {
            viewModel.faceResult.value = originPath
            mCurrentPosition = 0
            ageFilterAdapter.setSelectedPosition(-1)
        }
        binding?.f?.ivEditClose?.setOnClickListener {
            finish()
        }
        binding?.f?.tvEdit?.apply {
            // Stroking the filled glyphs with a width of 1 draws the label thicker.
            this.paint.style = Paint.Style.FILL_AND_STROKE
            this.paint.strokeWidth = 1f
            setOnClickListener {
                Analytics.logEvent("changeage_editpage_edit")
                // Nothing happens until the current position has a cached result; the screen
                // finishes after opening the editor.
                withScanResult {
                    EditImageActivity.start(
                        this@FaceAgingActivity,
                        viewModel.getTransparentRecord(it),
                        "变老童颜"
                    )
                    finish()
                }
            }
        }
        binding?.f?.ivSave?.setOnClickListener {
            Analytics.logEventWithParams(
                "changeage_editpage_save",
                mapOf("age" to ageFilterAdapter.getItemOrNull(ageFilterAdapter.selectedPosition)?.filter?.value.toString())
            )
            withScanResult {
                SaveResultActivity.start(
                    this,
                    this@FaceAgingActivity.binding?.d,
                    it.transparentResult.path,
                    this@FaceAgingActivity.type,
                    0,
                    viewModel.getTransparentRecord(it),
                    this@FaceAgingActivity.gender
                )
                finish()
            }
        }
        // TYPE_TWO and any other value leave the tabs without an initial selection or scroll.
        when (type) {
            TYPE_ONE -> {
                faceTabAdapter?.setSelectedTab(1)
                moveScrollTo(1)
            }
            TYPE_THREE -> {
                faceTabAdapter?.setSelectedTab(0)
                moveScrollTo(0)
            }
        }

        faceTabAdapter?.setOnItemClickListener { _, _, position ->
            moveScrollTo(position)
            faceTabAdapter?.setSelectedTab(position)
        }

        // Example: tapping position 4 sets mCurrentPosition to 5. If mResult[5] is empty and the
        // item is not BABY, ageBeans[4 - 3], the 70-year preset, is used.
        ageFilterAdapter.setOnItemClickListener { _, _, position ->
            Analytics.logEvent("changeage_editpage_small_click")
            val item: AgingFilterItem? = ageFilterAdapter.getItemOrNull(position)
            mCurrentPosition = position + 1
            ageFilterAdapter.setSelectedPosition(position)
            when {
                // A cached result is shown directly, with no new request.
                mResult[mCurrentPosition] != null -> {
                    viewModel.faceResult.value = mResult[mCurrentPosition]
                }
                item != null && item.type == viewModel.BABY -> {
                    requestHotBaby(position)
                }
                else -> {
                    // the aging filters follow the three baby filters
                    currentAgeBean = ageBeans[position - 3]
                    startOld()
                }
            }
        }

        // The tab follows the item just after the first visible one, found by its type.
        binding?.h?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val i = linearLayoutManagerItem.findFirstVisibleItemPosition()
                val item = ageFilterAdapter.getItemOrNull(i + 1)
                if (item != null) {
                    faceTabAdapter?.setSelectedTab(item.type)
                }
            }
        })
    }

    /**
     * The ScanResult wraps the cached path three times; the rectangle covers the whole image,
     * using the width and height from ImageUtils.getSize.
     */
    private fun withScanResult(onNext: (ScanResult) -> Unit) {
        val raw = mResult[mCurrentPosition]
        if (raw != null) {
            val size = ImageUtils.getSize(raw)
            onNext.invoke(ScanResult(raw, raw, TransparentResult(raw, Rect(0, 0, size[0], size[1]))))
        }
    }

    private fun moveScrollTo(i: Int) {
        val mh: FaceTab? = faceTabAdapter?.getItemOrNull(i)
        // Finds the first filter item whose type matches the tab's tabType; index stays -1 if the
        // tab or such an item is missing, and then nothing scrolls.
        val index: Int = ageFilterAdapter.data.indexOfFirst {
            mh != null && mh.tabType == it.type
        }
        if (index != -1) {
            val linearSmoothScroller: LinearSmoothScroller =
                object : LinearSmoothScroller(this) {
                    // -1 equals LinearSmoothScroller.SNAP_TO_START, so the target item ends up
                    // aligned to the start of the list.
                    override fun getVerticalSnapPreference(): Int {
                        return -1
                    }

                    override fun getHorizontalSnapPreference(): Int {
                        return -1
                    }
                }
            linearSmoothScroller.targetPosition = index
            linearLayoutManagerItem.startSmoothScroll(linearSmoothScroller)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * select is "M" when the intent's gender extra is not 2 and "F" otherwise, including when
     * there are no extras. If the detected gender string differs from it, every baby icon is
     * replaced from girls or boys, matched by index.
     */
    private fun synchronizedGender(mGender: String = "") {
        var select =
            if (intent?.extras?.let { it.getInt(EXTRA_GENDER) != 2 } == true) "M" else "F"
        if (select != mGender) {
            for (i in 0 until babys.size) {
                if (select == "F") {
                    babys[i].drawable =
                        ContextCompat.getDrawable(this, girls[i])
                } else {
                    babys[i].drawable =
                        ContextCompat.getDrawable(this, boys[i])
                }
            }
            // Positions 1 to 3 are the baby items, so binding.d also gets that item's new icon.
            if (mCurrentPosition in 1..3) {
                binding?.d?.setImageDrawable(babys[mCurrentPosition - 1].drawable)
            }
            ageFilterAdapter.notifyDataSetChanged()
        }
    }

    private fun setUpVipView() {
        // A duration of 0 applies the 82 dp translationX at once, with no visible animation.
        ObjectAnimator.ofFloat(
            binding?.k,
            "translationX",
            DimensionUtils.dpToPx(this, 82f).toFloat()
        ).setDuration(0).start()
        binding?.k?.apply {
            click {
                SubscriptionActivity.start(
                    this@FaceAgingActivity,
                    autoShowAnim = true,
                    oneTime = false,
                    source = "变老"
                )
            }
        }
        // Updates visibility each time the VIP state emits: GONE for VIP users, VISIBLE for
        // everyone else.
        val disposable = VipBilling.traceVipState(true)
            .compose(RxTransformer.async())
            .subscribe {
                binding?.k?.visibility = if (it.isVip) View.GONE else View.VISIBLE
            }
        LifecycleHelper.disposeWith(disposable, this)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        const val TAG = "FaceAgingActivity"
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
        const val TYPE_THREE = 3

        const val EXTRA_PATH = "path"
        const val EXTRA_GENDER = "gender"
        const val EXTRA_TYPE = "type"

        fun start(
            context: Context,
            path: String?,
            gender: Int, type: Int
        ) {
            val intent = getStartIntent(context, path, gender, type)
            context.startActivity(intent)
        }

        /**
         * Packs the three extras that initViewData reads back with the keys declared above.
         */
        fun getStartIntent(context: Context, path: String?, gender: Int, type: Int): Intent {
            val intent = Intent(context, FaceAgingActivity::class.java)
            val bundle = Bundle()
            bundle.putString(EXTRA_PATH, path)
            bundle.putInt(EXTRA_GENDER, gender)
            bundle.putInt(EXTRA_TYPE, type)
            intent.putExtras(bundle)
            return intent
        }
    }
}
