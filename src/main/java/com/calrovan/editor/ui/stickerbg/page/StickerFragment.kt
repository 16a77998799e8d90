/*
 * Runs a sticker picker with two grids, sticker download and a VIP check. A two-column grid shows
 * categories from the view model, and a four-column grid shows the stickers of a tapped category
 * or the results of a keyword search. The chosen sticker is downloaded, wrapped in a ScanResult
 * and passed to mStickerCallBack. VIP state is fetched once in init to mark locked items, then
 * fetched again whenever a pro sticker is tapped. If the user is not VIP, the subscription screen
 * opens and the sticker path and shape flag are saved in SPUtils, so the activity-result callback
 * can resume the download.
 */
package com.calrovan.editor.ui.stickerbg.page

import android.annotation.SuppressLint
import android.app.Activity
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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.androidx.Analytics
import app.androidx.DimensionUtils
import app.androidx.LifecycleEvent
import app.androidx.RxLifecycleCompact
import app.androidx.RxSchedulers
import com.blankj.utilcode.util.SPUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import app.androidx.StickerCategoryDiffCallback
import app.androidx.StickerImageDiffCallback
import app.androidx.VipBilling
import app.androidx.addTo
import com.calrovan.editor.R
import com.calrovan.editor.base.BaseFragment
import app.androidx.VipState
import com.calrovan.editor.databinding.FragmentStoreBinding
import com.calrovan.editor.ui.scan.data.ScanResult
import com.calrovan.editor.ui.scan.data.TransparentResult
import app.androidx.StickerData
import com.calrovan.editor.ui.stickerbg.model.StickerViewModel
import com.calrovan.editor.ui.subscription.SubscriptionActivity
import com.calrovan.editor.util.GridSpacingItemDecoration
import com.calrovan.editor.widget.ClearEditText
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide

/**
 * Both callbacks are nullable and only ever invoked with safe calls, so if the host leaves them
 * unset, selections and scroll hand-offs are dropped.
 */
class StickerFragment() : BaseFragment<FragmentStoreBinding, StickerViewModel>() {

  /**
   * Both adapters use requireContext, so their first access must happen while the fragment is
   * attached; initViewData is where that first access happens.
   */
  private val mStickerCategoryAdapter: StickerCategoryAdapter by lazy {
    StickerCategoryAdapter(Glide.with(this.requireContext())).apply {
      setDiffCallback(StickerCategoryDiffCallback())
    }
  }
  private val mStickerAdapter: StickerImageAdapter by lazy {
    StickerImageAdapter(Glide.with(this.requireContext())).apply {
      setDiffCallback(StickerImageDiffCallback())
    }
  }

  var mStickerCallBack: StickerImageCallBack? = null

  /**
   * vipStateChange is only called here with true, after the subscription screen returns RESULT_OK;
   * onDismiss is not called from this class.
   */
  interface StickerImageCallBack {
    fun onStickerSelected(result: ScanResult?, shape: Boolean)
    fun onDismiss()
    fun vipStateChange(vip: Boolean)

  }

  var callBackScrollChild: CallBackScrollChild? = null

  override fun onBundle(bundle: Bundle) {

  }

  @SuppressLint("CheckResult")
  private fun getStickerResult(filePath: String, isShape: Boolean) {
    viewModel.downloadStore(
      requireContext(), filePath

    ).compose(
      RxLifecycleCompact.bind(this).disposeObservableWhen(
        LifecycleEvent.DESTROY_VIEW
      )
    )
      .compose(RxSchedulers.async())
      .subscribe({
        val size: IntArray = ImageUtils.getSize(it)
        val width = size[0]
        val height = size[1]

        val targetRect = Rect(0, 0, width, height)
        val result = TransparentResult(
          it,
          targetRect
        )

        // The same downloaded path is passed as both image arguments.
        val scanResult = ScanResult(it, it, result)
        viewModel.selectDone()
        mStickerCallBack?.onStickerSelected(
          scanResult, isShape
        )
      }, {
        viewModel.selectDone()
        Toast.makeText(requireContext(), R.string.font_download_error, Toast.LENGTH_SHORT).show()
        mStickerAdapter.notifyDataSetChanged()
        it.printStackTrace()
      })
  }


  private var vipDisposable: Disposable? = null
  /**
   * Any lookup still running is disposed first, so only the newest next/error pair can fire. This
   * stream is bound to DESTROY rather than DESTROY_VIEW.
   */
  private fun getSubscriptionState(
    next: (vipState: VipState) -> Unit,
    error: (error: Throwable) -> Unit
  ) {
    if (vipDisposable != null && !vipDisposable!!.isDisposed()) {
      vipDisposable?.dispose()
    }
    vipDisposable = VipBilling.getVipStateOnce()
      .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
      .compose(RxSchedulers.async())
      .subscribe({ next(it) }, { error(it) })
  }

  companion object {
    const val TAG = "StickerFragment"
    /**
     * These keys in the default SPUtils store hold the last locked sticker tapped, read back when
     * the subscription screen returns.
     */
    const val LAST_CLICK_DATA = "last_shape_click_data"
    const val IS_SHAPE = "is_shape"
  }

  private lateinit var startActivityLaunch: ActivityResultLauncher<Intent>
  /**
   * registerForActivityResult has to be called before the fragment is started, which is why the
   * launcher is created here before anything else.
   */
  override fun init(bundle: Bundle?) {
    startActivityLaunch =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
          mStickerCallBack?.vipStateChange(true)
          val result = SPUtils.getInstance().getString(LAST_CLICK_DATA)
          val isShape = SPUtils.getInstance().getBoolean(IS_SHAPE)
          getStickerResult(result, isShape)
        }
      }

    // Retry returns to the category view. The 250 ms wait runs in lifecycleScope, so it is
    // cancelled if the lifecycle ends first.
    binding?.tvRetry?.setOnClickListener {
      initSticker()
      lifecycleScope.launch {
        delay(250)
        showKeyBoard()
      }
    }
    initViewData()
    searchSticker()
    // A failed lookup is treated the same as not VIP for display purposes.
    getSubscriptionState(
      {
        mStickerAdapter.setVipState(it.isVip)
      },
      {
        mStickerAdapter.setVipState(false)
      })
  }

  @SuppressLint("CheckResult")
  private fun initSticker() {
    binding?.flStickerLoading?.visibility = View.VISIBLE
    binding?.llStickerRetry?.visibility = View.GONE



    binding?.recyclerStore?.visibility = View.VISIBLE
    binding?.recyclerStoreImage?.visibility = View.GONE

    binding?.searchClearText?.hint = requireContext().getString(R.string.sticker_search)
    binding?.searchClearText?.setText("")
    viewModel.getStickerData()
      .compose(
        RxLifecycleCompact.bind(this)
          .disposeObservableWhen(LifecycleEvent.DESTROY_VIEW)
      )
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        binding?.flStickerLoading?.visibility = View.GONE
        mStickerCategoryAdapter.setDiffNewData(
          it.data.toMutableList()
        )
      }, {
        binding?.flStickerLoading?.visibility = View.GONE
        binding?.llStickerRetry?.visibility = View.VISIBLE
        binding?.tvStoreRetry?.text =
          getString(R.string.sticker_background_retry_error)
      })
  }

  /**
   * Each grid gets 4 dp side padding plus 8 dp spacing from the decoration. A change duration of 0
   * makes change animations finish at once.
   */
  private fun initViewData() {
    val space = DimensionUtils.dpToPx(this.requireContext(), 4F)
    val gridLayoutManager = GridLayoutManager(this.requireContext(), 2)
    val gridLayoutManager1 = GridLayoutManager(this.requireContext(), 4)

    binding?.recyclerStore?.apply {
      setPadding(space, 0, space, 0)
      adapter = mStickerCategoryAdapter
      layoutManager = gridLayoutManager
      addItemDecoration(
        GridSpacingItemDecoration(
          gridLayoutManager.spanCount, DimensionUtils.dpToPx(requireContext(), 8f), true
        )
      )
      itemAnimator?.run {
        changeDuration = 0
      }
    }

    binding?.recyclerStoreImage?.apply {
      setPadding(space, 0, space, 0)
      layoutManager = gridLayoutManager1
      adapter = mStickerAdapter
      addItemDecoration(
        GridSpacingItemDecoration(
          gridLayoutManager1.spanCount, DimensionUtils.dpToPx(requireContext(), 8f), true
        )
      )
      itemAnimator?.run {
        changeDuration = 0
      }
    }

    // A category tap puts its name in the search box with the cursor at the end. A null
    // stickerList leaves the category grid on screen.
    mStickerCategoryAdapter.setOnItemClickListener { _, _, position ->
      val stickerCategoryData = mStickerCategoryAdapter.getItem(position)

      Analytics.logEvent(
        "editpage_selectsticker_type_click", stickerCategoryData.categoryId
      )

      Analytics.logEventWithParams(
        "image_edit_selectsticker_type_click",
        mapOf(
          "sticker_type" to stickerCategoryData.categoryId
        )
      )
      binding?.searchClearText?.setText(stickerCategoryData.categoryName)
      binding?.searchClearText?.setSelection(stickerCategoryData.categoryName.length)
      binding?.searchClearText?.requestFocus()
      stickerCategoryData.stickerList?.let {
        loadStickerImageList(it)
      }
    }

    // Called last, so both adapters are already attached when category data arrives.
    initSticker()
  }

  /**
   * The loading overlay is hidden after a fixed 1500 ms, whatever the image loading does. The
   * category grid is made INVISIBLE, so it keeps its layout space. The click listener is replaced
   * and the selection subscription rebuilt on every call.
   */
  private fun loadStickerImageList(list: List<StickerData>) {

    binding?.flStickerLoading?.visibility = View.VISIBLE
    lifecycleScope.launch {
      delay(1500L)
      binding?.flStickerLoading?.visibility = View.GONE
    }
    binding?.recyclerStore?.visibility = View.INVISIBLE
    binding?.recyclerStoreImage?.visibility = View.VISIBLE
    list.let {
      mStickerAdapter.setDiffNewData(
        it.toMutableList()
      )
    }

    mStickerAdapter.setOnItemClickListener { _, _, position ->
      val data = mStickerAdapter.getItem(position)

      // Marks the selection before the download; getStickerResult clears it through selectDone.
      viewModel.selectSticker(data.stickerId)

      Analytics.logEventFull(
        "editpage_selectsticker_photo_click", additionId = data.stickerId,
        additionParam1 = data.stickerPro
      )
      // A null stickerPro is logged as "0".
      Analytics.logEventWithParams(
        "image_edit_selectsticker_photo_click",
        mapOf(
          "sticker_id" to data.stickerId, "is_pro" to (data.stickerPro ?: "0")
        )
      )


      // Pro stickers check VIP state again on each tap. If the lookup fails, the subscription
      // screen opens and the tapped sticker is stored for the result callback.
      if (data.isVipPro()) {
        getSubscriptionState({
          if (it.isVip) {
            getStickerResult(data.stickerImage, data.shape)
          } else {
            SubscriptionActivity.launch(requireContext(), true, false, "", startActivityLaunch)
            SPUtils.getInstance().put(LAST_CLICK_DATA, data.stickerImage)
            SPUtils.getInstance().put(IS_SHAPE, data.shape)
          }
        }, {
          SubscriptionActivity.launch(requireContext(), true, false, "", startActivityLaunch)
          SPUtils.getInstance().put(LAST_CLICK_DATA, data.stickerImage)
          SPUtils.getInstance().put(IS_SHAPE, data.shape)
          it.printStackTrace()
        })
      } else {
        // Free stickers skip the VIP lookup and download straight away.
        getStickerResult(data.stickerImage, data.shape)
      }
    }
    // The previous subscription is disposed, so repeated list loads leave one selection observer.
    // distinctUntilChanged skips repeats of the same id.
    selectDisposable?.dispose()
    selectDisposable = viewModel.getSelectedSticker().distinctUntilChanged().subscribe {
      mStickerAdapter.setSelectSticker(it)
    }
    selectDisposable?.addTo(this)
  }

  private var selectDisposable: Disposable? = null

  /**
   * Clearing the box returns to the category grid and hides the keyboard.
   */
  private fun searchSticker() {
    binding?.searchClearText?.setMEditListener(object : ClearEditText.EditListener {
      override fun onClear() {
        initSticker()
        closeKeyBoard()
      }
    })
    binding?.searchClearText?.setOnClickListener {
      Analytics.logEventSimple("editpage_selectsticker_search_click")
      Analytics.logEventDefault("image_edit_selectsticker_search_click")
    }
    binding?.searchClearText?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
      override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Blank text is consumed by returning true and starts no search. A real search returns
        // false, so the default IME handling still runs afterwards.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          val text = binding?.searchClearText?.text.toString().trim()
          if (TextUtils.isEmpty(text)) {
            return true
          }
          startSearch(text)
          closeKeyBoard()
        }
        return false
      }
    })
  }

  private fun showKeyBoard() {
    binding?.searchClearText?.setFocusable(true)
    binding?.searchClearText?.setFocusableInTouchMode(true)
    // Puts the cursor after the existing text, or at 0 when there is none.
    binding?.searchClearText?.let { it.setSelection(it.text?.length ?: 0) }
    binding?.searchClearText?.requestFocus()
    val inputManager =
      context?.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.showSoftInput(binding?.searchClearText, 0)
  }

  @SuppressLint("CheckResult")
  private fun startSearch(keyWords: String) {
    binding?.llStickerRetry?.visibility = View.GONE
    binding?.flStickerLoading?.visibility = View.VISIBLE
    viewModel.searchResult(keyWords)
      .compose(
        RxLifecycleCompact.bind(this)
          .disposeObservableWhen(LifecycleEvent.DESTROY_VIEW)
      )
      .compose(RxSchedulers.async())
      .subscribe({
        Analytics.logEventFull(
          eventName = "editpage_selectsticker_search_result",
          additionParam1 = if (it.isNotEmpty()) "1" else "0",
          additionParam2 = keyWords
        )

        Analytics.logEventWithParams(
          eventName = "image_edit_selectsticker_search_result",
          mapOf(
            "keyword" to keyWords, "search_result" to if (it.isNotEmpty()) {
              "有结果"
            } else {
              "无结果"
            }
          )

        )
        binding?.flStickerLoading?.visibility = View.GONE
        if (it.isEmpty()) {
          binding?.llStickerRetry?.visibility = View.VISIBLE
          binding?.recyclerStore?.visibility = View.INVISIBLE
          binding?.recyclerStoreImage?.visibility = View.GONE
        } else {
          loadStickerImageList(it)
        }
      }, {
        binding?.flStickerLoading?.visibility = View.GONE
        binding?.recyclerStoreImage?.visibility = View.GONE
        binding?.llStickerRetry?.visibility = View.VISIBLE
        binding?.tvStoreRetry?.text =
          getString(R.string.sticker_background_retry_error)
        //结果搜索失败
        Analytics.logEventWithParams(
          eventName = "image_edit_selectsticker_search_result",
          mapOf(
            "keyword" to
            keyWords,
            "search_result" to
            "请求失败"
          )

        )
      })
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Hands the scroll view to the host each time the fragment becomes visible.
   */
  override fun onVisible() {
    super.onVisible()
    binding?.scrollView?.let {
      callBackScrollChild?.backScrollChild(it)
    }
  }

  override fun onHiddenChanged(hidden: Boolean) {
    // The keyboard is closed before the hidden state is passed to super.
    if (hidden) {
      closeKeyBoard()
    }
    super.onHiddenChanged(hidden)
  }

  private fun closeKeyBoard() {
    val inputManager =
      context?.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
    // The search field's window token tells the input manager which window's keyboard to hide.
    inputManager.hideSoftInputFromWindow(binding?.searchClearText?.getWindowToken(), 0)
  }

}
