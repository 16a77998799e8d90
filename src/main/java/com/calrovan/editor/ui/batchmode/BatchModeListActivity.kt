/*
 * Shows a two-column grid of picked photos, cuts the subject out of each one in turn, then offers
 * template categories for the results and exports them. Control runs from init through a
 * subscription check into getBatchPhotoList, which fills viewModel.segmentQueue. getSegmentData
 * then takes one segment at a time, and cutPictureSuc or onSegmentError call it again until the
 * queue is empty and completeBatchMode loads the templates. Each photo's currentType holds its
 * state: 0 while being cut, 1 when cut, 2 on failure, 3 when a subscription is needed, and -1
 * after a reset. The view model counters, the three lazy result lists and templateDataProvider are
 * shared by these steps.
 */
package com.calrovan.editor.ui.batchmode

import app.androidx.Analytics
import io.reactivex.android.schedulers.AndroidSchedulers
import app.androidx.BatchClassicData
import app.androidx.BatchDefaultData as BatchPhotoSegment
import app.androidx.BatchPhotoStorage
import app.androidx.BlockFunction
import app.androidx.DimensionUtils
import app.androidx.AppPrefs
import app.androidx.LifecycleEvent
import app.androidx.RxLifecycleCompact
import com.tbruyelle.rxpermissions2.RxPermissions
import app.androidx.RxSchedulers
import app.androidx.TemplateCacheParser
import app.androidx.TemplateCategory
import com.calrovan.editor.ui.batchmode.listener.BatchTemplateListListener as TemplateClickListener
import app.androidx.VipBilling
import app.androidx.VipState as VipInfo
import app.androidx.addTo
import app.androidx.startActivityForResult

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.calrovan.editor.R
import com.calrovan.editor.base.BaseActivity
import com.calrovan.editor.databinding.ActivityBatchModeListBinding
import com.calrovan.editor.detail.EditImageActivity
import com.calrovan.editor.detail.SaveBatchImageFragment
import com.calrovan.editor.detail.TemplateClassicAdapter
import com.calrovan.editor.detail.TemplateItemAdapter
import com.calrovan.editor.detail.window.BaseTemplateAdapter
import com.calrovan.editor.temlpate.viewdata.TemplateData
import com.calrovan.editor.ui.batchmode.adapter.BatchModeCategoryAdapter
import com.calrovan.editor.ui.batchmode.adapter.BatchModeListAdapter
import com.calrovan.editor.ui.batchmode.adapter.BatchPhotoDiffCallback
import com.calrovan.editor.ui.batchmode.data.BatchModeGraphicRecord
import com.calrovan.editor.ui.batchmode.data.BatchPhoto
import com.calrovan.editor.ui.scan.ScanViewModel
import com.calrovan.editor.ui.scan.data.ScanResult
import com.calrovan.editor.ui.subscription.SubscriptionActivity
import com.calrovan.editor.util.StaggeredItemDecoration
import com.calrovan.editor.util.decoration.VerticalDividerItemDecoration

import io.reactivex.disposables.Disposable

import java.io.File
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import com.bumptech.glide.Glide

/**
 * ScanViewModel serves two roles here: it stores the segment queue and the success and failure
 * counters for the run, and it supplies template pages, cut results and template downloads.
 */
class BatchModeListActivity : BaseActivity<ActivityBatchModeListBinding, ScanViewModel>() {
    companion object {
        const val TAG = "BatchModeListActivity"
        const val KEY_RECENTLY = "KEY_RECENTLY"
        /**
         * Compared with startActivityAction when the edit screen returns. onItemClick sets the
         * action to this same value before it launches the editor.
         */
        const val TEMPLATE_RESULT = "1"

        const val BATCH_MODE_LIST = "BATCH_MODE_LIST"
        // 调用历史文件
        const val BATCH_SOURCE = "BATCH_SOURCE"
        // 是否为多图模式
        const val MULTIPLE = "MULTIPLE"

        /**
         * Each launcher here casts imageList to ArrayList, so callers must pass an ArrayList or
         * the cast throws ClassCastException. start sends only the photos and leaves MULTIPLE
         * false.
         */
        fun start(context: Context, imageList: List<BatchPhoto>) {
            val intent = Intent(context, BatchModeListActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelableArrayList(BATCH_MODE_LIST, imageList as ArrayList<BatchPhoto>)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * Besides the photos, this stores the record that opened the page under BATCH_SOURCE and
         * sets MULTIPLE to true. MULTIPLE changes the subscription screen label and stops finish
         * from writing the list to BatchPhotoStorage.
         */
        fun startWithSource(
            context: Context,
            imageList: List<BatchPhoto>,
            batchModeGraphicRecord: BatchModeGraphicRecord
        ) {
            val intent = Intent(context, BatchModeListActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelableArrayList(BATCH_MODE_LIST, imageList as ArrayList<BatchPhoto>)
            bundle.putParcelable(BATCH_SOURCE, batchModeGraphicRecord)
            bundle.putBoolean(MULTIPLE, true)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * Builds the same intent as start without launching it, for callers that launch the intent
         * themselves.
         */
        fun newIntent(context: Context, imageList: List<BatchPhoto>) =
            Intent(context, BatchModeListActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putParcelableArrayList(BATCH_MODE_LIST, imageList as ArrayList<BatchPhoto>)
                putExtras(bundle)
            }

        /**
         * Intent counterpart of startWithSource, carrying the same three extras.
         */
        fun newIntentWithSource(
            context: Context,
            imageList: List<BatchPhoto>,
            batchModeGraphicRecord: BatchModeGraphicRecord
        ) = Intent(context, BatchModeListActivity::class.java).apply {
            val bundle = Bundle()
            bundle.putParcelableArrayList(BATCH_MODE_LIST, imageList as ArrayList<BatchPhoto>)
            bundle.putParcelable(BATCH_SOURCE, batchModeGraphicRecord)
            bundle.putBoolean(MULTIPLE, true)
            putExtras(bundle)
        }
    }

    // 图片列表
    private var mList: MutableList<BatchPhoto>? = null

    // 图片进度的长度
    private var mTime: Int = 0

    // 尚未抠图的图片数量
    private var mListSize = 0

    // 抠图完成的时间戳
    private var endBatchTime: Long = 0

    // 开始抠图的时间戳
    private var startBatchTime: Long = 0

    // 抠图失败的计数
    private var flag: Int = 0

    // 模板加载的disposable
    private var disposableLoadTemplate: Disposable? = null

    // 分割图片的disposable
    var disposable: Disposable? = null

    // 订阅状态的disposable
    private var vipDisposable: Disposable? = null

    /**
     * Backs the category tabs. replaceDataResult fills it with the history and classic categories
     * ahead of the fetched ones, and its position follows the selected tab.
     */
    private val adapterCategory = BatchModeCategoryAdapter()

    // 模板适配器
    private var templateClassicAdapter: TemplateClassicAdapter? = null

    // 监听切换模板
    private var listener: BlockFunction? = null

    // 失败重试的标记
    private var isClickFailRetry: Boolean = false

    // 用户选图的模板设置
    private lateinit var templateDataProvider: TemplateDataProvider

    // 调用此页面的历史文件
    private var recordSource: BatchModeGraphicRecord? = null

    // 页面返回结果的类型，TEMPLATE_RESULT 为编辑页返回的模板记录
    private var startActivityAction = "1"

    // 启动编辑页的launcher
    private lateinit var startActivityLaunch: ActivityResultLauncher<Intent>

    // 是否为多图模式
    private var isMultiple = false

    // 最新的图片列表
    private var newBatchPhotoList = LinkedList<BatchPhoto>()

    /**
     * Storage permissions that saveImage requests before it shows the save dialog.
     */
    private val arrayOfNulls = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Created lazily on first use, which is the TemplateDataProvider construction in init. The
     * diff callback lets setDiffNewData compare the old and new photo lists instead of reloading
     * the whole grid.
     */
    private val batchModeListAdapter by lazy {
        BatchModeListAdapter(Glide.with(this), viewModel, this).apply {
            setDiffCallback(BatchPhotoDiffCallback())
        }
    }

    // 批图失败列表
    private val failBatchPhotoList by lazy { mutableListOf<BatchPhoto>() }

    // 批图成功的列表
    private val sucBatchPhotoList by lazy { mutableListOf<BatchPhoto>() }

    // 无权限的列表
    private val nonBatchPhotoList by lazy { mutableListOf<BatchPhoto>() }

    /**
     * Order matters here. The result launcher must be registered before the activity starts, as
     * the Activity Result API requires. templateDataProvider must exist before initData starts the
     * work whose later callbacks read it.
     */
    override fun init(savedInstanceState: Bundle?) {
        // Null when the page is opened through start or newIntent. In that case no history tab is
        // built, and the default template comes from the classic list.
        recordSource = intent?.getParcelableExtra(BATCH_SOURCE)

        isMultiple = intent.getBooleanExtra(MULTIPLE, false)
        // Only a RESULT_OK return that carries a GRAPHIC_RECORD updates the template settings. A
        // cancelled edit changes nothing.
        startActivityLaunch =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // 编辑页返回后更新模板设置
                if (startActivityAction == TEMPLATE_RESULT && it?.resultCode == Activity.RESULT_OK) {
                    it.data?.getParcelableExtra<BatchModeGraphicRecord>(EditImageActivity.GRAPHIC_RECORD)?.let { g ->
                        templateDataProvider.resetGraphic(g)
                    }
                }
            }

        // Receives the grid and its adapter. Template choices made later reach it through setData,
        // setColorBgData and resetGraphic.
        templateDataProvider = TemplateDataProvider(this, binding?.batchModeList, batchModeListAdapter)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // initData starts the subscription check and the cutting run. initTemplateAdapter only
        // sets up the two template lists, which stay empty until completeBatchMode.
        initData()
        initTemplateAdapter()

        binding?.run {
            ivClose.setOnClickListener { finishAfterTransition() }
            // Tapping the progress bar starts the export. getImageList makes the bar unclickable
            // at first.
            batchProgressBar.setOnClickListener {
                onProgressClick(it)
            }
        }
        // Results and errors of this subscription are dropped. loadTemplate subscribes to
        // templatePage again after the run and uses its data to fill the tabs.
        viewModel.templatePage
            .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
            .compose(RxSchedulers.async())
            .subscribe({}, {})
    }

    /**
     * Exports every cut photo, meaning currentType 1. If any photo still waits on a subscription
     * (currentType 3), the subscription state decides between removing the watermark and opening
     * the subscription screen. Otherwise the cut photos are saved with the watermark removed.
     */
    private fun onProgressClick(
        view: View
    ) {

        // 没有模板分类时不处理
        templateDataProvider.templateCategoryId ?: return

        // 获取所有已经去完背景的数据
        val scanResultList = arrayListOf<BatchPhoto>()
        batchModeListAdapter.data.forEach {
            if (it.currentType == 1) {
                scanResultList.add(it)
            }
        }

        // 判断是否存在未订阅而未抠图的图片
        val isHasNoTemplate = batchModeListAdapter.data.find { it.currentType == 3 } != null

        // The template record comes from the last recordBack entry of the first cut photo. With no
        // cut photo or no graphicRecord, isPro stays null. A present but empty recordBack makes
        // the index -1 and throws.
        val scanResult = scanResultList.firstOrNull()
        val record =
            scanResult?.graphicRecord?.recordBack?.let { it[it.size - 1] }
        val isPro = record?.isPro
        if (isHasNoTemplate) {
            Analytics.uploadUBEvent("batchmode_scanresults_export_click")
            Analytics.reportEvent("batchmode_scanresults_export_click")
            // templateId must already be set here, or the !! throws.
            val templateId = templateDataProvider.templateId!!
            Analytics.logEventParams(
                "batchmode_scanresults_export_click",
                // 添加分析埋点的信息
                mapOf("template_id" to templateId)
            )
            // A subscriber saves without a watermark. Anyone else is sent to subscribe, and the
            // template's pro flag is passed as the watermark argument that startSubscription
            // checks on cancel.
            fun onSubSuccess(it: VipInfo) {
                if (it.isVip) {
                    saveImage(scanResultList, true)
                } else {
                    startSubscription(scanResultList, isPro == true)
                }
            }
            // If the state cannot be read, only a template explicitly marked not pro is saved,
            // with the watermark kept. A true or null isPro opens the subscription screen.
            fun onSubError(it: Throwable) {
                if (isPro == false) {
                    saveImage(scanResultList, false)
                } else {
                    startSubscription(scanResultList, isPro == true)
                }
            }
            getSubscriptionState(::onSubSuccess, ::onSubError)
        } else {
            val templateId = templateDataProvider.templateId!!
            Analytics.logEventParams(
                "batchmode_scanresults_export_click",
                // 添加分析埋点的信息
                mapOf("template_id" to templateId)
            )
            // When no photo is waiting on a subscription, the watermark is removed without a
            // subscription check.
            saveImage(scanResultList, true)
        }
    }

    private fun initData() {
        // A missing extra yields an empty list. mList and the grid start from this same list
        // object, and later code dereferences mList with !!.
        val list = intent.getParcelableArrayListExtra<BatchPhoto>(BATCH_MODE_LIST) ?: arrayListOf()
        mList = list
        getImageList(list)
    }

    private fun initTemplateAdapter() {
        binding?.batchRecyclerTab?.run {
            // Category tabs scroll horizontally.
            layoutManager = LinearLayoutManager(this@BatchModeListActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = adapterCategory
        }
        binding?.batchRecyclerTemplate?.run {
            // The template row scrolls horizontally, with transparent dividers and 14dp of padding
            // on both sides.
            val padding = DimensionUtils.dpToPx(this@BatchModeListActivity, 14f)
            layoutManager = LinearLayoutManager(this@BatchModeListActivity, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                VerticalDividerItemDecoration.Builder(this@BatchModeListActivity)
                    .sizeResId(R.dimen.edit_image_template_preview_divider_width)
                    .colorResId(android.R.color.transparent)
                    .build()
            )
            setPadding(padding, 0, padding, 0)
        }
    }

    /**
     * 展示图片列表
     *
     * @param list
     */
    private fun getImageList(list: MutableList<BatchPhoto>) {
        // 进度条暂不可点击
        binding?.batchProgressBar?.isClickable = false

        // 初始化Image列表
        binding?.run {
            batchModeList.run {
                // Two columns are used. GAP_HANDLING_NONE stops the manager from moving items on
                // its own to fill gaps, so the scroll listener below resets span assignments each
                // time scrolling stops.
                val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
                this.layoutManager = layoutManager
                addItemDecoration(StaggeredItemDecoration(DimensionUtils.dpToPx(this@BatchModeListActivity, 6f)))
                adapter = batchModeListAdapter
                // Starts the whole run: first the subscription check, then loading and cutting the
                // list.
                getCurrentVipState(list)

                // 处理RecycleView滚动事件
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // Clears cached span positions, so items whose height changed are laid
                            // out again without gaps.
                            layoutManager.invalidateSpanAssignments()
                        }
                    }
                })
            }
        }

        // 对RecycleView的Item进行点击事件
        batchModeListAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    // 对RecycleView的Item进行点击事件
    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Handles a tap according to the photo's state. A failed photo restarts the page, a cut
        // photo opens the editor, and a photo waiting on a subscription opens the subscription
        // screen.
        val currentBatch = batchModeListAdapter.getItem(position)
        if (currentBatch.currentType == 2) {
            // 点击了失败的图片
            currentBatch.currentType = -1

            // 得到新的List重新排序
            val reNewBatchPhotoList = viewModel.newBatchList
            // The restarted page receives failed photos first, then cut ones, then those needing a
            // subscription. addAll appends, so any items already in newBatchList stay ahead of
            // these.
            reNewBatchPhotoList.addAll(failBatchPhotoList)
            reNewBatchPhotoList.addAll(sucBatchPhotoList)
            reNewBatchPhotoList.addAll(nonBatchPhotoList)

            // The current page finishes, which also stores mList in BatchPhotoStorage unless
            // isMultiple is set. A new instance then opens, carrying the same source record when
            // there is one.
            finishAfterTransition()
            val source = recordSource
            if (source != null) {
                startWithSource(this, viewModel.newBatchList, source)
            } else {
                start(this, viewModel.newBatchList)
            }
            val currentDisposable = disposable
            // isClickFailRetry is set only when no cut is running. While it is set, onSegmentError
            // stops adding to failSegmentCount.
            if (currentDisposable == null || currentDisposable.isDisposed) {
                isClickFailRetry = true
            }
        } else if (batchModeListAdapter.data[position].currentType == 1) {
            Analytics.uploadUBEvent("batchmode_scanresults_photo_click")
            Analytics.trackEvent("batchmode_scanresults_photo_click")
            batchModeListAdapter.data[position].graphicRecord?.let {
                // Matches TEMPLATE_RESULT, so the record the editor returns updates the template
                // settings.
                startActivityAction = "1"

                // 点击已经完成抠图的图片
                val intent = EditImageActivity.newIntent(
                    this@BatchModeListActivity,
                    it
                )
                startActivityLaunch.launch(intent)
            }
        } else if (batchModeListAdapter.data[position].currentType == 3) {
            // 点击了没有权限的item
            startActivityForResult(
                SubscriptionActivity.createIntent(
                    this, false, false, if (isMultiple)
                        "应用到多图列表"
                    else
                        "批量抠图列表"
                ),
                ActivityOptionsCompat
                    .makeCustomAnimation(
                        this,
                        R.anim.subscription_activity_enter,
                        -1
                    )
                    .toBundle()
            ).subscribeOnSuccess {
                // After a successful subscription, the uncut photos are processed again as a
                // subscriber.
                refreshBatchList()
            }
        }
    }

    // 获取当前的订阅状态
    private fun getCurrentVipState(list: MutableList<BatchPhoto>) {
        // The starting countdown is drawn before the subscription state is known and again after a
        // successful check. The loading overlay covers the grid until the check returns.
        currentProgressBar()
        binding?.flBatchLoading?.visibility = View.VISIBLE
        fun onSubSuccess(it: VipInfo) {
            binding?.flBatchLoading?.visibility = View.GONE
            getBatchPhotoList(list, it.isVip)
            currentProgressBar()
        }
        fun onSubError(it: Throwable) {
            binding?.flBatchLoading?.visibility = View.GONE
            // A failed check treats the user as a non-subscriber, so only the first photo is
            // queued for cutting.
            getBatchPhotoList(list, false)
        }
        getSubscriptionState(::onSubSuccess, ::onSubError)
    }

    // 展示当前的进度
    private fun currentProgressBar() {
        // Adds the number of photos without a batchResult to mListSize rather than replacing it.
        // The countdown then allows 4 units per counted photo: 5 such photos give mListSize 5 and
        // mTime 20 on a first call.
        mList?.forEach {
            if (it.batchResult == null) {
                mListSize++
            }
        }
        mTime = mListSize * 4
        setProgressBar(mTime, 0f, 0, true)
    }

    /**
     * 加载图片列表并开始抠图
     *
     */
    private fun getBatchPhotoList(list: MutableList<BatchPhoto>, isPro: Boolean) {
        // 开始抠图
        startBatchTime = System.currentTimeMillis()

        // startBatchTime, set just above, is subtracted from endBatchTime in completeBatchMode to
        // measure the run.
        Analytics.uploadUBEvent("batchmode_scaning_show")
        Analytics.logEventParams(
            "batchmode_scaning_show",
            // 添加分析埋点的信息
            mapOf("removal_number" to list.size)
        )
        // getSelectPhoto emits the loaded photos. The grid is refreshed through the diff callback
        // before any state is set, and the queue is then filled from the same items.
        val compositeDisposable =
            viewModel.getSelectPhoto(list)
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .compose(RxSchedulers.async())
                .subscribe({
                    newBatchPhotoList.clear()
                    newBatchPhotoList.addAll(it)
                    batchModeListAdapter.setDiffNewData(newBatchPhotoList)

                    // 把图片信息添加添加进入队列 先获取用户是否是订阅用户
                    if (isPro) {
                        // Subscriber: every photo is queued. A photo that already has a result is
                        // marked 1, counted and added to sucBatchPhotoList, and a segment built
                        // from the same id and uri is then removed from the queue.
                        for (i in it) {
                            // 为每一项Item添加数据
                            viewModel.segmentQueue.add(BatchPhotoSegment(i.id,
                                    i.uri))

                            // 设置已经成功的item
                            if (i.batchResult != null) {
                                i.currentType = 1
                                sucBatchPhotoList.add(i)
                                viewModel.sucSegmentCount++
                                viewModel.segmentQueue.remove(BatchPhotoSegment(i.id,
                                        i.uri))
                            }
                        }
                    } else {
                        // 设置非订阅数据
                        for (i in it.indices) {
                            // 判断当前是否为首图，设置不用订阅数据。
                            if (i == 0 && it[i].batchResult == null) {
                                // 如果没权限，且没有数据，添加以获取无权限数据
                                viewModel.segmentQueue.addFirst(BatchPhotoSegment(it[0].id, it[0].uri))
                            } else {
                                // Non-subscriber: only the first photo is queued, and only if it
                                // is uncut. Example with four photos where only the second has a
                                // result: the first is queued, the second is marked 1, and the
                                // third and fourth are marked 3 and added to nonBatchPhotoList. A
                                // first photo that already has a result is marked 1 like the
                                // others.
                                if (it[i].batchResult != null) {
                                    it[i].currentType = 1
                                    sucBatchPhotoList.add(it[i])
                                    viewModel.sucSegmentCount++
                                } else {
                                    it[i].currentType = 3
                                    nonBatchPhotoList.add(it[i])
                                }
                            }
                        }
                    }
                    // Starts the cutting loop once the queue is filled.
                    getSegmentData(isPro)
                }) {
                    it.printStackTrace()
                }
        compositeDisposable.addTo(this)
    }

    // 取出队列中的下一张图片进行抠图
    private fun getSegmentData(isPro: Boolean) {
        // Takes the head of the queue, marks the grid, and starts one cut. The cut's success or
        // error callback calls this method again, so photos are cut strictly one after another
        // until the queue is empty and completeBatchMode runs.
        if (!viewModel.segmentQueue.isEmpty()) {
            val segmentData = viewModel.segmentQueue.firstOrNull()
            if (segmentData == null) {
                completeBatchMode()
                return
            }
            // The segment is removed before its cut starts, so a later call cannot pick the same
            // photo again.
            viewModel.segmentQueue.removeFirst()
            // isPro only decides how the grid is marked. The cut itself is requested the same way
            // in both cases.
            if (isPro) {
                getSubData(segmentData)
            } else {
                getNonSubData(segmentData)
            }
            // disposable always holds the latest cut. onItemClick checks it to see whether a cut
            // is still running.
            disposable = viewModel.getCutResult(this, Glide.with(this), Uri.parse(segmentData.uri), 2)
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .compose(RxSchedulers.async())
                .subscribe({
                    cutPictureSuc(segmentData, it.scanResult, isPro)
                }) {
                    onSegmentError(segmentData, isPro, it)
                }
        } else {
            completeBatchMode()
        }
    }

    // 抠图失败回调，失败的图片移到列表首位
    private fun onSegmentError(segmentData: BatchPhotoSegment, isPro: Boolean, throwable: Throwable) {
        throwable.printStackTrace()
        var failPhoto: BatchPhoto? = null
        // Marks the matching photo as failed and keeps it in viewModel.failPhoto. The failure is
        // counted only while isClickFailRetry is false.
        batchModeListAdapter.data.forEach {
            if (it.id == segmentData.id) {
                it.currentType = 2
                viewModel.failPhoto = it
                if (!isClickFailRetry) {
                    viewModel.failSegmentCount++
                }
                failPhoto = it
            }
        }
        // The failed photo moves to the front of the grid. It is removed through the adapter and
        // then added first to the adapter's data, and that step only takes effect when the data is
        // a LinkedList.
        failPhoto?.let {
            failBatchPhotoList.add(it)
            batchModeListAdapter.remove(it)
            (batchModeListAdapter.data as? LinkedList<BatchPhoto>)?.addFirst(it)
            if (flag > 0) {
                (batchModeListAdapter.data as? LinkedList<BatchPhoto>)?.removeAt(1)
            }
            batchModeListAdapter.notifyItem(segmentData.id)
            flag++
        }
        // After a failure the progress updates and the next cut starts, so one bad photo does not
        // stop the run.
        batchingProgressBar()
        getSegmentData(isPro)
    }

    // 订阅用户：标记当前抠图中的图片
    private fun getSubData(segmentData: BatchPhotoSegment) {
        // return@forEach only ends the current iteration, not the loop. Later items are still
        // visited, and any that have a result are set to 1.
        batchModeListAdapter.data.forEach {
            if (it.id == segmentData.id && it.batchResult == null) {
                it.currentType = 0
                batchModeListAdapter.notifyItem(it.id)
                return@forEach
            }
            if (it.batchResult != null) {
                it.currentType = 1
            }
        }
    }

    // 非订阅用户：只处理首图，其余图片标记为需订阅
    private fun getNonSubData(segmentData: BatchPhotoSegment) {
        // Only the item at grid index 0 can be marked as being cut. Every other uncut item is
        // marked 3, and items with a result are marked 1.
        batchModeListAdapter.data.forEachIndexed { index, it ->
            if (index == 0 && it.id == segmentData.id && it.batchResult == null) {
                it.currentType = 0
            } else if (it.batchResult != null) {
                it.currentType = 1
            } else {
                it.currentType = 3
            }
        }
    }

    // 切割完成回调
    private fun cutPictureSuc(
        segmentData: BatchPhotoSegment,
        result: ScanResult?,
        isPro: Boolean
    ) {
        // 设置图片信息
        batchModeListAdapter.data.forEach {
            // A photo that already has a batchResult keeps it, but it is still counted and added
            // to sucBatchPhotoList.
            if (it.id == segmentData.id) {
                // 如果还没有抠图结果，则写入本次结果
                if (it.batchResult == null) {
                    it.batchResult = result
                    if (result != null) {
                        // Both files come from the new result's paths. A null result leaves them
                        // untouched but still marks the photo cut.
                        it.cutoutFile = File(result.transparentResult.path)
                        it.maskFile = File(result.imagePath)
                    }
                    it.currentType = 1
                }
                // This count feeds batchingProgressBar. The next cut is started before this
                // photo's row is refreshed by id.
                ++viewModel.sucSegmentCount
                sucBatchPhotoList.add(it)
            }
        }

        // 进度条
        batchingProgressBar()

        // 获取下一项item的数据
        getSegmentData(isPro)

        // 更新界面
        batchModeListAdapter.notifyItem(segmentData.id)
    }

    // 完成抠图
    private fun completeBatchMode() {
        endBatchTime = System.currentTimeMillis()
        // Elapsed seconds are truncated, so 65,900 ms gives 65.
        val endBatchSecond = TimeUnit.MILLISECONDS
            .toSeconds(endBatchTime - startBatchTime)
        // aliSucSegmentCount divided by sucSegmentCount, as a percentage: 3 of 4 gives 75. With no
        // successes the value is 0, which avoids a division by zero.
        val sucPercent = (if (viewModel.sucSegmentCount != 0)
            viewModel.aliSucSegmentCount.toFloat() /
                    viewModel.sucSegmentCount else 0f) * 100f
        Analytics.uploadUBEvent("batchmode_scanresults_show")
        Analytics.logEventParams(
            "batchmode_scanresults_show",
            // 添加分析埋点的信息
            mapOf(
                "batch_result" to if (viewModel.failSegmentCount > 0) 1 else 0,
                "time_consumption" to endBatchSecond,
                "ali_percent" to sucPercent
            )
        )
        // Shows and fills the template panel. The zero-success branch below hides the panel again.
        loadTemplate()
        // 设定完成后的进度条
        setProgressBar(0, 100f, viewModel.sucSegmentCount, false)
        // If nothing was cut, the progress bar and the template panel are hidden and a retry
        // message is shown.
        if (viewModel.sucSegmentCount == 0) {
            // 将页面隐藏
            binding?.run {
                batchProgressBar.visibility = View.GONE
                batchTemplateContainer.visibility = View.GONE
            }
            Toast.makeText(
                this,
                getString(R.string.batch_error_retry_text),
                Toast.LENGTH_SHORT
            ).show()
            //当全部失败的情况下给出提示
        }
        binding?.batchModeTitle?.setTextColor(
            ContextCompat.getColor(
                this@BatchModeListActivity,
                R.color.batch_text_color
            )
        )
    }

    // 未完成批处理的进度条
    private fun batchingProgressBar() {
        // 剩余时间与当前进度
        val surplusTime = mTime - (viewModel.sucSegmentCount +
                viewModel.failSegmentCount) * 4
        // The remaining countdown drops 4 units per finished photo, failed or not. The percentage
        // compares finished photos with the size of mList, which must be set. With mTime 20, a
        // list of 5, 2 successes and 1 failure, 20 - 12 leaves 8, and the percentage is 60.
        val batchPercent = (viewModel.sucSegmentCount +
                viewModel.failSegmentCount).toFloat() / mList!!.size.toFloat() * 100f

        setProgressBar(surplusTime, batchPercent, 0, true)
    }

    /**
     * Observes templatePage on the main thread and hands its categories to loadTemplateResult.
     * Errors are ignored, so the panel then stays empty.
     */
    @SuppressLint("CheckResult")
    private fun loadTemplate() {
        // 显示出界面
        binding?.batchTemplateContainer?.visibility = View.VISIBLE

        // 请求全部的Template模板
        viewModel.templatePage
            .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loadTemplateResult(it.data) }, {})
    }

    private fun loadTemplateResult(templateCategoryList: List<TemplateCategory>) {
        showTemplateList(
            templateCategoryList,
            object : BlockFunction {
                override fun onTemplateSelected(
                    adapter: BaseTemplateAdapter<TemplateData, BaseViewHolder>,
                    templateData: TemplateData,
                    position: Int
                ) {
                    // The item shows as loading while the template and its fonts download. Only
                    // state 1 clears the loading mark, makes the template current and applies the
                    // parsed layer. Any other state returns early, and the mark stays set.
                    adapter.loadingIds.add(templateData.id)
                    adapter.notifyItemChanged(position, null)
                    disposableLoadTemplate = viewModel.downloadTemplateWithFonts(templateData)
                        .compose(RxSchedulers.async())
                        .compose(
                            RxLifecycleCompact.bind(this@BatchModeListActivity)
                                .disposeObservableWhen(LifecycleEvent.DESTROY_VIEW)
                        )
                        .subscribe({ viewResult ->
                            if (viewResult.state == 1) {
                                adapter.loadingIds.remove(templateData.id)
                                adapter.currentTemplateId = templateData.id
                                adapter.notifyDataSetChanged()
                            } else {
                                return@subscribe
                            }
                            // 模板相关设置
                            TemplateCacheParser.getLayer(templateData)?.let {
                                // The layer, the category id and the template id are passed to
                                // templateDataProvider together.
                                templateDataProvider.setData(
                                    it,
                                    templateData.templateCategoryId,
                                    templateData.id
                                )
                            }
                        }) {
                            // On failure only the loading mark is cleared, and the current
                            // template stays selected.
                            adapter.loadingIds.remove(templateData.id)
                            adapter.notifyDataSetChanged()
                        }
                }
            })
    }

    private fun refreshBatchList() {
        // Runs after a successful subscription. The counters are reset, the countdown is shortened
        // by one photo's 4 units (mListSize 5 gives 16), and the template panel stays hidden until
        // the run ends again.
        viewModel.sucSegmentCount = 0
        viewModel.failSegmentCount = 0
        mTime = (mListSize - 1) * 4
        setProgressBar(mTime, 0f, 0, true)
        binding?.batchTemplateContainer?.visibility = View.GONE

        // Uncut photos are reset. The one at index 0 is marked failed and counted as a failure,
        // and the rest are marked -1. The whole list is then reloaded and cut as a subscriber.
        mList?.forEachIndexed { index, it ->
            if (it.batchResult == null) {
                if (index == 0) {
                    it.currentType = 2
                    viewModel.failSegmentCount++
                } else {
                    it.currentType = -1
                }
                // 更新界面
                batchModeListAdapter.notifyItem(it.id)
            }
        }
        getBatchPhotoList(mList!!, true)
    }

    // 从历史数据中获取相关数据
    private fun replaceData(list: List<TemplateCategory>) {
        // Recently used template ids are read from AppPrefs as a JSON list of strings. Gson
        // returns null for an empty value, and that falls back to an empty list.
        val gson = Gson()
        val type = object : TypeToken<ArrayList<String>>() {}.type
        val json = AppPrefs.getInstance().getString(KEY_RECENTLY, "")
        val recentlyUsed: ArrayList<String> = gson.fromJson<ArrayList<String>>(json, type) ?: arrayListOf()
        // The ids are reversed, then emptied when the page has no source record. Only a page
        // opened with a record looks up its history.
        recentlyUsed.reverse()
        if (recordSource == null) {
            recentlyUsed.clear()
        }
        // Both outcomes end in replaceDataResult, so the tabs are always built.
        val compositeDisposable = viewModel.getTemplateForIds(recentlyUsed)
            .compose(RxSchedulers.async())
            .subscribe({ historyPhoto ->

                // 根据相关数据再次进行排布
                replaceDataResult(list, historyPhoto)
            }, {
                // A failed lookup gives the tabs without a history, as when no ids are kept.
                replaceDataResult(list, emptyList())
            })
        compositeDisposable.addTo(this)
    }

    private fun replaceDataResult(data: List<TemplateCategory>, historyPhoto: List<TemplateData>) {
        // Tapping a tab records its position and swaps the template row to that category.
        adapterCategory.setOnItemClickListener { _, _, position ->
            Analytics.uploadUBEvent("batchmode_scanresults_templatetab_click")
            adapterCategory.position = position
            setTemplateDataList(position)
        }
        // Starts at the last category in data whose id matches the current templateCategoryId, or
        // at 0 if none matches.
        var index = 0
        data.forEachIndexed { id, temp ->
            if (templateDataProvider.templateCategoryId == temp.id) index = id
        }

        val listOfTemp = mutableListOf<TemplateCategory>()

        // 创建历史分类
        if (recordSource != null && historyPhoto.isNotEmpty()) {
            // The history tab exists only when there is a source record and at least one template
            // was found. The history tab and the classic tab are placed ahead of the fetched
            // categories.
            val historyData = TemplateCategory(
                "historyId", getString(R.string.most_recent),
                System.currentTimeMillis(), "100", historyPhoto
            )
            listOfTemp.add(historyData)
        }

        // 创建经典分类
        val classicData = BatchClassicData.getClassCategory(this)
        listOfTemp.add(classicData)
        listOfTemp.addAll(data)
        adapterCategory.setNewData(listOfTemp)

        // 存在没有抠图主体的图片或尚未选择模板时，重置为默认模板
        val isHasNoTemplate = batchModeListAdapter.data.find {
            it.bitmapSubject == null
        } != null

        // Defaults are reset when any photo lacks a bitmapSubject or when no template has been
        // chosen yet.
        val isSetData = isHasNoTemplate || templateDataProvider.templateId == null
        if (isSetData) {
            index = 0
            recordSource?.let {
                it.run {
                    // The category and template ids come from the record's last recordBack entry,
                    // which must exist.
                    val gRecord = recordBack[recordBack.size - 1]
                    templateDataProvider.run {
                        templateCategoryId = gRecord.templateCategoryId
                        templateId = gRecord.templateId
                    }
                }
            }
        }
        // Index 0 is the history tab when it exists, otherwise the classic tab.
        adapterCategory.position = index
        setTemplateDataList(index)
        // A source record is applied as a whole. Without one, the first classic template is
        // applied as a colour background. templateClassicAdapter exists only when
        // setTemplateDataList opened the classic tab with at least one cut photo; otherwise this
        // step is skipped.
        if (isSetData) {
            val source = recordSource
            if (source != null) {
                templateDataProvider.setData(source)
            } else {
                templateClassicAdapter?.data?.get(0)?.let {
                    templateDataProvider.setColorBgData(it)
                }
            }
        }
    }

    private fun saveImage(list: ArrayList<BatchPhoto>, isRemoveWatermark: Boolean) {
        if (list.isEmpty()) return
        // Once the storage permission request emits, the save dialog opens with the photos and the
        // flag for removing the watermark.
        val compositeDisposable = RxPermissions(this)
            .request(*arrayOfNulls)
            .subscribe {
                SaveBatchImageFragment.newInstance(list, isRemoveWatermark)
                    .show(supportFragmentManager, "hello")
            }
        compositeDisposable.addTo(this)
    }

    private fun setProgressBar(total: Int, curScale: Float, curProgress: Int, isBreak: Boolean) {
        binding?.run {
            // total is the remaining countdown, curScale the percentage and curProgress the
            // success count. isBreak is true during the run and false only when completeBatchMode
            // calls this.
            batchProgressBar.animateCountdown(total, curProgress, curScale, isBreak)
        }
    }

    private fun setTemplateDataList(position: Int) {
        // The classic category takes its previews from the first cut photo's result. With no cut
        // photo it returns early, and the row keeps its previous adapter.
        if (adapterCategory.data[position].id == BatchClassicData.classicCategoryId) {
            // 如果选择经典分类，获取数据，初始化经典模板列表
            val classicList = BatchClassicData.getClassicTemplates()

            // 取第一张已抠图图片的结果作为经典模板的预览
            var firstResult: ScanResult? = null
            batchModeListAdapter.data.forEach {
                if (it.batchResult != null && firstResult == null) {
                    firstResult = it.batchResult
                }
            }
            val defaultResult = firstResult ?: return
            classicList.forEach {
                it.scanResult = defaultResult
            }
            // 初始化Adapter
            templateClassicAdapter = TemplateClassicAdapter(
                Glide.with(this), classicList
            ).apply {
                // Highlights the chosen template, or the first classic one when none has been
                // chosen.
                setCurrentTemplateId(
                    templateDataProvider.templateId ?: data[0].templateId
                )
            }
            binding?.batchRecyclerTemplate?.run {
                adapter = templateClassicAdapter
            }
            // Picking a classic template applies it directly as a colour background, with no
            // download.
            templateClassicAdapter?.setOnItemClickListener { _, _, position ->
                Analytics.trackEvent("batchmode_scanresults_template_replace")
                templateClassicAdapter?.run {
                    setCurrentTemplateId(data[position].templateId)
                    templateDataProvider.setColorBgData(data[position])
                }
            }
        } else {
            // 展现模板，在这个位置下，切换分类选定模板
            val templateItemAdapter =
                TemplateItemAdapter(
                    Glide.with(this),
                    templateDataProvider.templateId ?: "",
                    adapterCategory.data[position].templates?.toMutableList()!!
                )
            // This tab's templates must not be null. showTemplateList keeps only categories that
            // have templates, and the history tab is built with them.
            binding?.batchRecyclerTemplate?.run {
                adapter = templateItemAdapter
            }
            templateItemAdapter.setOnItemClickListener { adapter, _, position ->
                Analytics.trackEvent("batchmode_scanresults_template_replace")
                val templateData = templateItemAdapter.data[position]
                // Selections in other categories go through the listener set in showTemplateList,
                // which downloads the template before applying it.
                listener?.onTemplateSelected(adapter as TemplateItemAdapter, templateData, position)
            }
        }
    }

    private fun showTemplateList(
        templateCategoryList: List<TemplateCategory>,
        listener: BlockFunction
    ) {
        binding?.batchTemplateSeeAll?.setOnClickListener {
            showSeeAll()
        }
        this.listener = listener
        val temp = mutableListOf<TemplateCategory>()
        // Categories with null or empty templates are dropped before the tabs are built.
        templateCategoryList.forEach {
            if ((it.templates?.size ?: 0) > 0) {
                temp.add(it)
            }
        }

        val removeBug = temp.toMutableList()
        replaceData(removeBug)
    }

    private fun showSeeAll() {
        Analytics.uploadUBEvent("batchmode_scanresults_seeall_click")
        Analytics.trackEvent("batchmode_scanresults_seeall_click")
        val batchSeeAllTemplateFragment = BatchSeeAllTemplateFragment()
        batchSeeAllTemplateFragment.show(
            supportFragmentManager,
            "batchTemplate"
        )
        // A template picked from the full list is downloaded with its fonts. On state 1 the tabs
        // refresh and the parsed layer is applied. Any other state returns without applying
        // anything.
        batchSeeAllTemplateFragment.setClickTemplateListener(object : TemplateClickListener {
            override fun onTemplateClick(templateData: TemplateData, position: Int) {
                Analytics.trackEvent("batchmode_scanresults_template_replace")
                viewModel.downloadTemplateWithFonts(templateData)
                    .compose(RxSchedulers.async())
                    .compose(
                        RxLifecycleCompact.bind(this@BatchModeListActivity)
                            .disposeObservableWhen(LifecycleEvent.DESTROY_VIEW)
                    )
                    .subscribe({ vr ->
                        if (vr.state == 1) {
                            adapterCategory.notifyDataSetChanged()
                        } else {
                            return@subscribe
                        }
                        // 模板数据相关设置
                        TemplateCacheParser.getLayer(templateData)?.let {
                            templateDataProvider.setData(
                                it,
                                templateData.templateCategoryId,
                                templateData.id
                            )
                        }
                    }) {
                        adapterCategory.notifyDataSetChanged()
                    }
            }
        })
    }

    private fun startSubscription(
        list: ArrayList<BatchPhoto>,
        watermark: Boolean
    ) {
        // On success, the uncut photos are processed again as a subscriber. On cancel, a false
        // watermark saves with the watermark kept, and a true watermark calls this method again
        // with the same arguments.
        startActivityForResult(
            SubscriptionActivity.createIntent(
                this, false, false, if (isMultiple)
                    "应用到多图列表"
                else
                    "批量抠图列表"
            ),
            ActivityOptionsCompat
                .makeCustomAnimation(
                    this,
                    R.anim.subscription_activity_enter,
                    -1
                )
                .toBundle()
        ).subscribeOnSuccessOrCancel({
            // 订阅成功 重置状态&刷新数据
            refreshBatchList()
        }) {
            if (!watermark) {
                saveImage(list, false)
            } else {
                startSubscription(list, watermark)
            }
        }
    }

    // 订阅状态查询
    private fun getSubscriptionState(
        success: (vipInfo: VipInfo) -> Unit,
        error: (throwable: Throwable) -> Unit
    ) {
        // Any query still pending is disposed first, so only the latest caller's callbacks run.
        vipDisposable?.let {
            if (!it.isDisposed) it.dispose()
        }
        // This stream is bound to DESTROY, not to DESTROY_VIEW like the other streams here.
        vipDisposable = VipBilling.getVipStateOnce()
            .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
            .compose(RxSchedulers.async())
            .subscribe({
                success(it)
            }) {
                error(it)
            }
    }

    override fun finish() {
        super.finish()
        // For a page that is not in multiple mode, mList is stored in BatchPhotoStorage. Its
        // photos carry the results and states set during the run.
        if (!isMultiple) {
            BatchPhotoStorage.INSTANCE.setBatchPhotos(mList)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onBundle(bundle: Bundle) {}
}
