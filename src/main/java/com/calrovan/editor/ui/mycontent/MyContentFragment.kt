/*
 * Shows the user's saved template records as a two-column grid and their collected records as a
 * horizontal strip, both fed by Rx observables on the view model and updated by diffing. init
 * wires the views, menus and adapters, then calls refreshData, which first queries VIP state
 * through getSubscriptionState so the creation adapter's VIP flag is set before either list loads.
 * Only one VIP query runs at a time: vipDisposable holds it, and onResume and onHiddenChanged skip
 * their own query while one is still pending. Collect, duplicate and delete actions go through
 * RecordRepository, and vipStateUi pushes a changed VIP state into both adapters and the hint
 * banner.
 */
package com.calrovan.editor.ui.mycontent

import android.Manifest
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.androidx.AlbumSupport
import app.androidx.Analytics
import app.androidx.ContextMenuPopup
import app.androidx.DimensionUtils
import org.greenrobot.eventbus.EventBus
import app.androidx.Logger
import app.androidx.MainPage as MainTabChangeEvent
import app.androidx.MyContent as MyContentEvent
import app.androidx.OnAlbumResult
import app.androidx.RecordRepository
import com.tbruyelle.rxpermissions2.RxPermissions
import app.androidx.RxSchedulers
import app.androidx.SelectedItem
import app.androidx.TemplateRecord
import app.androidx.VipBilling
import app.androidx.VipState as VipInfo
import app.androidx.addTo as bind
import app.androidx.click
import app.androidx.startActivityForResult
import com.calrovan.editor.R
import com.calrovan.editor.base.BaseFragment
import com.calrovan.editor.databinding.FragmentMyContentBinding
import com.calrovan.editor.detail.EditImageActivity
import com.calrovan.editor.ui.batchmode.BatchModeListActivity
import com.calrovan.editor.ui.batchmode.data.BatchModeGraphicRecord
import com.calrovan.editor.ui.batchmode.data.BatchPhoto
import com.calrovan.editor.ui.setting.ContactSupportDialog
import com.calrovan.editor.ui.setting.SettingFragment
import com.calrovan.editor.ui.subscription.SubscriptionActivity
import io.reactivex.disposables.Disposable
import java.util.UUID
import com.bumptech.glide.Glide

class MyContentFragment : BaseFragment<FragmentMyContentBinding, MyContentViewModel>() {

    /**
     * Set by the host; the select button hands it two callbacks, the second of which also deletes
     * the selected records.
     */
    var selectCreationsCallback: SelectCreationsIf? = null

    /**
     * The VIP query currently running, if any; getSubscriptionState disposes and replaces it, and
     * the resume and unhide paths check it before querying.
     */
    private var vipDisposable: Disposable? = null

    /**
     * Last VIP state pushed to the views by vipStateUi; it stays null until the first push, so
     * that first call always applies.
     */
    private var appliedVipState: Boolean? = null

    // READ_EXTERNAL_STORAGE，WRITE_EXTERNAL_STORAGE
    private val ALBUM_PERMISSION = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    companion object {
        const val TAG = "MyContentFragment"
        // Records beyond this count drive the remaining-access text and the subscription banner
        // shown while scrolling the grid.
        const val RECORD_DEFAULT_COUNT = 10
    }

    /**
     * Lazy because Glide.with(requireContext()) needs an attached fragment; both adapters diff new
     * lists with ContentDiffCallback.
     */
    private val creationAdapter by lazy { CreationsAdapter(Glide.with(requireContext()), this, false, "creation").apply {
        setDiffCallback(ContentDiffCallback())
    } }

    private val favoritesAdapter by lazy { CreationsAdapter(Glide.with(requireContext()), this, false, "favorites").apply {
        setDiffCallback(ContentDiffCallback())
    } }

    private val creationManager by lazy { GridLayoutManager(requireContext(), 2) }

    private val favoriteLayoutManager by lazy { LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false) }

    override fun init(savedInstanceState: Bundle?) {
        // The settings sheet is given SettingDismissEvent as its dismiss callback, so closing it
        // posts an ad event.
        binding?.ivSetting?.click {
            SettingFragment().apply {
                setDismissBack(SettingDismissEvent)
            }.show(childFragmentManager, "setting")
        }
        binding?.ivQuestion?.click {
            Analytics.logEvent("heip_center_contact_click")
            Analytics.trackEvent("heip_center_contact_click")
            ContactSupportDialog().show(childFragmentManager, "support")
        }
        // Favorites scroll horizontally with 12dp of side padding.
        binding?.rvFavorite?.run {
            setPadding(DimensionUtils.dpToPx(12).toInt(),0,DimensionUtils.dpToPx(12).toInt(),0)
            adapter = favoritesAdapter
            layoutManager = favoriteLayoutManager
        }
        binding?.rvCreation?.run {
            adapter = creationAdapter
            layoutManager = creationManager
        }
        binding?.myContentDefault?.let { mcd ->
            mcd.llStartCreation.setOnClickListener {
                EventBus.getDefault().post(MainTabChangeEvent(0))
            }
        }
        binding?.rvCreation?.addOnScrollListener(recyclerScrollListener)
        // An empty listener still makes the banner clickable, so taps on it are consumed instead
        // of reaching the views beneath.
        binding?.rlVipRemainingLayout?.setOnClickListener {
        }
        binding?.rlRemainLayout?.setOnClickListener {
            showSubscription()
        }
        binding?.contentLayout?.setOnStickyChangeListener(NoOpStickyChangeListener())

        // The empty-page layout has its own settings and help buttons that behave like the header
        // ones, with SettingDismissEventAlt as the dismiss callback.
        binding?.myContentDefault?.let { it ->
            it.ivNoneSetting.click {
                SettingFragment().apply {
                    setDismissBack(SettingDismissEventAlt)
                }.show(childFragmentManager, "setting")
            }
            it.ivNoneQuestion.click {
                Analytics.logEvent("heip_center_contact_click")
                Analytics.trackEvent("heip_center_contact_click")
                ContactSupportDialog().show(childFragmentManager, "support")
            }
        }

        // Opens the full collect list with the current VIP flag; whether it returns with success
        // or cancel, an ad event is posted.
        binding?.tvFavoriteSeeAll?.setOnClickListener {
            startActivityForResult(
                MyCollectActivity.createIntent(requireContext(), creationAdapter.isVipState)
                ,null)
                    .subscribeOnSuccessOrCancel(AdEventOnResult , MyCollectDismissEvent)

        }


        // Entering select mode hides the banner; the host's first callback only leaves select
        // mode, while the second leaves it and then deletes each selectItem entry, read as a
        // position in creationAdapter.
        binding?.tvCreationSelect?.setOnClickListener {
            binding?.rlVipRemainingLayout?.visibility = View.GONE

            setSelectState()

            selectCreationsCallback?.bindSelect(
                    {
                        setSelectState()
                    },
                    {
                        setSelectState()
                        creationAdapter.selectItem.forEach {
                            RecordRepository.deleteRecord(creationAdapter.getItem(it.toInt())).compose(RxSchedulers.asyncCompletable()).subscribe()
                        }
                    })
        }

        // create record ctrl
        setAdapterCtrl(favoritesAdapter, true)
        // Favorites get the favorite popup menu; creations get the default one.
        setAdapterCtrl(creationAdapter)

        refreshData()
    }

    /**
     * After a successful purchase the UI switches to VIP directly, without querying billing again.
     */
    private fun showSubscription() {
        Analytics.logEvent("mycontent_subscription_click")
        Analytics.trackEvent("mycontent_subscription_click")
        val context = requireContext()
        startActivityForResult(
            SubscriptionActivity.createIntent(context, false, false, "我的创作页记录列表引导"))
                .subscribeOnSuccess {
                    vipStateUi(true)
                }
    }

    /**
     * Both outcomes load the lists; on error getSubscriptionState has already set the adapter's
     * VIP flag to false, so the lists load as non-VIP.
     */
    private fun refreshData() {
        getSubscriptionState({
            resetData()
            resetCollectData()
        },{
            resetData()
            resetCollectData()
        })
    }

    /**
     * Sorts collected records by newest collect time and toggles the empty-favorites views before
     * handing the list to the adapter's diff.
     */
    private fun resetCollectData() {
        val disposable = viewModel.collectListObservable
                .compose(RxSchedulers.async())
                .map {
                    it.toMutableList().sortedByDescending {it.parseCollectTime()}.toMutableList()
                }
                .subscribe({
                    Logger.d(TAG+"_c_ddd","size = ${it.size}")
                    // 显示空页面
                    if (it.isEmpty()) {
                        binding?.llFavoriteNoneLayout?.visibility = View.VISIBLE
                        binding?.rvFavorite?.visibility = View.GONE
                        binding?.tvFavoriteSeeAll?.visibility = View.GONE
                    } else {
                        binding?.llFavoriteNoneLayout?.visibility = View.GONE
                        binding?.rvFavorite?.visibility = View.VISIBLE
                        binding?.tvFavoriteSeeAll?.visibility = View.VISIBLE
                    }

                    favoritesAdapter.setDiffNewData(
                            it.toMutableList()
                    )
                })
        disposable.bind(this)
    }

    /**
     * Orders records by newest update time, then updates the grid, the remaining-access text, the
     * empty page and EventBus listeners of MyContentEvent.
     */
    private fun resetData() {
        val disposable = viewModel.recordListObservable
            .compose(RxSchedulers.async<List<TemplateRecord>>())
            .map {
                it.toMutableList().apply {
                    // The final order comes from the sortByDescending below; since that sort is
                    // stable, records with equal update times keep the order this comparator left.
                    sortWith(Comparator { o1, o2 ->
                        if (o1.parseUpdateTime() == o1.parseUpdateTime()) {
                            o2.id!!.compareTo(o1.id!!)
                        }else {
                            o1.parseUpdateTime().compareTo(o2.parseUpdateTime())
                        }
                    })
                    // sort by updatetime
                    sortByDescending { record ->
                        record.parseUpdateTime()
                    }
                }
            }
            .subscribe({
                Logger.d(TAG+"_ddd","size = ${it.size}")

                creationAdapter.setDiffNewData(
                        it.toMutableList()
                )
                // 读取数据后，显示没读取完成的数量
                binding?.tvRemainingAccess?.text =
                        String.format(getString(R.string.my_content_remaining_access_text), it.size - RECORD_DEFAULT_COUNT)

                // With 13 records the text reads 3 and is shown; with 10 or fewer it is hidden, so
                // a zero or negative count is never visible.
                if (it.size > RECORD_DEFAULT_COUNT) {
                    binding?.tvRemainingAccess?.visibility = View.VISIBLE
                } else {
                    binding?.tvRemainingAccess?.visibility = View.GONE
                }

                // Tells other EventBus subscribers whether the record list is empty.
                EventBus.getDefault().post(MyContentEvent(it.isEmpty()))
                setEmptyPage(it.isEmpty())

            }, {
                it?.printStackTrace()
            })
        disposable.bind(this)
    }

    // item menu and item click handling
    private fun setAdapterCtrl(targetAdapter: CreationsAdapter, isFavorite: Boolean = false) {
        // Only the menu icon reacts; isFavorite picks the menu resource, while the VIP check and
        // the duplicate step read creationAdapter whichever list was tapped.
        targetAdapter.setOnItemChildClickListener { adapter, view, position ->
            val itemData = targetAdapter.getItem(position)
            when (view.id) {
                R.id.iv_menu -> {
                    // 显示popup
                    Analytics.logEvent("mycontent_more_show")
                    Analytics.trackEvent("mycontent_more_show")
                    ContextMenuPopup.ContextMenuPopupBuilder(requireContext())
                        .setFavoriteMode(itemData.isCollect == 1)
                        .setMenuIds(if(isFavorite)R.menu.popup_content_favorite_menu else R.menu.popup_content_menu)
                        .setAnchor(view, 0, 0, Gravity.CENTER)
                        .setListener {
                            when (it) {
                                R.id.add_favorite -> {
                                    if (itemData.isCollect == 1) {
                                        Analytics.logEvent("mycontent_more_cancle_favorites")
                                        Analytics.trackEvent("mycontent_more_cancle_favorites")
                                    } else {
                                        Analytics.logEvent("mycontent_more_favorites")
                                        Analytics.trackEvent("mycontent_more_favorites")
                                    }

                                    // VIP users toggle collection at once; others must subscribe
                                    // first, and the toggle and the VIP UI switch run only on
                                    // purchase success. The success dialog appears only when the
                                    // record ended up collected.
                                    if (creationAdapter.isVipState) {
                                        if (collectRecord(itemData)) {
                                            ContentSucDialog().show(childFragmentManager, "collect suc")
                                        }
                                    } else {
                                        startActivityForResult(
                                            SubscriptionActivity.createIntent(requireContext(), false, false, "收藏"))
                                                .subscribeOnSuccess {
                                                    if (collectRecord(itemData)) {
                                                        ContentSucDialog().show(childFragmentManager, "collect suc")
                                                    }
                                                    vipStateUi(true)
                                                }


                                    }
                                }
                                R.id.duplicate -> {
                                    Analytics.logEvent("mycontent_more_duplicate")
                                    Analytics.trackEvent("mycontent_more_duplicate")
                                    // The copy's update time sits one below the original, so a
                                    // newest-first order puts it right after the original.
                                    val nRecord = itemData.copy(null, itemData.contentJson, 0, (itemData.parseUpdateTime() - 1).toString(), itemData.collectTime)

                                    // Example: grid times 500, 400, 300, 200, 100 and duplicate at
                                    // position 2: the copy gets 299 and positions 3 and 4 become
                                    // 199 and 99, so newest first the copy follows the original
                                    // and later records keep their order; all are saved in one
                                    // call.
                                    val newList = arrayListOf<TemplateRecord>().also {list ->
                                        list.add(nRecord)
                                        for (index in position until creationAdapter.data.size) {
                                            if (index != position) {
                                                val recordT = creationAdapter.data[index]
                                                // the following records move one step back in update time
                                                recordT.updateTime = (recordT.parseUpdateTime() - 1).toString()
                                                list.add(recordT)
                                            }
                                        }
                                    }
                                    val disposable = RecordRepository.saveRecord(newList)
                                        .compose(RxSchedulers.asyncCompletable())
                                        .subscribe()
                                    disposable.bind(this)
                                }
                                R.id.apply_multiply -> {
                                    Analytics.logEvent("mycontent_more_multiple_images")
                                    Analytics.trackEvent("mycontent_more_multiple_images")
                                    applyMultiply(itemData)
                                }
                                R.id.delete -> {
                                    Analytics.logEvent("mycontent_more_delete")
                                    Analytics.trackEvent("mycontent_more_delete")
                                    // The record leaves the lists only after the delete completes,
                                    // matched by id in both, since the same record can appear in
                                    // each.
                                    val disposable = RecordRepository.deleteRecord(itemData).compose(RxSchedulers.asyncCompletable()).subscribe {
                                        favoritesAdapter.data.filter { itemData.id == it.id }.forEach {
                                            favoritesAdapter.remove(it)
                                        }
                                        creationAdapter.data.filter { itemData.id == it.id }.forEach {
                                            creationAdapter.remove(it)
                                        }
                                    }
                                    disposable.bind(this)
                                }
                            }
                        }.build().show()

                }
            }
        }
        // toggle selection, open the editor or ask for a subscription
        targetAdapter.setOnItemClickListener { adapter, view, position ->
            if (targetAdapter.isSelect) {
                targetAdapter.clickSelectItem(position)
            } else {
                // Editable items open the editor by id; when the id is null nothing opens, though
                // the click is still logged. Otherwise a purchase from the subscription screen
                // switches the UI to VIP.
                if (targetAdapter.isEdit(position)) {
                    val id = targetAdapter.getItem(position).id
                    if (id != null) {
                        startActivity(EditImageActivity.newIntent(requireContext(), id))
                    }
                    Analytics.logEvent("mycontent_photo_click")
                    Analytics.trackEvent("mycontent_photo_click")
                } else {
                    startActivityForResult(
                        SubscriptionActivity.createIntent(requireContext(), false, false, "收藏"))
                            .subscribeOnSuccess {
                                vipStateUi(true)
                            }
                }
            }
        }
    }

    private fun setEmptyPage(isShowEmpty: Boolean) {
        binding?.let {  binding ->
            if (isShowEmpty) {
                binding.myContentDefault.root.visibility = View.VISIBLE
            } else {
                binding.myContentDefault.root.visibility = View.GONE
            }
        }
    }

    /**
     * Toggles select mode: on entering, the select button becomes INVISIBLE, keeping its layout
     * space; on leaving it shows again.
     */
    private fun setSelectState() {
        if (creationAdapter.isSelect) {
            binding?.tvCreationSelect?.visibility = View.VISIBLE
            creationAdapter.setCloseSelect()
        } else {
            binding?.tvCreationSelect?.visibility = View.INVISIBLE
            creationAdapter.setOpenSelect()
        }
    }

    /**
     * Flips isCollect, where any non-zero value becomes 0, and stamps collectTime only when
     * collecting. Returns the new state at once, before the save finishes; the favorites strip and
     * grid items change only once it completes.
     */
    private fun collectRecord(item: TemplateRecord): Boolean {
        //执行收藏和取消收藏操作
        item.isCollect = if (item.isCollect == 0) 1 else 0
        //保存收藏时间
        if (item.isCollect == 1) item.collectTime = System.currentTimeMillis().toString()
        val disposable = RecordRepository.saveRecord(item).compose(RxSchedulers.asyncCompletable()).subscribe {
            //deal with it when collect
            if (item.isCollect == 1) {
                favoritesAdapter.addData(0,item)
                binding?.rvFavorite?.smoothScrollToPosition(0)
            } else {
                // Walks indices backwards so each removal does not shift the entries still to be
                // checked; every entry with the id is removed.
                favoritesAdapter.data.indices.reversed().forEach { index ->
                    if (item.id == favoritesAdapter.data[index].id) {
                        favoritesAdapter.removeAt(index)
                    }
                }
            }

            // Grid items sharing the id get the new flag, which their popup reads to pick its
            // favorite mode.
            creationAdapter.data.forEachIndexed { index, any ->
                if (item.id == any.id) {
                    any.isCollect = item.isCollect
                }
            }
        }
        disposable.bind(this)
        return item.isCollect == 1
    }

    /**
     * Returns early when the state is unchanged; otherwise stores the flag on creationAdapter,
     * redraws both lists and hides the banner. getSubscriptionState sets the adapter flag itself,
     * so this guard compares against appliedVipState rather than the adapter.
     */
    private fun vipStateUi(isShow: Boolean) {
        if (appliedVipState == isShow) {
            return
        }
        appliedVipState = isShow

        creationAdapter.isVipState = isShow
        creationAdapter.notifyDataSetChanged()

        favoritesAdapter.notifyDataSetChanged()

        binding?.rlVipRemainingLayout?.visibility = View.GONE

    }

    override fun onResume() {
        super.onResume()
        // A query still pending, such as the one started by init, is left alone, because starting
        // another would dispose it and drop its callback.
        if (vipDisposable != null && !vipDisposable!!.isDisposed) {
            return
        }
        Logger.d(TAG+"_resume", "onResume()")
        getSubscriptionState({
            vipStateUi(it.isVip)
        }, QuietResumeErrorHandler)
    }

    private var isShowSub = true
    /**
     * Re-arms the one-time subscription-show event for this visit.
     */
    override fun onVisible() {
        super.onVisible()
        isShowSub = true
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Same guard as onResume: becoming hidden does nothing, and a pending query is not
        // replaced.
        if (hidden) return
        if (vipDisposable != null && !vipDisposable!!.isDisposed) {
            return
        }
        Logger.d(TAG+"_resume", "onHiddenChanged()")
        getSubscriptionState({
            vipStateUi(it.isVip)
        }, QuietErrorHandler)
    }

    override fun onBundle(bundle: Bundle) {

    }

    /**
     * Requests storage permissions, then opens a multi-select album of up to 100 photos in four
     * columns and starts batch mode on them with this record's graphicRecords.
     */
    private fun applyMultiply(recordEntity: TemplateRecord) {
        val disposable = RxPermissions(this)
            .request(*ALBUM_PERMISSION)
            .compose(RxSchedulers.async())
            .subscribe {
                AlbumSupport.with(this)
                        .setImageValue()
                        .setPeekHeight(DimensionUtils.dpToPx(requireContext(), 460f))
                        .setSpanCount(4)
                        .setMaxCount(100)
                        .setSingle(false)
                        .isScanPhoto(false)
                        .isHome(true)
                        .setActivityResultListener(object : OnAlbumResult() {
                            override fun multiResult(paths: List<SelectedItem>) {
                                val start = System.currentTimeMillis()
                                super.multiResult(paths)
                                val imageList = arrayListOf<BatchPhoto>().apply {
                                    // Nothing is launched when the album returns no photos.
                                    if (!paths.isNullOrEmpty()) {
                                        paths.forEach {
                                            // Each photo gets a fresh random id, zeros for two
                                            // numeric fields and the album's ratio.
                                            this.add(BatchPhoto(it.uri!!.toString(), UUID.randomUUID().toString(), 0, 0, it.ratio))
                                        }
                                        Logger.e("Album", "onMultiSelected: the imageList is $this")
                                        val batchModeGraphicRecord =
                                                BatchModeGraphicRecord(UUID.randomUUID().toString(),
                                                        recordEntity.graphicRecords)
                                        Logger.d(
                                            TAG + "_p_time",
                                            "need time : ${System.currentTimeMillis() - start}"
                                        )
                                        // Launching is skipped if the fragment has no context when
                                        // the album returns; batch mode's success or cancel each
                                        // posts an ad event.
                                        this@MyContentFragment.context?.let { ctx ->
                                            this@MyContentFragment.startActivityForResult(
                                                BatchModeListActivity.newIntentWithSource(
                                                    ctx,
                                                    this,
                                                    batchModeGraphicRecord
                                                )
                                                , null
                                            ).subscribeOnSuccessOrCancel(
                                                AdEventOnSuccess,
                                                AdEventOnFailure
                                            )
                                        }
                                    }
                                }


                            }

                        })
                        .hasStorage(true)
                        .startAlbum("")
            }
        disposable.bind(this)
    }

    /**
     * Runs one VIP query at a time by disposing any pending one first. The adapter flag is set
     * before next runs, and set to false before error runs, so both callbacks find it already
     * updated.
     */
    private fun getSubscriptionState(
            next: (VipInfo) -> Unit,
            error: (Throwable) -> Unit
    ) {
        if (vipDisposable != null && !vipDisposable!!.isDisposed) {
            vipDisposable?.dispose()
        }
        vipDisposable = VipBilling.getVipStateOnce()
            .compose(RxSchedulers.async())
            .subscribe({
                creationAdapter.isVipState = it.isVip
                next(it)
            }, {
                creationAdapter.isVipState = false
                error(it)
            })
            .bind(this)
    }

    // shows the subscription hint once the free records are scrolled past
    private val recyclerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // This is the last partly visible position. Example: with 12 records and position 10
            // on screen, 10 > 9 and 12 > 10, so a non-VIP user outside select mode sees the
            // banner.
            val lastCompletelyVisibleItemPosition = creationManager.findLastVisibleItemPosition()
            Logger.d(TAG+"_scroll", "findLastVisibleItemPosition = $lastCompletelyVisibleItemPosition")
            // 最后一条超过这个数据
            if (lastCompletelyVisibleItemPosition > RECORD_DEFAULT_COUNT - 1
                    && !creationAdapter.isVipState && !creationAdapter.isSelect && creationAdapter.data.size > RECORD_DEFAULT_COUNT) {
                binding?.rlVipRemainingLayout?.visibility = View.VISIBLE
                // 如果非vip,打印事件
                if (isShowSub) {
                    Analytics.logEvent("mycontent_subscription_show")
                    Analytics.trackEvent("mycontent_subscription_show")
                    isShowSub = false
                }
            } else {
                binding?.rlVipRemainingLayout?.visibility = View.GONE

            }
        }
    }
}
