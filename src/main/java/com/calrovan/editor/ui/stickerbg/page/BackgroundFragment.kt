/*
 * Shows a background picker that first lists categories in a two-column grid loaded from the view
 * model. Tapping a category or running a keyword search switches to a four-column grid of
 * background images. Tapping an image records it as selected. Free images are downloaded through
 * the view model right away, and so are pro images when a one-shot VIP query reports a subscriber;
 * the result goes to the host as a ScanResult sized to the image. Otherwise the subscription
 * screen opens and the path is stored in SPUtils, to be downloaded when that screen returns
 * RESULT_OK. The loading overlay, retry panel and both grids share visibility state, and each load
 * path sets all of it again.
 */
package com.calrovan.editor.ui.stickerbg.page

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.androidx.Analytics
import app.androidx.CategoryDiffCallback
import app.androidx.DimensionUtils
import app.androidx.LifecycleEvent
import app.androidx.ImageDiffCallback
import app.androidx.RxLifecycleCompact
import app.androidx.LifecycleHelper
import app.androidx.RxSchedulers
import app.androidx.VipBilling
import com.blankj.utilcode.util.SPUtils
import com.calrovan.editor.R
import com.calrovan.editor.base.BaseFragment
import app.androidx.VipState
import com.calrovan.editor.databinding.FragmentStoreBinding
import com.calrovan.editor.ui.scan.data.ScanResult
import com.calrovan.editor.ui.scan.data.TransparentResult
import app.androidx.BackgroundCategoryData
import app.androidx.BackgroundData
import com.calrovan.editor.ui.stickerbg.model.BackgroundViewModel
import com.calrovan.editor.ui.subscription.SubscriptionActivity
import com.calrovan.editor.util.GridSpacingItemDecoration
import com.calrovan.editor.widget.ClearEditText
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.LinkedList
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide

class BackgroundFragment : BaseFragment<FragmentStoreBinding, BackgroundViewModel>() {
    /**
     * Filled by each successful category load and cleared first, so after a retry or a clear it
     * holds only the latest categories.
     */
    private var backgroundCategoryList = LinkedList<BackgroundCategoryData>()

    /**
     * 滚动事件的回调的代理
     */
    var callBackScrollChild: CallBackScrollChild? = null
    /**
     * Created on first access from initViewData, while the fragment is attached, so requireContext
     * does not throw; the adapter gets the same view model this fragment uses.
     */
    private val backgroundCategoryAdapter: BackgroundCategoryAdapter by lazy {
        val instance = BackgroundCategoryAdapter(
            Glide.with(
                this@BackgroundFragment.requireContext()
            ),
            viewModel
        )
        // The diff callback is what setDiffNewData in initBackground uses to update only the
        // changed category cells.
        instance.setDiffCallback(CategoryDiffCallback())
        instance
    }

    /**
     * 背景图的回调的代理
     */
    var mBackgroundImageCallBack: BackgroundImageCallBack? = null
    /**
     * Created lazily on first access, like the category adapter; it is given no view model, and
     * its VIP state and selected item are pushed in from this fragment.
     */
    private val backgroundAdapter: BackgroundImageAdapter by lazy {
        val instance = BackgroundImageAdapter(
            Glide.with(
                this@BackgroundFragment.requireContext()
            )
        )
        instance.setDiffCallback(ImageDiffCallback())
        instance
    }
    /**
     * Receives the subscription screen's result; it is assigned in init before any image click can
     * launch that screen.
     */
    private lateinit var startActivityLaunch: ActivityResultLauncher<Intent>
    /**
     * Holds the current one-shot VIP query; getSubscriptionState disposes it before starting
     * another, so only the latest query's lambdas run.
     */
    private var vipDisposable: Disposable? = null
    /**
     * Holds the subscription that highlights the selected image; it is replaced on every
     * image-list load so subscriptions do not pile up.
     */
    private var selectDisposable: Disposable? = null

    override fun init(savedInstanceState: Bundle?) {
        // On RESULT_OK the host is told the user is now VIP, and the path saved under
        // LAST_CLICK_DATA before the screen opened is downloaded as if it had just been tapped.
        startActivityLaunch =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    if (mBackgroundImageCallBack != null) {
                        mBackgroundImageCallBack!!.vipStateChange(true)
                    }
                    val data = SPUtils.getInstance().getString(LAST_CLICK_DATA)
                    getBackGroundResult(data)
                }
            }
        // 点击重试
        binding?.tvRetry?.setOnClickListener {
            // Retry reloads the categories, which also clears the search box; the keyboard is
            // opened 250 ms later on lifecycleScope, so that step is dropped if the lifecycle ends
            // first.
            initBackground()
            lifecycleScope.launch {
                delay(250)
                showKeyBoard()
            }
        }
        // Grids and listeners are set up before searchBackground, so the clear listener installed
        // there replaces the one set in initViewData.
        initViewData()
        searchBackground()
        // Initial VIP state for the image adapter's pro items; a failed query is treated as
        // non-VIP.
        getSubscriptionState({ vip ->
            backgroundAdapter.setVipState(vip.isVip)
        }, {
            backgroundAdapter.setVipState(false)
        })
    }

    private fun getSubscriptionState(
        next: (vipState: VipState) -> Unit,
        error: (error: Throwable) -> Unit
    ) {
        // A still-running earlier query is disposed so its next or error lambda cannot fire after
        // the new one.
        if (vipDisposable != null && !vipDisposable!!.isDisposed) {
            vipDisposable!!.dispose()
        }
        // Errors reach the caller's error lambda instead of the stream; the subscription also ends
        // when the view is destroyed.
        vipDisposable = VipBilling.getVipStateOnce()
            .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
            .compose(RxSchedulers.async())
            .subscribe({ next(it) }, { error(it) })
    }

    private fun initViewData() {
        // Both grids get 4 dp side padding plus an 8 dp spacing decoration sized to their own span
        // count (2 for categories, 4 for images).
        val margin = DimensionUtils.dpToPx(this.requireContext(), 4f)
        val categoryLayoutManager = GridLayoutManager(this.requireContext(), 2)
        val backgroundLayoutManager = GridLayoutManager(this.requireContext(), 4)
        // 背景分类
        binding?.let {
            it.recyclerStore?.let { recycler: RecyclerView ->
                recycler.setPadding(margin, 0, margin, 0)
                recycler.adapter = backgroundCategoryAdapter
                recycler.layoutManager = categoryLayoutManager
                recycler.addItemDecoration(
                    GridSpacingItemDecoration(
                        categoryLayoutManager.spanCount,
                        DimensionUtils.dpToPx(this.requireContext(), 8F), true
                    )
                )
            }
        }
        // 背景图片
        binding?.let {
            it.recyclerStoreImage?.let { recycler: RecyclerView ->
                recycler.setPadding(margin, 0, margin, 0)
                recycler.layoutManager = backgroundLayoutManager
                recycler.adapter = backgroundAdapter
                recycler.addItemDecoration(
                    GridSpacingItemDecoration(
                        backgroundLayoutManager.spanCount,
                        DimensionUtils.dpToPx(this.requireContext(), 8F), true
                    )
                )
            }
        }
        // Loading starts before the click listeners are attached; results arrive asynchronously,
        // so no tap can be missed.
        initBackground()
        // 分类矩阵点击
        backgroundCategoryAdapter.setOnItemClickListener { _, _, position ->
            val data = backgroundCategoryAdapter.getItem(position)
            Analytics.logEvent("editpage_selectBackground_type_click", data.type())
            Analytics.logEventWithParams(
                "bg_edit_selectBackground_type_click",
                mapOf("background_type" to data.type())
            )
            // A category tap puts its name in the search box with the caret at the end, then shows
            // its images; if backgrounds() is null, the category grid stays on screen.
            binding?.searchClearText?.setText(data.name())
            binding?.searchClearText?.setSelection(data.name().length)
            binding?.searchClearText?.requestFocus()
            data.backgrounds()?.let {
                loadBackgroundImageList(it)
            }
        }
        // 搜索框回调
        binding?.searchClearText?.setMEditListener(object : ClearEditText.EditListener {
            override fun onClear() = initBackground()
        })
    }

    @SuppressLint("CheckResult")
    private fun initBackground() {
        // Resets to category mode: overlay shown, retry hidden, category grid visible, image grid
        // gone, search text cleared.
        binding?.flStickerLoading?.visibility = View.VISIBLE
        binding?.llStickerRetry?.visibility = View.GONE
        binding?.recyclerStore?.visibility = View.VISIBLE
        binding?.recyclerStoreImage?.visibility = View.GONE
        binding?.searchClearText?.setText("")
        // 初始化加载数据
        viewModel.backgroundData
            .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
            .compose(RxSchedulers.async())
            .subscribe({ stickerData ->
                binding?.flStickerLoading?.visibility = View.GONE
                // The adapter gets its own mutable copy of the list, separate from
                // backgroundCategoryList.
                backgroundCategoryList.clear()
                backgroundCategoryList.addAll(stickerData.data)
                backgroundCategoryAdapter.setDiffNewData(stickerData.data.toMutableList())
            }, {
                // On failure the retry panel shows the error text, while the category grid stays
                // visible with whatever it last held.
                binding?.flStickerLoading?.visibility = View.GONE
                binding?.llStickerRetry?.visibility = View.VISIBLE
                binding?.tvStoreRetry?.text =
                    getString(R.string.sticker_background_retry_error)
            })
    }

    /**
     * Switches to image mode for a category's images or a search result.
     */
    private fun loadBackgroundImageList(backgroundList: List<BackgroundData>) {
        binding?.flStickerLoading?.visibility = View.VISIBLE
        lifecycleScope.launch {
            // The overlay is hidden after a fixed 1500 ms, whether or not the images have finished
            // loading.
            delay(1500)
            binding?.flStickerLoading?.visibility = View.GONE
        }
        // The category grid is made INVISIBLE here but GONE never, unlike the image grid in
        // category mode, so it keeps its layout space.
        binding?.recyclerStore?.visibility = View.INVISIBLE
        binding?.recyclerStoreImage?.visibility = View.VISIBLE
        backgroundAdapter.setDiffNewData(backgroundList.toMutableList())
        // 背景图片点击
        backgroundAdapter.setOnItemClickListener { _, _, position: Int ->
            val data = backgroundAdapter.getItem(position)
            // The selection is recorded before any VIP check or download, so the highlight moves
            // even when the subscription screen opens instead.
            viewModel.selectBackground(data.id)
            Analytics.logSelectionEvent(
                "editpage_selectBackground_photo_click",
                null,
                null,
                data.proType(),
                data.id,
                null
            )
            // A null proType is logged as "0".
            Analytics.logEventWithParams(
                "bg_edit_selectBackground_photo_click",
                mapOf(
                    "background_id" to data.id,
                    "is_pro" to (data.proType() ?: "0")
                )
            )
            // Example: a pro image tapped by a non-VIP user opens the subscription screen and
            // saves data.path(); a later RESULT_OK downloads that saved path through the launcher
            // callback.
            if (data.isPro()) {
                getSubscriptionState({ vip ->
                    if (vip.isVip) {
                        getBackGroundResult(data.path())
                    } else {
                        SubscriptionActivity.launch(requireContext(),
                            true, false, "", startActivityLaunch
                        )
                        // The path is saved right after launching; the result callback runs later,
                        // when the subscription screen finishes.
                        SPUtils.getInstance().put(LAST_CLICK_DATA, data.path())
                    }
                }, {
                    // If the VIP query fails, the subscription screen is still opened, and the path
                    // is saved as above.
                    SubscriptionActivity.launch(requireContext(),
                        true, false, "", startActivityLaunch
                    )
                    SPUtils.getInstance().put(LAST_CLICK_DATA, data.path())
                    it.printStackTrace()
                })
            } else {
                getBackGroundResult(data.path())
            }
        }
        // The previous highlight subscription is disposed first; distinctUntilChanged skips
        // repeated ids, and disposeWith ties the new one to this fragment's lifecycle.
        selectDisposable?.dispose()
        val disposable = viewModel.selectedBackground
            .distinctUntilChanged()
            .subscribe {
                backgroundAdapter.setSelectBackground(it)
            }
        selectDisposable = disposable
        LifecycleHelper.disposeWith(
            disposable,
            this,
        )
    }

    private fun searchBackground() {
        // 搜索
        binding?.searchClearText?.setMEditListener(object : ClearEditText.EditListener {
            // Clearing the box returns to the category grid and hides the keyboard.
            override fun onClear() {
                initBackground()
                closeKeyBoard()
            }
        })
        binding?.searchClearText?.setOnClickListener {
            Analytics.logEvent("editpage_selectBackground_search_click")
            Analytics.logEventWithParams("bg_edit_selectBackground_search_click")
        }
        binding?.searchClearText?.setOnEditorActionListener(TextView.OnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Blank or whitespace-only input is consumed by returning true, with no search.
                val keyWords = binding?.searchClearText?.text.toString().trim()
                if (TextUtils.isEmpty(keyWords)) {
                    return@OnEditorActionListener true
                }
                startSearch(keyWords)
                closeKeyBoard()
            }
            // After a search, and for every other action, false is returned, so the editor keeps
            // its default handling.
            false
        })
    }

    @SuppressLint("CheckResult")
    private fun startSearch(keyWords: String) {
        // Only observeOn is applied, so which thread the search runs on is left to the view model.
        binding?.llStickerRetry?.visibility = View.GONE
        binding?.flStickerLoading?.visibility = View.VISIBLE
        viewModel.searchResult(keyWords)
            .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ backgroundData: List<BackgroundData> ->
                Analytics.logSelectionEvent(
                    "editpage_selectBackground_search_result",
                    null,
                    null,
                    if (backgroundData.isNotEmpty()) "1" else "0",
                    keyWords,
                    null
                )
                // The search_result values are Chinese labels for "no result" and "has result"; a
                // failed request logs the label for "request failed".
                Analytics.logEventWithParams(
                    "bg_edit_selectBackground_search_result",
                    mapOf(
                        "keyword" to keyWords,
                        "search_result" to if (backgroundData.isEmpty()) "无结果" else "有结果"
                    )
                )
                binding?.flStickerLoading?.visibility = View.GONE
                // An empty result shows the retry panel without changing its text, and hides both
                // grids.
                if (backgroundData.isEmpty()) {
                    binding?.llStickerRetry?.visibility = View.VISIBLE
                    binding?.recyclerStore?.visibility = View.INVISIBLE
                    binding?.recyclerStoreImage?.visibility = View.GONE
                } else {
                    loadBackgroundImageList(backgroundData)
                }
            }, {
                // On error, overlay and grids are hidden and the retry panel shows the error text;
                // the failure is logged under the same event name as results.
                binding?.flStickerLoading?.visibility = View.GONE
                binding?.recyclerStore?.visibility = View.INVISIBLE
                binding?.recyclerStoreImage?.visibility = View.GONE
                binding?.llStickerRetry?.visibility = View.VISIBLE
                binding?.tvStoreRetry?.text =
                    getString(R.string.sticker_background_retry_error)

                // 搜索结果
                it.printStackTrace()
                Analytics.logEventWithParams(
                    "bg_edit_selectBackground_search_result",
                    mapOf(
                        "keyword" to keyWords,
                        "search_result" to "请求失败"
                    )
                )
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onBundle(bundle: Bundle) {}

    /**
     * 关闭键盘
     */
    private fun closeKeyBoard() {
        // Hides the keyboard using the search box's window token.
        val inputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding?.searchClearText?.windowToken, 0)
    }

    /**
     * 显示键盘
     */
    private fun showKeyBoard() {
        // Makes the box focusable and moves the caret to the end (0 when text is null) before
        // asking the input method to show.
        binding?.searchClearText?.isFocusable = true
        binding?.searchClearText?.isFocusableInTouchMode = true
        binding?.searchClearText?.run {
            setSelection(text?.length ?: 0)
        }
        binding?.searchClearText?.requestFocus()
        val inputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(binding?.searchClearText, 0)
    }

    @SuppressLint("CheckResult")
    private fun getBackGroundResult(stickerRes: String) {
        // downloadStore gives back a local path; a blank path ends here with no selectDone and no
        // callback.
        viewModel.downloadStore(
            requireContext(),
            stickerRes
        )
            .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
            .compose(RxSchedulers.async())
            .subscribe({ path ->
                if (!path.isBlank()) {
                    // getSize gives width then height, so a 1080x1920 image gets Rect(0, 0, 1080,
                    // 1920); the same path fills all three path fields.
                    val size = ImageUtils.getSize(path)
                    val scanResult =
                        ScanResult(path, path, TransparentResult(path, Rect(0, 0, size[0], size[1])))
                    // selectDone runs before the host callback on success, and also on failure, so
                    // the view model's selection step ends either way.
                    viewModel.selectDone()
                    if (mBackgroundImageCallBack != null) {
                        mBackgroundImageCallBack!!.onBackgroundResult(scanResult)
                    }
                }
            }, {
                // On failure a toast shows, then the whole image list is redrawn with
                // notifyDataSetChanged.
                Toast.makeText(requireContext(), R.string.font_download_error, Toast.LENGTH_SHORT)
                    .show()
                viewModel.selectDone()
                backgroundAdapter.notifyDataSetChanged()
                it.printStackTrace()
            })
    }

    override fun onVisible() {
        super.onVisible()
        // Each time the page becomes visible, its scroll view is handed to the host so the host
        // can coordinate nested scrolling.
        binding?.scrollView?.let { callBackScrollChild?.backScrollChild(it) }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            // The keyboard is closed before super handles the hide.
            closeKeyBoard()
        }
        super.onHiddenChanged(hidden)
    }

    /**
     * 背景图的回调的代理
     */
    interface BackgroundImageCallBack {
        fun onBackgroundCleared()

        /**
         * 背景图片下载完成回调
         */
        fun onBackgroundResult(scanResult: ScanResult?)

        /**
         * 会员状态改变回调
         */
        fun vipStateChange(isVip: Boolean)
    }

    companion object {
        const val TAG = "BackgroundFragment"
        /**
         * SPUtils key for the pro image path waiting on the subscription result.
         */
        const val LAST_CLICK_DATA = "last_background_click_data"
    }
}
