/*
 * Shows the home list of template categories and opens EditImageActivity for a tapped template,
 * with or without a chosen subject photo. init sets up the RecyclerView, the scroll and touch
 * listeners, the buttons and the subscription icon, then calls refreshTheme. refreshTheme combines
 * the view model's template page and subject file streams and pushes each combined result into the
 * adapter. Scrolling sets the toolbar elevation and hides or shows the top bar through the
 * MotionLayout; it moves the start button only while a finger is down. The start button's photo
 * action takes a screenshot, requests storage permissions and opens the album, whose single result
 * goes to the view model.
 */
package com.calrovan.editor.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.androidx.ActivityResultHelper
import app.androidx.AlbumClickEventListener
import app.androidx.AlbumSupport
import app.androidx.Analytics
import app.androidx.ImageParamsConverter
import app.androidx.LifecycleEvent
import app.androidx.MainPage
import app.androidx.NetworkUtils
import app.androidx.OnAlbumResult
import app.androidx.LifecycleHelper
import app.androidx.RxSchedulers as RxTransformer
import app.androidx.VipBilling
import app.androidx.SubscriptionSuccessEvent
import app.androidx.ScrollDirection
import app.androidx.SubjectTagProvider
import app.androidx.TemplateResult
import app.androidx.RxLifecycleCompact.bind
import com.bumptech.glide.Glide
import com.calrovan.editor.R
import com.calrovan.editor.base.BaseFragment
import com.calrovan.editor.databinding.FragmentMainBinding
import com.calrovan.editor.temlpate.TemplateViewModel
import com.calrovan.editor.ui.main.adapter.TemplateCategoryAdapter
import com.calrovan.editor.ui.main.adapter.TemplateCategoryDiffCallback
import com.calrovan.editor.ui.scan.data.ScanResult
import com.calrovan.editor.ui.subscription.SubscriptionActivity
import com.calrovan.editor.ui.subscription.SubscriptionSucDialog
import com.calrovan.editor.widget.AdvancedLinearLayoutManager
import com.calrovan.editor.detail.EditImageActivity
import com.calrovan.editor.detail.bean.GraphicRecord
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import ja.burhanrashid52.photoeditor.params.GraphicParams
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.ArrayList
import app.androidx.DimensionUtils
import com.blankj.utilcode.util.ImageUtils
import app.androidx.throttleClick
import com.blankj.utilcode.util.ScreenUtils

class MainTemplateFragment : BaseFragment<FragmentMainBinding, TemplateViewModel>() {

    companion object {

        const val TAG = "MainTemplateFragment"

        /**
         * The fragment gets an empty arguments bundle; onBundle does nothing with it.
         */
        fun newInstance(): MainTemplateFragment {
            val mainTemplateFragment = MainTemplateFragment()
            val args = Bundle()
            mainTemplateFragment.arguments = args
            return mainTemplateFragment
        }
    }

    /**
     * Holds the subscription from the latest refreshTheme call so the next call can dispose it
     * before subscribing again.
     */
    private var lastDispose: Disposable? = null
    /**
     * True only between a touch down and its UP or CANCEL, so scroll events move the start button
     * during finger-driven scrolling but not after the finger lifts.
     */
    private var mIsCanAnimButton = false
    /**
     * Set at the start of refreshTheme and cleared at its first successful emission, so
     * homepage_show with is_data 1 is logged once per refresh even though combineLatest may emit
     * many times.
     */
    private var mIsRefresh = false
    /**
     * Last direction sent to the top bar; onScrolled starts a transition only when the new
     * direction differs. It starts as UP.
     */
    private var mCurrentDirection: ScrollDirection = ScrollDirection.UP
    /**
     * False while the adapter has no data; the touch listener then ignores all touches.
     */
    private var mIsShouldUseScrollEvent = true

    /**
     * Created on first access in init; the click lambda gets the tapped template as it. A subject
     * that is null or DEF_NOT_FILE counts as no subject, so the editor opens with the template
     * alone.
     */
    private val mAdapter by lazy {
        TemplateCategoryAdapter(
            Glide.with(this), viewModel,
            bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW)
        ) {
            Analytics.firebaseEvent("homepage_template_click")
            Analytics.uploadUBEvent("homepage_template_click")
            if (viewModel.subjectFile.value != null && viewModel.subjectFile.value != TemplateViewModel.DEF_NOT_FILE) {
                // Templates whose id starts with the subject tag get a record built here from the
                // photo itself. All other templates pass the template and subject straight
                // through.
                if (it.id.startsWith(SubjectTagProvider.subjectTag)) {
                    Analytics.thingDataEvent("homepage_startfromphoto_click")
                    // ImageUtils.getSize gives width at index 0 and height at index 1. The record
                    // and background layer use the original photo's size, and the subject layer
                    // uses the cut-out's size.
                    val photoInfo = ImageUtils.getSize(viewModel.subjectFile.value!!.source)
                    val cropInfo =
                        ImageUtils.getSize(viewModel.subjectFile.value!!.transparentResult.path)
                    EditImageActivity.start(
                        activity,
                        GraphicRecord(
                            photoInfo[0],
                            photoInfo[1],
                            it.name,
                            it.id,
                            it.isPro,
                            ArrayList<GraphicParams>(2).apply {
                                // Background layer: it covers the whole photo from offset 0,0 and
                                // has type -1, in the classic template's colour (its imageUrl).
                                // parseInt throws if imageUrl is not numeric.
                                add(
                                    GraphicParams(
                                        photoInfo[0].toFloat(),
                                        photoInfo[1].toFloat(),
                                        photoInfo[0].toFloat(),
                                        photoInfo[1].toFloat(),
                                        -1,
                                        0f,
                                        0f,
                                        color = Integer.parseInt(it.imageUrl)
                                    )
                                )
                                // The cut-out subject, placed where it was cropped from the photo
                                add(
                                    GraphicParams(
                                        photoInfo[0].toFloat(),
                                        photoInfo[1].toFloat(),
                                        cropInfo[0].toFloat(),
                                        cropInfo[1].toFloat(),
                                        1,
                                        viewModel.subjectFile.value!!.transparentResult.rect.left.toFloat(),
                                        viewModel.subjectFile.value!!.transparentResult.rect.top.toFloat(),
                                        imageParams = ImageParamsConverter.toImageParams(viewModel.subjectFile.value!!),
                                        text = ""
                                    )
                                )
                            }
                        )
                    )
                } else {
                    EditImageActivity.start(
                        activity,
                        it,
                        viewModel.subjectFile.value
                    )
                }
            } else {
                EditImageActivity.start(
                    activity,
                    it
                )
            }
        }.apply {
            // Lets setDiffNewData in refreshTheme update only the categories that changed.
            setDiffCallback(TemplateCategoryDiffCallback())
        }
    }

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    override fun init(bundle: Bundle?) {
        // Assigning the adapter here is the first access to the lazy mAdapter.
        binding?.rvMainTempalteOutter?.run {
            layoutManager = AdvancedLinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = mAdapter
        }

        (binding?.rvMainTempalteOutter?.layoutManager as LinearLayoutManager?).apply {
            // Prefetch count and view cache are both set to 4 rows, so rows near the viewport stay
            // ready while scrolling.
            this?.initialPrefetchItemCount = 4
        }
        binding?.rvMainTempalteOutter?.setItemViewCacheSize(4)
        binding?.rvMainTempalteOutter?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // With no data, for example before the first load, scroll handling stops and the
                // touch listener is told to ignore touches as well.
                if (mAdapter.data.size <= 0) {
                    mIsShouldUseScrollEvent = false
                    return
                } else {
                    mIsShouldUseScrollEvent = true
                }

                val defScrollOffset = binding!!.rvMainTempalteOutter.computeVerticalScrollOffset()

                // The toolbar is flat only at offset 0; any scroll gives it 4 dp of elevation.
                if (defScrollOffset == 0) {
                    binding?.tbMain?.elevation = 0f
                } else {
                    binding?.tbMain?.elevation = DimensionUtils.dpToPx(4f)
                }

                // Starts from the last direction so a dy of 0 keeps the current state; the start
                // button only hears about the move while a finger is down.
                var state: ScrollDirection = mCurrentDirection

                when {
                    dy > 0 -> {
                        state = ScrollDirection.DOWN
                        if (mIsCanAnimButton) {
                            binding?.btnTemplateStart?.onScrolled(state, defScrollOffset)
                        }
                    }
                    dy < 0 -> {
                        state = ScrollDirection.UP
                        if (mIsCanAnimButton) {
                            binding?.btnTemplateStart?.onScrolled(state, defScrollOffset)
                        }
                    }
                }

                // Near the top the bar is always shown
                val mDirection = if (defScrollOffset < DimensionUtils.dpToPx(48f)) ScrollDirection.UP else state

                // Example: dy = 10 at an offset below 48 dp still sends UP, so the bar stays
                // shown; past 48 dp the same dy sends DOWN and hides it.
                onScrolled(mDirection, defScrollOffset)
            }
        })
        // Any action other than UP or CANCEL allows the button's scroll animation. Lifting or
        // cancelling stops it and sends the button to its end state. Returning false leaves every
        // touch to the RecyclerView.
        binding?.rvMainTempalteOutter?.setOnTouchListener { v, event ->
            if (mIsShouldUseScrollEvent) {
                if (mAdapter.data.size > 0) {
                    if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
                        mIsCanAnimButton = false
                        binding?.btnTemplateStart?.moveToEnd()
                    } else {
                        mIsCanAnimButton = true
                    }
                }
            }
            false
        }
        // Closing the start button's preview calls selectNone on the view model.
        binding?.btnTemplateStart?.onClickClose = {
            Analytics.uploadUBEvent("homepage_startfromphoto_restore")
            Analytics.thingDataEvent("homepage_startfromphoto_restore")
            viewModel.selectNone()
        }
        binding?.btnTemplateStart?.onClickTakePhoto = {
            Analytics.firebaseEvent("homepage_startfromphoto")
            Analytics.uploadUBEvent("homepage_startfromphoto")
            Analytics.thingDataEvent("homepage_startfromphoto")
            throttleClick(it, 500L) {
                openAlbum()
            }
        }
        // The retry button on the error view refreshes only when a network is connected; otherwise
        // the tap does nothing.
        binding?.constraintHomeError?.tvHomeFailedRefresh?.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(it.context)) {
                refreshTheme()
            }
        }

        binding?.ivMainVip?.visibility = View.GONE
        binding?.ivMainVip?.setOnClickListener {
            // Opens the subscription screen for a result with a custom enter animation. The first
            // callback posts SubscriptionSuccessEvent and shows SubscriptionSucDialog.
            // SubscriptionCancelAction and ActivityResultAction post the same event without the
            // dialog, so listeners get the current subscription on every outcome.
            ActivityResultHelper.startActivityForResult(
                this,
                SubscriptionActivity.createIntent(
                    it.context,
                    false,
                    false,
                    "首页右上角"
                ),
                ActivityOptionsCompat.makeCustomAnimation(
                    it.context,
                    R.anim.subscription_activity_enter,
                    -1
                ).toBundle()
            ).subscribeOnDefined(
                {
                    EventBus.getDefault().post(
                        SubscriptionSuccessEvent(
                            0,
                            VipBilling.getCurrentSubscription()
                        )
                    )
                    SubscriptionSucDialog().show(
                        childFragmentManager,
                        "main_sub_success"
                    )
                },
                SubscriptionCancelAction,
                ActivityResultAction
            )
        }

        // Runs after all listeners are set, so the retry button and the start button callbacks
        // already exist when the first load resolves.
        refreshTheme()

        // Logged once the fragment's lifecycle reaches CREATED.
        lifecycleScope.launchWhenCreated {
            Analytics.firebaseEvent("homepage_show")
            Analytics.uploadUBEvent("homepage_show")
        }
    }

    /**
     * The parameter shadows the field of the same name. Only a change of direction does anything,
     * so repeated scroll events in one direction start no new transition. A half-finished
     * transition, with progress strictly between 0 and 1, is mirrored before the opposite
     * transition is set and run to its end: 0.3 becomes 0.7.
     */
    private fun onScrolled(mCurrentDirection: ScrollDirection, offset: Int) {
        if (mCurrentDirection != this.mCurrentDirection) {
            this.mCurrentDirection = mCurrentDirection
            binding?.apply {
                val mCurrentProgress = motionMainTemplateList.progress
                if (mCurrentProgress > 0 && mCurrentProgress < 1) {
                    motionMainTemplateList.progress = 1 - mCurrentProgress
                }

                when (mCurrentDirection) {
                    ScrollDirection.DOWN -> {
                        motionMainTemplateList.setTransition(R.id.transition_from_top_bar_visible_to_top_bar_hidden)
                        motionMainTemplateList.transitionToEnd()
                    }
                    ScrollDirection.UP -> {
                        motionMainTemplateList.setTransition(R.id.transition_from_top_bar_hidden_to_top_bar_visible)
                        motionMainTemplateList.transitionToEnd()
                    }
                }
            }
        }
    }

    /**
     * Screenshots the current activity, hands the bitmap to getShotResult, and uses that result's
     * photo path as the album's starting image. The outer stream is disposed at DESTROY_VIEW, and
     * the permission subscription is passed to LifecycleHelper.disposeWith with this fragment. The
     * album sheet opens with a 460 dp peek height, 4 columns, single choice, and camera and
     * storage enabled. Errors from either stream are only printed.
     */
    @SuppressLint("CheckResult")
    private fun openAlbum() {
        val bitmap = ScreenUtils.screenShot(requireActivity())
        viewModel
            .getShotResult(bitmap)
            .compose(bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
            .compose(RxTransformer.async())
            .subscribe({ albumResult ->
                LifecycleHelper.disposeWith(
                    RxPermissions(this)
                        .request(*ALBUM_PERMISSION)
                        .compose(RxTransformer.async())
                        .subscribe({
                            AlbumSupport.with(this)
                                .setImageValue()
                                .setPeekHeight(
                                    DimensionUtils.dpToPx(
                                        requireContext(),
                                        460f
                                    )
                                )
                                .setSpanCount(4)
                                .hasStorage(true)
                                .hasCamera(true)
                                .setSingle(true)
                                .isShowMultiple(true)
                                .setAlbumClickEventListener(object : AlbumClickEventListener {
                                    // These three album listeners only log which source the user
                                    // picked: camera, gallery or the photo list.
                                    override fun takeCamera() {
                                        Analytics.uploadUBEvent("homepage_startfromphoto_camera")
                                        Analytics.thingDataEvent("homepage_startfromphoto_remove_start", mapOf("photo_source" to "拍照"))
                                    }

                                    override fun takeGallery() {
                                        Analytics.thingDataEvent("homepage_startfromphoto_remove_start", mapOf("photo_source" to "图库"))
                                        Analytics.uploadUBEvent("homepage_startfromphoto_gallery")
                                    }

                                    override fun onImageClick() {
                                        Analytics.thingDataEvent("homepage_startfromphoto_remove_start", mapOf("photo_source" to "照片列表"))
                                        Analytics.uploadUBEvent("homepage_startfromphoto_selectphoto")
                                    }
                                })
                                .setActivityResultListener(object : OnAlbumResult() {
                                    override fun clickMultiple() {
                                        super.clickMultiple()

                                        // Choosing multiple posts MainPage(1) on the default
                                        // EventBus before logging.
                                        EventBus.getDefault().post(MainPage(1))

                                        Analytics.uploadUBEvent("homepage_startfromphoto_multiple")
                                        Analytics.thingDataEvent("homepage_startfromphoto_multiple")
                                    }

                                    override fun singleResult(result: ScanResult?, time: Long, api: String) {
                                        super.singleResult(result, time, api)

                                        // A null result stops here without logging success or
                                        // calling selectPhoto.
                                        if (result == null) return

                                        File(result.transparentResult.path)
                                        Analytics.firebaseEvent("homepage_startfromphoto_replace_success")
                                        Analytics.uploadUBEvent("homepage_startfromphoto_replace_success")
                                        Analytics.thingDataEvent("homepage_startfromphoto_replace_success", mapOf("time_consumption" to time, "api" to api))
                                        // Hands the scan result to the view model through
                                        // selectPhoto.
                                        viewModel.selectPhoto(result)
                                    }
                                })
                                .isScanPhoto(true)
                                .isHome(true)
                                .startAlbum(albumResult.photoResult.path)
                        }, { e ->
                            e.printStackTrace()
                        }),
                    this
                )
            }, {
                it.printStackTrace()
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onBundle(bundle: Bundle) {

    }

    /**
     * Storage permissions requested in openAlbum before the album opens.
     */
    val ALBUM_PERMISSION = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Starts or restarts the combined template load: shows the shimmer, hides the error view and
     * disables the start button until data arrives. combineLatest emits only after both
     * templatePage and subjectFile have emitted, then again whenever either emits, pairing the
     * page's data with the subject file as a TemplateResult. An error ends the stream, so after a
     * failure only another refreshTheme call, such as the retry button, loads again.
     */
    private fun refreshTheme() {
        binding {
            // Returns early when the binding is null, leaving the previous subscription and state
            // untouched.
            if (it == null) return@binding
            mIsRefresh = true
            //** Immediately clean the txt error, loading, and disable until finish.
            binding?.constraintHomeError?.root?.visibility = View.GONE
            it.btnTemplateStart.isEnabled = false
            it.rvMainTempalteOutter.showShimmerAdapter()
            // Disposing the previous combined subscription means repeated refreshes never leave
            // two streams writing to the adapter.
            lastDispose?.dispose()
            lastDispose = Observable.combineLatest(
                viewModel.templatePage,
                viewModel.subjectFile
            ) { listCacheResult, file ->
                TemplateResult(listCacheResult.data, file)
            }.compose(
                bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW)
            )
                .compose(RxTransformer.async())
                .subscribe({
                    binding?.btnTemplateStart?.isEnabled = true
                    binding?.rvMainTempalteOutter?.hideShimmerAdapter()

                    // Only the first emission after a refresh logs homepage_show with data, once
                    // the fragment is started.
                    if (mIsRefresh){
                        mIsRefresh = false
                        lifecycleScope.launchWhenStarted {
                            Analytics.thingDataEvent("homepage_show", mapOf("is_data" to 1))
                        }
                    }

                    binding?.btnTemplateStart?.previewImage(
                        Glide.with(this@MainTemplateFragment),
                        it.subjectFile
                    )
                    // A changed subject file forces a full reload, with wrapClassicData applied to
                    // the list before the adapter gets it. An unchanged one goes through the diff
                    // callback without wrapClassicData. In both paths, categories whose templates
                    // are null or empty are dropped.
                    if (mAdapter.subjectFile != it.subjectFile) {
                        mAdapter.subjectFile = it.subjectFile
                        mAdapter.setNewData(it.categories.filter {
                            it.templates != null && it.templates.isNotEmpty()
                        }.toMutableList().also {
                            viewModel.wrapClassicData(it)
                        })
                    } else {
                        mAdapter.setDiffNewData(it.categories.filter {
                            it.templates != null && it.templates.isNotEmpty()
                        }.toMutableList())
                    }
                }, { e ->
                    e.printStackTrace()
                    // On failure the shimmer is hidden, the start button stays disabled and the
                    // error view with its retry button appears; homepage_show is logged with
                    // is_data 0.
                    binding?.rvMainTempalteOutter?.hideShimmerAdapter()
                    lifecycleScope.launchWhenStarted {
                        Analytics.thingDataEvent("homepage_show", mapOf("is_data" to 0))
                    }
                    binding?.btnTemplateStart?.also { it.isEnabled = false }
                    binding?.constraintHomeError?.root?.visibility = View.VISIBLE
                })
        }
    }
}
