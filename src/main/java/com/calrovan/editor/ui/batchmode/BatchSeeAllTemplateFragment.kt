/*
 * Shows template categories in a bottom sheet list and passes the chosen template to a registered
 * listener. init sets up the list, the close and retry buttons, and starts loading. Loading merges
 * the view model's template page stream with its scanned file stream and shows a shimmer
 * placeholder until the merged result or an error arrives. onStart fixes the sheet height, and the
 * subscription is tied to the view's lifetime. Without a listener set through
 * setClickTemplateListener, tapping a template only dismisses the sheet.
 */
package com.calrovan.editor.ui.batchmode

import app.androidx.CacheResult
import app.androidx.DimensionUtils
import app.androidx.LifecycleEvent
import app.androidx.NetworkUtils
import app.androidx.RxSchedulers
import app.androidx.RxLifecycleCompact
import app.androidx.TemplateCategory
import app.androidx.TemplateResult

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gyf.immersionbar.ImmersionBar
import com.calrovan.editor.R
import com.calrovan.editor.base.BaseSheetDialogFragment
import com.calrovan.editor.databinding.FragmentSeeAllTemplateBinding
import com.calrovan.editor.temlpate.TemplateViewModel
import com.calrovan.editor.ui.batchmode.adapter.BatchTemplateCategoryAdapter
import com.calrovan.editor.ui.batchmode.listener.BatchTemplateListListener
import com.calrovan.editor.ui.main.adapter.TemplateCategoryDiffCallback
import com.calrovan.editor.ui.scan.data.ScanResult
import com.calrovan.editor.widget.AdvancedLinearLayoutManager

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import com.bumptech.glide.Glide

class BatchSeeAllTemplateFragment :
    BaseSheetDialogFragment<FragmentSeeAllTemplateBinding, TemplateViewModel>() {

    private val composite = CompositeDisposable()

    /**
     * Built lazily on first use in init. The click callback dismisses the sheet before it forwards
     * the template and value to the listener, which may still be null.
     */
    private val mAdapter: BatchTemplateCategoryAdapter by lazy {
        BatchTemplateCategoryAdapter(
            Glide.with(this),
            viewModel
        ) { template, value ->
            dismissAllowingStateLoss()
            listener?.onTemplateClick(template, value)
        }.apply {
            // setDiffNewData in onTemplatesLoaded relies on this callback to compare the old and
            // new category lists.
            setDiffCallback(TemplateCategoryDiffCallback())
        }
    }

    private var listener: BatchTemplateListListener? = null


    companion object {
        const val TAG = "BatchSeeTemplate"
    }

    private var mBottomSheetBehavior: BottomSheetBehavior<View>? = null

    override fun init(savedInstanceState: Bundle?) {
        binding?.let { binding ->
            binding.rvMainTempalteOutter.apply {
                layoutManager = AdvancedLinearLayoutManager(context)
                setHasFixedSize(true)
                adapter = mAdapter
            }
        }

        (binding?.rvMainTempalteOutter?.layoutManager as LinearLayoutManager?)?.initialPrefetchItemCount =
            4

        binding?.rvMainTempalteOutter?.setItemViewCacheSize(4)


        binding?.ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // 仅在有网络时重新加载
        binding?.constraintHomeError?.tvHomeFailedRefresh?.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(it.context)) {
                refreshTheme()
            }
        }


        //打开时就进行数据的加载
        refreshTheme()
    }

    /**
     * The translucent style goes with the transparent parent background set in onStart.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(
            requireContext(),
            R.style.bottomSheetTranslucent
        )
    }

    override fun onDestroyView() {
        composite.dispose()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        //设置背景
        (view?.parent as View)?.let {
            it.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
            val params = it.layoutParams
            val behavior = (params as CoordinatorLayout.LayoutParams).behavior
            mBottomSheetBehavior = behavior as BottomSheetBehavior<View>?
            mBottomSheetBehavior?.let { bottomSheetBehavior ->
                bottomSheetBehavior.isDraggable = false
                // Peek height is the screen height minus 56dp plus the status bar height. For
                // example, a 2000px screen at density 3 with a 72px status bar gives 2000 - 168 +
                // 72 = 1904. Dragging is off, so the sheet stays at this height.
                bottomSheetBehavior.peekHeight =
                    (DimensionUtils.getScreenHeight(requireContext()) - DimensionUtils.dpToPx(56f) + ImmersionBar.getStatusBarHeight(
                        this)).toInt()


            }
        }

        // Gives the content container the same height as the peek height, so the list fills the
        // sheet.
        binding?.seeAllTemplateContainer?.layoutParams?.height = mBottomSheetBehavior?.peekHeight as Int
    }

    override fun onBundle(bundle: Bundle) {

    }

    fun setClickTemplateListener(listener: BatchTemplateListListener) {
        this.listener = listener
    }

    private var lastDispose: Disposable? = null

    private fun refreshTheme() {
     // The binding block hands the binding to loadTemplates, which returns early when it is null.
     binding {
            loadTemplates(it)
        }


    }

    private fun loadTemplates(binding: FragmentSeeAllTemplateBinding?) {
        binding ?: return

        //设置不显示
        this.binding?.constraintHomeError?.root?.visibility = View.GONE
        //显示shim
        binding.rvMainTempalteOutter.showShimmerAdapter()
        // Disposes the previous subscription so that a retry does not leave two combined streams
        // updating the same list.
        lastDispose?.dispose()
        // combineLatest emits only after both streams have emitted once, then again on each later
        // emission from either. The subscription is disposed at DESTROY_VIEW.
        lastDispose = Observable
            .combineLatest(viewModel.templatePage, viewModel.subjectFile, ::combineTemplates)
            .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
            .compose(RxSchedulers.async())
            .subscribe(::onTemplatesLoaded, ::onLoadError)

    }

    private fun combineTemplates(listCacheResult: CacheResult<*>, file: ScanResult): TemplateResult {
        // The cached data is cast to a category list without a check, so data of another type
        // fails at this line.
        val list = listCacheResult.data as List<TemplateCategory>
        return TemplateResult(list, file)
    }

    private fun onTemplatesLoaded(result: TemplateResult) {

        binding?.rvMainTempalteOutter?.hideShimmerAdapter()
        // Drops categories whose template list is null or empty. For example, three categories
        // with one empty give two rows.
        mAdapter.setDiffNewData(
            result.categories
                .mapNotNull { if (it.templates.isNullOrEmpty()) null else it }
                .toMutableList()
        )


    }

    /**
     * Hides the shimmer and shows the error layout, whose refresh button retries only when a
     * network is connected.
     */
    private fun onLoadError(e: Throwable) {
        e.printStackTrace()
        binding?.rvMainTempalteOutter?.hideShimmerAdapter()
        //显示错误布局
        this.binding?.constraintHomeError?.root?.visibility = View.VISIBLE

    }
}
