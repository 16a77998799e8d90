/*
 * Shows a horizontal list of output sizes, displays the chosen width and height, and reports size
 * changes and confirmation to `listener`. An optional preselected name in the arguments, in the
 * form "width*height", is parsed in `init` to fill the labels, set up the fill segment and wire
 * the confirm button. Each later pick does the same again with its own numbers: either the custom
 * entry at position 0, which opens `EfficiencyCustomFragment`, or a preset size. So the segment
 * and confirm click listeners always hold the most recent width and height. `isFill` is shared by
 * the segment, `onSizeChanged` and `onConfirm`, while the view model's frame list and
 * selected-name streams keep the adapter in sync.
 */
package com.calrovan.editor.ui.efficiency

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.androidx.Analytics
import app.androidx.EfficiencyDiffCallback
import app.androidx.LifecycleEvent
import app.androidx.RxLifecycleCompact
import app.androidx.RxSchedulers
import com.calrovan.editor.R
import com.calrovan.editor.base.BaseFragment
import com.calrovan.editor.databinding.FragmentEfficiencyPickerBinding
import com.calrovan.editor.ui.efficiency.adapter.EfficiencyPickAdapter
import com.calrovan.editor.ui.efficiency.custom.EfficiencyCustomFragment
import com.calrovan.editor.ui.efficiency.listener.EfficiencyEditorListener
import com.calrovan.editor.ui.efficiency.listener.EfficiencyListener
import com.calrovan.editor.util.decoration.VerticalDividerItemDecoration
import com.calrovan.editor.widget.SegmentView
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide

class EfficiencyPickerFragment : BaseFragment<FragmentEfficiencyPickerBinding, EfficiencyViewModel>() {


    /**
     * Receives size previews, the final confirm, and back/dismiss from the toolbar.
     */
    var listener: EfficiencyListener? = null
    /**
     * Called once, about 100 ms after `init`, with the height of `flEfficiencyMain`, or 0 if the
     * binding is gone.
     */
    var onHeightCallBack: ((Int) -> Unit)? = null
    /**
     * Receives each distinct selected name emitted by `viewModel.selectedFrame`.
     */
    var onFrameSelected: ((String) -> Unit)? = null

    private var efficiencyCustomFragment: EfficiencyCustomFragment? = null

    /**
     * True when segment 0 is chosen; starts false, so tapping segment 1 first sends nothing.
     */
    var isFill = false

    /**
     * Lazy, so `Glide.with(this)` runs on first use in `init`, once the fragment is attached; the
     * diff callback lets `setDiffNewData` update only changed rows.
     */
    private val efficiencyPickerAdapter: EfficiencyPickAdapter by lazy {
        EfficiencyPickAdapter(Glide.with(this), viewModel).apply {
            setDiffCallback(
                EfficiencyDiffCallback()
            )
        }
    }


    companion object {
        const val TAG = "EfficiencyPicker"
        const val SELECTED_EFFICIENCY = "selected_efficiency"

        /**
         * A null name means `init` does no parsing and leaves the confirm button unwired until an
         * item is picked.
         */
        fun newInstance(selectedEfficiency: String? = null): EfficiencyPickerFragment {
            return EfficiencyPickerFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        SELECTED_EFFICIENCY,
                        selectedEfficiency
                    )
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setDimensions(width: Int?, height: Int?) {
        binding?.tvResizeWidth?.text = String.format(
            requireContext().getString(R.string.efficiency_title_width),
            width
        )
        binding?.tvResizeHeight?.text = String.format(
            requireContext().getString(R.string.efficiency_title_height),
            height
        )
    }

    /**
     * Replaces the previous segment listener so it captures the latest width and height.
     * `onSizeChanged` fires only when the fill state actually flips: tapping 0 while `isFill` is
     * already true does nothing.
     */
    private fun setEfficiencyStyle(
        width: Int,
        height: Int
    ) {
        binding?.efficiencySegment?.setOnSegmentSelectListener(object :
            SegmentView.OnSegmentSelectListener {
            override fun onSegmentSelected(
                view: View?,
                position: Int
            ) {
                when (position) {
                    0 -> {
                        if (!isFill) {
                            isFill = true
                            listener?.onSizeChanged(
                                binding?.flEfficiencyMain?.height ?: 0,
                                width,
                                height,
                                true
                            )
                        }
                    }
                    1 -> {
                        if (isFill) {
                            isFill = false
                            listener?.onSizeChanged(
                                binding?.flEfficiencyMain?.height ?: 0,
                                width,
                                height,
                                false
                            )
                        }
                    }
                }
            }
        })
    }

    @SuppressLint("CheckResult")
    override fun init(savedInstanceState: Bundle?) {

        // Calls `onBackPressed` before `onDismiss`.
        binding?.efficiencyToolBar?.setNavigationOnClickListener {
            listener?.onBackPressed()
            listener?.onDismiss()
        }

        // Swallow clicks so they don't reach the views underneath
        binding?.flEfficiencyMain?.setOnClickListener {

        }

        // Before layout the view height is 0, so it is read after a delay on the main thread; if
        // `onDestroyView` has cleared the callback by then, nothing runs.
        ThreadUtils.getMainHandler().postDelayed({
            onHeightCallBack?.invoke(binding?.flEfficiencyMain?.height ?: 0)
        }, 100)

        binding?.rvEfficiencyPicker?.run {

            (layoutManager as LinearLayoutManager).setOrientation(LinearLayoutManager.HORIZONTAL)

            adapter = efficiencyPickerAdapter

            // Transparent divider, so it only adds `frame_divider_width` of spacing between items.
            addItemDecoration(
                VerticalDividerItemDecoration.Builder(context)
                    .sizeResId(R.dimen.frame_divider_width)
                    .colorResId(android.R.color.transparent)
                    .build()
            )
        }

        arguments?.let { bundle ->
            val selectedName = bundle.getString(SELECTED_EFFICIENCY, null)

            selectedName?.let { name ->
                viewModel.selectFrame(name)
                efficiencyPickerAdapter.selectName = name
                // Size names have the form "width*height"
                val splitName = name.split("*")
                // For example, "1080*1920" splits into "1080" and "1920", giving a width of 1080
                // and a height of 1920; a name without "*" or with non-digits throws here.
                val selectWidth = splitName[0].toInt()
                val selectHeight = splitName[1].toInt()
                setDimensions(selectWidth, selectHeight)
                setEfficiencyStyle(selectWidth, selectHeight)
                // This confirm handler exists only for a preselection; any later item pick
                // replaces it.
                binding?.ivConfirm?.setOnClickListener {
                    Analytics.logEvent("editpage_resize_cofirm")
                    Analytics.logEventWithParams(
                        "resize_confirm", mapOf(
                            "size_name" to name,
                        )
                    )
                    listener?.onConfirm(selectWidth, selectHeight, isFill)
                }
            }

        }

        // Position 0 is the custom-size entry; every other position is a preset whose
        // `sizeAspectRatio` holds "width*height".
        efficiencyPickerAdapter.setOnItemClickListener { _, _, position ->
            val data = efficiencyPickerAdapter.data.getOrNull(position)
            if (position == 0) {
                Analytics.logEvent("editpage_resize_custom_click")
                // A new custom fragment is created on each tap, and its listener is set right
                // after `show`, before the user can pick a size.
                efficiencyCustomFragment = EfficiencyCustomFragment.newInstance()
                efficiencyCustomFragment?.show(childFragmentManager, "custom")
                efficiencyCustomFragment?.listener = object : EfficiencyEditorListener {
                    override fun onSizeSelected(
                        width: Int,
                        height: Int
                    ) {
                        // The custom size goes through the same steps as a preset: labels, a
                        // preview with the current `isFill`, then rebinding the segment and
                        // confirm to these numbers. The frame name of the position 0 entry is what
                        // gets selected.
                        setDimensions(width, height)
                        listener?.onSizeChanged(
                            binding?.flEfficiencyMain?.height ?: 0,
                            width,
                            height,
                            isFill
                        )
                        setEfficiencyStyle(width, height)

                        data?.let {
                            viewModel.selectFrame(it.frameName)
                        }
                        binding?.ivConfirm?.setOnClickListener {
                            Analytics.logEventWithParams(
                                "resize_confirm", mapOf(
                                    "size_name" to data!!.sizeAspectRatio,
                                )
                            )
                            listener?.onConfirm(width, height, isFill)
                        }
                    }
                }
            } else {
                // For example, a `sizeAspectRatio` of "1*1" gives width 1 and height 1 for the
                // labels, segment, preview and confirm.
                data?.let {
                    Analytics.logEvent("editpage_resize_selectsize")
                    val frame = it.sizeAspectRatio.split("*")
                    val width = frame[0].toInt()
                    val height = frame[1].toInt()
                    setDimensions(width, height)
                    setEfficiencyStyle(width, height)
                    viewModel.selectFrame(it.frameName)
                    listener?.onSizeChanged(
                        binding?.flEfficiencyMain?.height ?: 0,
                        width,
                        height,
                        isFill
                    )
                    binding?.ivConfirm?.setOnClickListener { _ ->
                        Analytics.logEventWithParams(
                            "resize_confirm", mapOf(
                                "size_name" to it.sizeAspectRatio,
                            )
                        )
                        listener?.onConfirm(width, height, isFill)
                    }
                }
            }
        }

        val context = requireContext()

        // Loaded off the main thread through `RxSchedulers.async` and disposed on DESTROY; errors
        // are only printed, so the list stays as it was.
        viewModel.frameListObservable(context)
            .compose(RxSchedulers.async())
            .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
            .subscribe({ frames ->
                efficiencyPickerAdapter.setDiffNewData(
                    frames.toMutableList()
                )
            }, {
                it.printStackTrace()
            })

        // `distinctUntilChanged` drops a repeat of the same name, such as tapping the already
        // preselected size, so the adapter and `onFrameSelected` are not told twice.
        viewModel.selectedFrame
            .distinctUntilChanged()
            .subscribe { selectedName ->
                efficiencyPickerAdapter.selectName = selectedName
                onFrameSelected?.invoke(selectedName)
            }
    }

    /**
     * Arguments are read directly in `init`, so nothing is done here.
     */
    override fun onBundle(bundle: Bundle) = Unit

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the callbacks here means a delayed height post or a later selection event after
        // the view is gone calls nothing.
        onHeightCallBack = null
        onFrameSelected = null
    }


}
