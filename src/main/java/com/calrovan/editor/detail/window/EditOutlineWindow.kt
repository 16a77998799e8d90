/*
 * Hosts an editor panel for outline settings. It keeps two parameter objects: a working copy that
 * every slider move, switch toggle and colour change updates and sends out through
 * onParamsChanged, and the original that is handed back through onDismissed unless the user
 * confirmed. init reads the arguments set by newInstance, wires the listeners and then loads the
 * parameters, so newInstance must run before the fragment starts. statusCurrent decides which
 * value the single shared seek bar writes to. views drives the colour states of the labels, icons
 * and swatch.
 */
package com.calrovan.editor.detail.window

import app.androidx.Analytics
import app.androidx.ColorHelper as ColorHexUtils
import app.androidx.ColorPreviewDrawable
import app.androidx.reportEvent
import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.IntRange
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.calrovan.editor.R
import com.calrovan.editor.base.EmptyViewModel
import com.calrovan.editor.colorpicker.ColorPickerFragment
import com.calrovan.editor.databinding.EditOutlineWindowBinding
import com.calrovan.editor.detail.bean.GraphicRecord
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import ja.burhanrashid52.photoeditor.params.OutlineParams
import app.androidx.DimensionUtils

class EditOutlineWindow : BaseEditFragment<EditOutlineWindowBinding, EmptyViewModel>() {

    private val TAG = "EditOutlineWindow"

    /**
     * Built lazily on first use, so the binding must exist by then. Entries may be null, and
     * callers skip them with the `v is View` check.
     */
    private val views by lazy {
        arrayOf(
            binding?.opacityValue,
            binding?.opacityLabel,
            binding?.opacityIcon,
            binding?.blurValue,
            binding?.blurLabel,
            binding?.blurIcon,
            binding?.colorPreview,
            binding?.colorLabel,
        )
    }

    /**
     * Working copy that edits go into and that is reported on every change.
     */
    private var previewOutlineParams: OutlineParams? = null
    /**
     * Original parameters kept for the cancel path in onDestroyView; when supplied by the caller
     * this is that same instance, not a copy.
     */
    private var sourceOutlineParams: OutlineParams? = null
    private var colorPickerFragment: ColorPickerFragment? = null

    //0 不透明度  1 模糊  2 颜色
    private var statusCurrent = 0
    /**
     * Set only by confirm and reset on each load; it stops onDestroyView from reporting the source
     * parameters.
     */
    private var isClickYesDismiss = false

    override fun getEditCallBack(): BaseEditWindowIf? {
        return callBack
    }

    /**
     * Mirrors the switch state as last set by setOnShadow; the user toggling the radio group does
     * not update it.
     */
    private var onShadow = true

    var callBack: CallBack? = null

    private var graphicRecord: GraphicRecord? = null

    /**
     * Slides the switch group and content down by 66dp over 200ms. Each of the two animators hides
     * the panel when it ends, so the panel goes invisible once both slides finish.
     */
    private fun closeSeekBar() {
        arrayOf(binding?.switchGroup, binding?.contentLayout).forEach {
            val atom = ObjectAnimator.ofFloat(it, "translationY", DimensionUtils.dpToPx(66)).setDuration(200L)
            atom.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}

                override fun onAnimationEnd(p0: Animator) {
                    binding?.panel?.visibility = View.INVISIBLE
                }

                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
            })
            atom.start()
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * The flag is set before dismiss so that onDestroyView, which dismiss leads to, skips
     * onDismissed.
     */
    private fun onConfirmClick(view: View) {
        isClickYesDismiss = true
        callBack?.onConfirm(this)
        dismiss()
        previewOutlineParams ?: return
    }

    private fun onColorTabClick(view: View) {
        // Tabs do nothing while radioButton is unchecked; the `!!` requires binding and
        // radioButton to be present.
        if (!binding?.radioButton?.isChecked!!) return
        selectEditParams(0)
    }

    private fun onOpacityTabClick(view: View) {
        if (!binding?.radioButton?.isChecked!!) return
        selectEditParams(1)
        Analytics.logEvent("outline_edit_tab_click", action = "虚化")
        "tab_type".reportEvent("虚化", "outline_edit_tab_click")
    }

    /**
     * Hides the switch, content and panel with GONE so they take no space; showUI makes them
     * visible again.
     */
    private fun onEditHideClick(view: View) {
        if (!binding?.radioButton?.isChecked!!) return
        binding?.switchGroup?.visibility = View.GONE
        binding?.contentLayout?.visibility = View.GONE
        binding?.panel?.visibility = View.GONE
        callBack?.onEditHide(this)
    }

    /**
     * Kept in a field so setOnShadow can detach and reattach the same instance.
     */
    private val listener = RadioGroup.OnCheckedChangeListener { group, checkedId -> onSwitchCheckedChanged(group, checkedId) }

    private fun onSwitchCheckedChanged(group: RadioGroup, checkedId: Int) {
        Analytics.trackEvent("outline_edit_switch_click")
        when (checkedId) {
            // Turning on slides the panel back, re-enables the tabs, highlights the last selected
            // slot and pushes the working copy out.
            R.id.radio_on -> {
                openSeekBar()
                binding?.colorTab?.isEnabled = true
                binding?.opacityTab?.isEnabled = true
                binding?.editHideLayout?.isEnabled = true
                selectEditParams(statusCurrent)
                previewOutlineParams?.m(true)
                // The elvis return only skips the callback when there is no working copy, since
                // this is the branch's last step.
                callBack?.onParamsChanged(this, previewOutlineParams ?: return)
            }
            R.id.radio_off -> {
                // Every view gets the disabled colour (state 0) before the tabs are disabled and
                // the panel slides away.
                views.forEach { it.takeIf { v -> v is View }?.also { v -> viewState(0, v as View) } }
                binding?.colorTab?.isEnabled = false
                binding?.opacityTab?.isEnabled = false
                binding?.editHideLayout?.isEnabled = false
                previewOutlineParams?.m(false)
                previewOutlineParams?.also { callBack?.onParamsChanged(this, it) }
                closeSeekBar()
            }
        }
    }

    /**
     * Reverse of closeSeekBar: the panel is made visible with a white background first, then both
     * rows slide back to offset 0.
     */
    private fun openSeekBar() {
        binding?.panel?.visibility = View.VISIBLE
        binding?.panel?.background = ColorDrawable(Color.WHITE)
        arrayOf(binding?.switchGroup, binding?.contentLayout).forEach {
            ObjectAnimator.ofFloat(it, "translationY", DimensionUtils.dpToPx(0)).setDuration(200L).start()
        }
    }

    private fun refreshBlur() {
        // The icon replaces the number only when the text is exactly "0" and the blur slot (1) is
        // not selected; otherwise the number shows.
        if (binding?.blurValue?.text.toString() == "0" && 1 != statusCurrent) {
            binding?.blurIcon?.visibility = View.VISIBLE
            binding?.blurValue?.visibility = View.INVISIBLE
        } else {
            binding?.blurIcon?.visibility = View.INVISIBLE
            binding?.blurValue?.visibility = View.VISIBLE
        }
    }

    private fun refreshOpacity() {
        // The same rule as refreshBlur, for slot 0.
        if (binding?.opacityValue?.text.toString() == "0" && statusCurrent != 0) {
            binding?.opacityIcon?.visibility = View.VISIBLE
            binding?.opacityValue?.visibility = View.INVISIBLE
        } else {
            binding?.opacityIcon?.visibility = View.INVISIBLE
            binding?.opacityValue?.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing without a working copy. Example with status 1: all views get the unselected
     * colour, the icons are re-evaluated, the blur icon is hidden, the blur value and label get
     * the selected colour, and the seek bar gets A0(100f) and then D0 with g(), or 10 when that is
     * null.
     */
    private fun selectEditParams(status: Int) {
        previewOutlineParams ?: return
        this.statusCurrent = status
        views.forEach { it.takeIf { v -> v is View }?.also { v -> viewState(1, v as View) } }
        refreshBlur()
        refreshOpacity()
        when (status) {
            0 -> {
                binding?.opacityIcon?.visibility = View.INVISIBLE
                viewState(2, binding?.opacityValue)
                viewState(2, binding?.opacityLabel)
                binding?.seekBar?.A0(100f)
                binding?.seekBar?.D0(previewOutlineParams?.j() ?: 10)
            }
            1 -> {
                binding?.blurIcon?.visibility = View.INVISIBLE
                viewState(2, binding?.blurValue)
                viewState(2, binding?.blurLabel)
                binding?.seekBar?.A0(100f)
                binding?.seekBar?.D0(previewOutlineParams?.g() ?: 10)
            }
            2 -> {
                // Slot 2 only highlights the colour swatch and label; the seek bar is left as it
                // was.
                viewState(2, binding?.colorPreview)
                viewState(2, binding?.colorLabel)
            }
            else -> {}
        }
    }

    /**
     * Read from the arguments; when it is 4, default parameters start with n(20) instead of n(40).
     */
    private var layerType = 3

    override fun init(savedInstanceState: Bundle?) {
        graphicRecord = arguments?.getParcelable(ARG_GRAPHIC_RECORD)
        // Must be read before setSourceOutlineParams runs, because the defaults depend on it.
        layerType = arguments?.getInt(ARG_TYPE, 3) ?: 3
        isClickYesDismiss = false
        binding?.colorPreview?.setImageDrawable(ColorPreviewDrawable(Color.WHITE))
        binding?.cancelButton?.setOnClickListener { onCancelClick(it) }
        binding?.confirmButton?.setOnClickListener { onConfirmClick(it) }
        binding?.switchGroup?.setOnCheckedChangeListener(listener)
        binding?.seekBar?.setOnSeekChangeListener(object : OnSeekChangeListener {
            // The progress goes to the slot named by statusCurrent. With status 2 nothing is
            // written, but onParamsChanged still fires with the unchanged copy.
            override fun onSeeking(seekParams: SeekParams) {
                val b = seekParams.progress
                if (statusCurrent == 0) {
                    binding?.opacityValue?.setText("$b")
                    previewOutlineParams?.n(b)
                    refreshOpacity()
                } else if (statusCurrent == 1) {
                    binding?.blurValue?.setText("$b")
                    previewOutlineParams?.k(b)
                    refreshBlur()
                }
                previewOutlineParams?.also {
                    callBack?.onParamsChanged(this@EditOutlineWindow, it)
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {}
        })
        binding?.colorTab?.setOnClickListener { onColorTabClick(it) }
        binding?.opacityTab?.setOnClickListener { onOpacityTabClick(it) }
        binding?.editHideLayout?.setOnClickListener { onEditHideClick(it) }
        setSourceOutlineParams(arguments?.getParcelable(ARG_PARAMS))
    }

    /**
     * The listener is removed around check() so that setting the state in code does not run
     * onSwitchCheckedChanged with its animation, analytics and callback.
     */
    private fun setOnShadow(isOnShadow: Boolean) {
        onShadow = isOnShadow
        binding?.switchGroup?.setOnCheckedChangeListener(null)
        binding?.switchGroup?.check(if (isOnShadow) R.id.radio_on else R.id.radio_off)
        binding?.switchGroup?.setOnCheckedChangeListener(listener)
    }

    /**
     * With null input, a fresh OutlineParams(false) becomes the working copy and the source is a
     * copy of it, so later edits leave the source untouched. With non-null input, the working copy
     * is a copy and the source is the given object.
     */
    private fun setSourceOutlineParams(outlineParams: OutlineParams?) {
        isClickYesDismiss = false
        if (outlineParams == null) {
            previewOutlineParams = OutlineParams(false).apply {
                n(if (layerType == 4) 20 else 40)
            }
            sourceOutlineParams = previewOutlineParams!!.copy()
        } else {
            previewOutlineParams = outlineParams.copy()
            sourceOutlineParams = outlineParams
        }
        previewOutlineParams?.i()
        previewOutlineParams?.m(true)
        setOnShadow(previewOutlineParams?.i() == true)
        val opacity = previewOutlineParams?.j() ?: 0f
        val blur = previewOutlineParams?.g() ?: 0f
        // The fields are filled before the refresh calls, because those compare the text against
        // "0".
        binding?.opacityValue?.text = "$opacity"
        binding?.blurValue?.text = "$blur"
        refreshOpacity()
        refreshBlur()
        // When on, slot 0 is selected. When off, every view is shown disabled.
        if (onShadow) selectEditParams(0) else {
            views.forEach { it.takeIf { v -> v is View }?.also { v -> viewState(0, v as View) } }
        }
        // Sends the initial working copy out; this reaches a listener only if callBack was
        // assigned before init ran.
        previewOutlineParams?.also { callBack?.onParamsChanged(this, it) }
    }

    /**
     * State 0 is disabled, 1 unselected and 2 selected. The swatch view shows the disabled colour
     * in state 0 and otherwise h(), or gray when there is no working copy.
     */
    private fun viewState(@IntRange(from = 0, to = 2) state: Int, view: View?) {
        if (view?.id == R.id.iv_preview_color) {
            val color = if (state == 0) ContextCompat.getColor(requireContext(), R.color.edit_shadow_un_enabled_color) else previewOutlineParams?.h() ?: Color.GRAY
            (view as AppCompatImageView).setImageDrawable(ColorPreviewDrawable(color))
        } else {
            val color = when (state) {
                0 -> {
                    ContextCompat.getColor(requireContext(), R.color.edit_shadow_un_enabled_color)
                }
                1 -> {
                    ContextCompat.getColor(requireContext(), R.color.edit_shadow_un_select_color)
                }
                else -> {
                    ContextCompat.getColor(requireContext(), R.color.edit_shadow_select_color)
                }
            }
            // TextViews get a text colour and ImageViews a SRC_IN tint; other view types are left
            // unchanged.
            if (view is TextView) {
                view.setTextColor(color)
            }
            if (view is ImageView) {
                view.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    fun getContentHeight(): Float {
        // 67 + 66 + 60 = 193dp converted to pixels; the 66dp part matches the distance
        // closeSeekBar slides.
        return DimensionUtils.dpToPx(67) + DimensionUtils.dpToPx(66) + DimensionUtils.dpToPx(60)
    }

    fun getSelectColorWindow(): ColorPickerFragment? {
        // Returns null when there is no working copy or no graphicRecord. The created picker is
        // also stored in colorPickerFragment.
        val params = previewOutlineParams ?: return null
        val color = ColorHexUtils.toHexColor(params.h())
        colorPickerFragment = graphicRecord?.let { ColorPickerFragment.newInstance(color, it) }
        return colorPickerFragment
    }

    /**
     * Updates the swatch, passes the colour to l on the working copy and notifies the listener.
     */
    fun setShadowColor(color: Int) {
        binding?.colorPreview?.setImageDrawable(ColorPreviewDrawable(color))
        previewOutlineParams?.l(color)
        previewOutlineParams?.also { callBack?.onParamsChanged(this, it) }
    }

    fun showUI() {
        binding?.switchGroup?.visibility = View.VISIBLE
        binding?.contentLayout?.visibility = View.VISIBLE
        binding?.panel?.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // If the user did not confirm, the source parameters are reported so the caller can
        // restore them. callBack is then cleared so no later event reaches it.
        if (!isClickYesDismiss) {
            sourceOutlineParams?.also { callBack?.onDismissed(this, it) }
        }
        callBack = null
    }

    override fun onBundle(bundle: Bundle) {}

    /**
     * Listener the host supplies. onParamsChanged fires on every live edit, onConfirm before a
     * confirmed dismiss, and onDismissed on any other teardown.
     */
    interface CallBack : BaseEditWindowIf {
        fun onEditHide(editWindow: EditOutlineWindow)
        fun onParamsChanged(editWindow: EditOutlineWindow, params: OutlineParams)
        fun onConfirm(editWindow: EditOutlineWindow)
        fun onDismissed(editWindow: EditOutlineWindow, sourceOutlineParams: OutlineParams)
    }

    companion object {
        const val ARG_GRAPHIC_RECORD = "aniu"
        const val ARG_TYPE = "type"
        const val ARG_PARAMS = "params"
        /**
         * The params argument is optional. Without it, setSourceOutlineParams builds defaults
         * based on type.
         */
        fun newInstance(type: Int, graphicRecord: GraphicRecord, params: OutlineParams?): EditOutlineWindow {
            return EditOutlineWindow().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_GRAPHIC_RECORD, graphicRecord)
                    putInt(ARG_TYPE, type)
                    params?.also { putParcelable(ARG_PARAMS, it) }
                }
            }
        }
    }
}
