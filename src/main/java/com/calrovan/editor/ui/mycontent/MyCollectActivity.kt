/*
 * Shows the user's favorited records in a two-column staggered grid, newest-collected first, and
 * lets each item be deleted, have its favorite flag toggled, or be sent to batch mode through a
 * popup menu. init wires the grid, the multi-select bar and the click handlers, then loads data
 * through setCollectData, which sorts the view model's list and diffs it into favoriteAdapter.
 * Multi-select is flipped by setSelectState, and the bar's close and delete buttons are bound
 * through the SelectCreationsIf object. Repository writes run asynchronously, are passed to
 * LifecycleHelper.disposeWith with this activity, and update the adapter in their callbacks.
 */
package com.calrovan.editor.ui.mycontent

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.androidx.startActivityForResult
import app.androidx.AlbumSupport
import app.androidx.ContextMenuPopup
import app.androidx.SelectedItem as ImageBean
import com.blankj.utilcode.util.LogUtils
import app.androidx.OnAlbumResult
import app.androidx.RecordRepository
import com.tbruyelle.rxpermissions2.RxPermissions
import app.androidx.RxSchedulers as RxTransformer
import app.androidx.TemplateRecord
import app.androidx.LifecycleHelper
import com.gyf.immersionbar.ImmersionBar
import com.calrovan.editor.R
import com.calrovan.editor.base.BaseActivity
import com.calrovan.editor.databinding.ActivityMyCollectBinding
import com.calrovan.editor.detail.EditImageActivity
import com.calrovan.editor.ui.batchmode.BatchModeListActivity
import com.calrovan.editor.ui.batchmode.data.BatchModeGraphicRecord
import com.calrovan.editor.ui.batchmode.data.BatchPhoto
import com.calrovan.editor.ui.subscription.SubscriptionActivity
import java.util.UUID
import app.androidx.DimensionUtils
import com.bumptech.glide.Glide

class MyCollectActivity : BaseActivity<ActivityMyCollectBinding, MyContentViewModel>() {

    companion object {
        /**
         * Intent extra key read in init; a missing extra or a null intent leaves isVip false.
         */
        const val IS_VIP = "isVip"
        const val TAG = "MyCollect"

        fun start(context: Context, isVip: Boolean) {
            val intent = Intent(context, MyCollectActivity::class.java)
            intent.putExtra(IS_VIP, isVip)
            context.startActivity(intent)
        }

        /**
         * Builds the same intent as start but returns it, so the caller decides how to launch it.
         */
        fun createIntent(context: Context, isVip: Boolean): Intent {
            val intent = Intent(context, MyCollectActivity::class.java)
            intent.putExtra(IS_VIP, isVip)
            return intent
        }
    }

    private var isVip = false

    /**
     * Lazy, so the adapter and its Glide request manager are first created when init attaches them
     * to rvCollection.
     */
    private val favoriteAdapter by lazy {
        CreationsAdapter(Glide.with(this), this, true, "favorites").apply {
            setDiffCallback(ContentDiffCallback())
        }
    }

    private val favoriteManager : StaggeredGridLayoutManager by lazy {
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    /**
     * Requested through RxPermissions in applyMultiply before the album is opened.
     */
    private val ALBUM_PERMISSION = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun init(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        isVip = intent?.getBooleanExtra(IS_VIP, false) ?: false
        binding?.ivBack?.setOnClickListener { finishAfterTransition() }

        binding?.rvCollection?.let {
            it.adapter = favoriteAdapter
            // Automatic gap repair is turned off, so the scroll listener below calls
            // invalidateSpanAssignments on every scroll state change to force span positions to be
            // recomputed.
            favoriteManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            it.layoutManager = favoriteManager
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    favoriteManager.invalidateSpanAssignments()
                }
            })
        }


        // Assigned before the click listener below can run, because that listener reaches
        // bindSelect through this field.
        selectCreationsCallback = selectCreationsIf
        binding?.tvFavoriteSelect?.setOnClickListener {
            // setSelectState is a toggle: this first call enters select mode, and both the close
            // and the delete callbacks call it again to leave it.
            setSelectState()
            selectCreationsCallback?.bindSelect({
                setSelectState()
            }, {
                setSelectState()

                // The selection is read as positions and resolved with getItem; each delete is
                // fired without waiting for the others to finish.
                val select = favoriteAdapter.selectItem
                var isDelete = false
                select.forEach {
                    val item = favoriteAdapter.getItem(it)
                    RecordRepository.deleteRecord(item)
                        .compose(RxTransformer.asyncCompletable())
                        .subscribe()
                    isDelete = true
                }
                // An empty selection leaves isDelete false, so no reload happens.
                if (isDelete) {
                    setCollectData()
                }
            })
        }
        initAdapter()
        setCollectData()
    }

    private fun initAdapter() {

        // Only the iv_menu child is handled; the popup shows favorite mode when isCollect is 1.
        favoriteAdapter.setOnItemChildClickListener { _, view, position ->
            val item = favoriteAdapter.getItem(position)
            when (view.id) {
                R.id.iv_menu -> {
                    ContextMenuPopup.ContextMenuPopupBuilder(this)
                        .setFavoriteMode(item.isCollect == 1)
                        .setMenuIds(R.menu.popup_content_favorite_menu)
                        .setAnchor(view, 0, 0, Gravity.CENTER)
                        .setListener {
                            when (it) {
                                R.id.delete -> {
                                    // The record is removed from the repository first; only after
                                    // that completes are matching ids taken out of the adapter.
                                    LifecycleHelper.disposeWith(
                                        RecordRepository.deleteRecord(item)
                                            .compose(RxTransformer.asyncCompletable())
                                            .subscribe {
                                                // iterate over a copy, removing changes the adapter's list
                                                favoriteAdapter.data.toList().forEach { temp ->
                                                    if (item.id == temp.id) {
                                                        favoriteAdapter.remove(temp)
                                                    }
                                                }

                                            }, this)
                                }
                                R.id.add_favorite -> {

                                    // Non-VIP users pass through the subscription screen, and the
                                    // toggle runs only in its success callback.
                                    if (!isVip) {
                                        startActivityForResult(
                                            SubscriptionActivity.createIntent(this, false, false, "收藏")
                                        )
                                            .subscribeOnSuccess {
                                                // collectRecord returns true only when the item has
                                                // just become a favorite, so the dialog appears on
                                                // adding and not on removing.
                                                if (collectRecord(item)) {
                                                    ContentSucDialog().show(
                                                        supportFragmentManager,
                                                        "collect suc"
                                                    )
                                                }
                                            }
                                    } else {
                                        if (collectRecord(item)) {
                                            ContentSucDialog().show(
                                                supportFragmentManager,
                                                "collect suc"
                                            )
                                        }
                                    }
                                }
                                R.id.apply_multiply -> {
                                    applyMultiply(item)
                                }
                            }
                        }
                        .build()
                        .show()

                }
            }
        }

        // In select mode a tap toggles that item's selection; otherwise the editor opens only when
        // isEdit allows it and the id is not null.
        favoriteAdapter.setOnItemClickListener { _, view, position ->
            if (favoriteAdapter.isSelect) {
                favoriteAdapter.clickSelectItem(position)
            } else {
                //点击进编辑
                if (favoriteAdapter.isEdit(position)) {
                    val item = favoriteAdapter.getItem(position)
                    item.id?.let {
                        startActivity(EditImageActivity.newIntent(this, it.toLong()))
                    }
                }
            }
        }
    }

    private fun setCollectData() {
        // Each call adds a new subscription to the view model's observable, and each emission
        // replaces the whole adapter list.
        LifecycleHelper.disposeWith(
            viewModel.collectListObservable
            .compose(RxTransformer.async())
            .map {
                val list = it.toMutableList()
                // Sorted newest first by parseCollectTime, so collect times 100, 300, 200 are
                // shown as 300, 200, 100; one or zero items are left as they are.
                if (list.size > 1) {
                    list.sortByDescending { it.parseCollectTime() }
                }
                list
            }
            .subscribe {
                // A fresh mutable copy is handed to setDiffNewData, which diffs it against the
                // current list with ContentDiffCallback.
                favoriteAdapter.setDiffNewData(it.toMutableList())
            }, this
        )
    }


    private var selectCreationsCallback: SelectCreationsIf? = null

    /**
     * Shows the select bar and binds both buttons; close hides the bar after its callback, delete
     * hides it before.
     */
    private val selectCreationsIf = object : SelectCreationsIf {
        override fun bindSelect(clickClose: () -> Unit, clickDelete: () -> Unit) {
            binding?.clSelectFavorites?.visibility = View.VISIBLE
            binding?.icCloseSelect?.setOnClickListener {
                clickClose.invoke()
                binding?.clSelectFavorites?.visibility = View.GONE
            }
            binding?.icDeleteSelect?.setOnClickListener {
                binding?.clSelectFavorites?.visibility = View.GONE
                clickDelete.invoke()
            }
        }
    }


    //收藏和取消收藏
    private fun collectRecord(item: TemplateRecord) : Boolean {
        // Toggles the flag: 0 becomes 1, and any other value, for example 1, becomes 0.
        item.isCollect = if (item.isCollect == 0) 1 else 0
        if (item.isCollect == 1) {
            // Stored as a millisecond string only when adding; setCollectData sorts on it through
            // parseCollectTime.
            item.collectTime = System.currentTimeMillis().toString()
        }
        LifecycleHelper.disposeWith(RecordRepository.saveRecord(item)
            .compose(RxTransformer.asyncCompletable())
            .subscribe {
                if (item.isCollect == 1) {
                    // Inserted at position 0 to match the newest-first order of the list.
                    favoriteAdapter.addData(0, item)
                } else {
                    // walk backwards so removals do not disturb the remaining indices
                    for (index in favoriteAdapter.data.indices.reversed()) {
                        if (item.id == favoriteAdapter.data[index].id) {
                            favoriteAdapter.removeAt(index)
                        }
                    }
                }
            }, this)
        // Computed from the flag toggled above, so it is returned before the save has finished.
        return item.isCollect == 1
    }


    /**
     * Reads the current mode and switches to the other: leaving select mode shows the select
     * button again, entering it makes the button invisible but keeps its space.
     */
    private fun setSelectState() {
        val isSelect = favoriteAdapter.isSelect
        if (isSelect) {
            binding?.tvFavoriteSelect?.visibility = View.VISIBLE
            favoriteAdapter.setCloseSelect()
        } else {
            binding?.tvFavoriteSelect?.visibility = View.INVISIBLE
            favoriteAdapter.setOpenSelect()
        }

    }


    /**
     * Lets the user pick album photos and opens batch mode with this record's layers.
     */
    private fun applyMultiply(item: TemplateRecord) {
        // The album is opened from the emission of the permission request; the emitted value is
        // not read.
        LifecycleHelper.disposeWith(RxPermissions(this)
            .request(*ALBUM_PERMISSION)
            .compose(RxTransformer.async())
            .subscribe {
                AlbumSupport
                    .with(this)
                    .setImageValue()
                    .setPeekHeight(DimensionUtils.dpToPx(this, 460f))
                    .setSpanCount(4)
                    .setMaxCount(150)
                    .setSingle(false)
                    .isScanPhoto(false)
                    .isHome(true)
                    .setActivityResultListener(object : OnAlbumResult() {
                        override fun multiResult(paths: List<ImageBean>) {
                            super.multiResult(paths)
                            val imageList: MutableList<BatchPhoto> = mutableListOf()
                            if (paths.isNotEmpty()) {
                                paths.forEach {
                                    // Each picked photo gets a new UUID, zero for both integer
                                    // fields and the picker's ratio; a null uri throws here.
                                    val batchPhoto = BatchPhoto(
                                        it.uri!!.toString(),
                                        UUID.randomUUID().toString(),
                                        0,
                                        0,
                                        it.ratio
                                    )
                                    imageList.add(batchPhoto)
                                }
                                LogUtils.e("Album", "onMultiSelected: the imageList is $imageList")

                                // The batch record gets its own new UUID and carries the favorited
                                // item's graphicRecords.
                                val batchModeGraphicRecord = BatchModeGraphicRecord(
                                    UUID.randomUUID().toString(),
                                    item.graphicRecords
                                )

                                // Reached only when at least one photo was picked; an empty result
                                // opens nothing.
                                BatchModeListActivity.startWithSource(
                                    this@MyCollectActivity,
                                    imageList,
                                    batchModeGraphicRecord
                                )
                            }
                        }
                    })
                    .hasStorage(true)
                    .startAlbum("")
            }, this
        )
    }

    /**
     * Nothing is read from the bundle; the VIP flag comes from the intent in init.
     */
    override fun onBundle(bundle: Bundle) {
    }
}
