/*
 * Popup panel that edits a list of up to five ShadowParams entries for one layer and reports every
 * change to a CallBack. Assigning sourceShadowParams loads copies into previewParamsList, and the
 * selected entry becomes currentShadowParams. The on/off switch, the slider, the colour setter and
 * the touch-move methods all write to that entry and then call onShadowsChanged. statusCurrent
 * records the active tab and decides what the slider edits and how viewState tints the labels.
 * Confirm sets isClickYesDismiss before dismissing, so only a cancel reports the source list
 * through onDismissed; dismiss always clears callBack, so it must be set again before the window
 * is reused.
 */
package com.calrovan.editor.detail.window

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.IntRange
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.androidx.Analytics
import app.androidx.DimensionUtils
import app.androidx.LayerType
import app.androidx.Logger
import app.androidx.ColorPreviewDrawable as PreviewColorDrawable
import app.androidx.reportEvent
import app.androidx.toHexColor
import com.calrovan.editor.R
import com.calrovan.editor.colorpicker.ColorPickerFragment
import com.calrovan.editor.databinding.EditShadowWindowBinding
import com.calrovan.editor.detail.bean.GraphicRecord
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import ja.burhanrashid52.photoeditor.params.ShadowParams

/**
 * graphicRecord is only passed on to ColorPickerFragment.newInstance, and layerType only chooses
 * the first argument of a default shadow: 16 when it equals 4, otherwise 40.
 */
class EditShadowWindow(val context: Context, var graphicRecord: GraphicRecord, @LayerType val layerType: Int) :
    PopupWindow() {

    /**
     * Inflated once at construction; every listener in init and the views array keeps references
     * to these views.
     */
    private val bind = EditShadowWindowBinding.inflate(LayoutInflater.from(context))

    /**
     * Snapshots taken in setTouchDown. setTouchMoveParams adds the gesture's movement to these
     * starting values, so each move event is recomputed from the press point instead of
     * accumulating.
     */
    private var offsetX2D = 0F
    private var offsetY2D = 0F
    private var skewX3D = 0F
    private var scaleY3D = 0F
    /**
     * The third argument true reverses the layout, so adapter position 0 is drawn at the bottom of
     * the shadow list.
     */
    private val layerManager by lazy {  LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true) }
    private val textShadowTitle by lazy { context.getString(R.string.shadow_title) }
    /**
     * clAdd ignores taps at this count, and shadowItemCountChange hides the add row once the count
     * is reached.
     */
    private val maxCount = 5 // 最大数量

    interface CallBack {
        fun onShadowsChanged(popup: PopupWindow, params: ArrayList<ShadowParams>)
        fun onDismissed(popup: PopupWindow, params: ArrayList<ShadowParams>)
        fun onConfirm(window: EditShadowWindow)

        /** 点击 [R.id.linear_color] 按钮时回调，可通过 [getSelectColorWindow] 获取颜色选择页面 */
        fun onColorTabSelected(window: EditShadowWindow)

        /** mode：3 = 移动2D，4 = 移动3D */
        fun onMoveModeSelected(mode: Int, window: EditShadowWindow)

        /** 重置窗口状态 */
        fun onPanelReset()
    }

    var callBack: CallBack? = null

    private var colorPickerFragment: ColorPickerFragment? = null
    /**
     * The ten tab labels and icons, recoloured as one group by viewState: state 0 when the shadow
     * is switched off, state 1 before selectEditParams highlights the active pair.
     */
    private val views = arrayOf<View>(
        bind.tvOpacityProgress, bind.tvOpacity, bind.tvBlurProgress, bind.tvBlur, bind.ivPreviewColor,
        bind.tvShadowColor, bind.ivPreview2d, bind.tvShadowMove2d, bind.ivPreview3d, bind.tvShadowMove3d,
    )
    /**
     * Runs only for user toggles, because setOnShadow detaches it during programmatic checks.
     * Turning on re-selects the last tab and passes true to u() on every entry. Turning off lowers
     * the panels, greys every label and passes false.
     */
    private val listener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        Analytics.onEvent("shadow_edit_switch_click")
        if (bind.linearShadows.isVisible) {
            bind.linearShadows.isVisible = false
        }
        when (checkedId) {
            R.id.radio_on -> {
                onShadow = true
                selectEditParams(statusCurrent)
                previewParamsList.forEach { it.u(true) }
                callBack?.onShadowsChanged(this, previewParamsList)
            }
            R.id.radio_off -> {
                onShadow = false
                closeSeekBar()
                views.forEach { it.viewState(0) }
                previewParamsList.forEach { it.u(false) }
                callBack?.onShadowsChanged(this, previewParamsList)
            }
        }
    }

    private var statusCurrent = 0 //tab 0-透明度 1-模糊 2-颜色 3-移动2D 4-移动3D
    private var onShadow = true // 阴影开关
    private val TAG = "EditShadowWindow"
    /**
     * The entry that every editor writes to; while it is null the editing paths skip their
     * changes.
     */
    private var currentShadowParams: ShadowParams? = null
    /**
     * Working copies passed to every onShadowsChanged call, while the list given by the caller is
     * kept for onDismissed.
     */
    private val previewParamsList = arrayListOf<ShadowParams>()
    private val shadowAdapter: ShadowAdapter by lazy { ShadowAdapter() }
    /**
     * Set by confirm just before dismiss so the override skips onDismissed; cleared whenever a new
     * source list is assigned.
     */
    private var isClickYesDismiss = false

    /**
     * 设置阴影参数的时候，对当前界面的参数也需要进行同步
     */
    var sourceShadowParams: ArrayList<ShadowParams>? = null
        set(value) {
            // A fresh load counts as unconfirmed until confirm is tapped again.
            isClickYesDismiss = false
            previewParamsList.clear()
            // Null or empty input yields one default entry to edit, while the stored field becomes
            // an empty list, so a cancel then reports an empty list through onDismissed.
            if (value.isNullOrEmpty()) {
                val shadowParams = createDefaultShadow()
                previewParamsList.add(shadowParams)
                refreshCurrentShadow(shadowParams)
                field = arrayListOf()
            } else {
                // Edits go to these copy() results; the list given by the caller is what dismiss
                // reports back on cancel.
                value.forEach { previewParamsList.add(it.copy()) }
                refreshCurrentShadow(previewParamsList[0])
                field = value
            }

            // The adapter receives the list before shadowItemCountChange reads itemCount and
            // before selectShadows picks the last position.
            shadowAdapter.setDiffNewData(previewParamsList)
            shadowItemCountChange()
            callBack?.onShadowsChanged(this, previewParamsList)
            bind.tvTitleShadow.text = textShadowTitle
            // Selects the last entry; with three entries that is index 2, and the title becomes
            // the shadow title followed by 2.
            selectShadows(shadowAdapter.itemCount - 1)
        }

    init {
        contentView = bind.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = DimensionUtils.dpToPx(context, 280f)
        animationStyle = R.style.edit_image_template_window_show
        isClickYesDismiss = false

        bind.ivPreviewColor.setImageDrawable(PreviewColorDrawable(Color.RED))

        // A tap anywhere on the panel first closes the open shadow list. Most buttons below repeat
        // this check and return, so the first tap while the list is open only closes it.
        contentView.setOnClickListener {
            if (bind.linearShadows.isVisible) {
                bind.linearShadows.isVisible = false
            }
        }
        // Deletes the selected entry. With one entry left it dismisses the window instead, so the
        // list is never emptied here, and that dismiss counts as a cancel.
        bind.ivDismiss.setOnClickListener {
            // 处理删除
            if (bind.linearShadows.isVisible) {
                bind.linearShadows.isVisible = false
                return@setOnClickListener
            }
            //当前页面只剩余一个的情况
            if (shadowAdapter.itemCount == 1) {
                dismiss()
                return@setOnClickListener
            }
            shadowAdapter.removeAt(shadowAdapter.selectPosition)
            shadowItemCountChange()
            // Selects the entry before the deleted one, or position 0 when position 0 was removed,
            // using selectPosition as the adapter reports it after removeAt.
            selectShadows(if (shadowAdapter.selectPosition - 1 < 0) 0 else shadowAdapter.selectPosition - 1)
        }

        bind.ivConfirm.setOnClickListener {
            if (bind.linearShadows.isVisible) {
                bind.linearShadows.isVisible = false
                return@setOnClickListener
            }
            // Must be set before dismiss so the overridden dismiss treats this as a confirm and
            // skips onDismissed.
            isClickYesDismiss = true
            // onConfirm has to run before dismiss, which nulls callBack.
            callBack?.onConfirm(this)
            dismiss()
            // The analytics below read the current entry after the window has closed; with no
            // current entry, no event is sent.
            val paramLocal = currentShadowParams ?: return@setOnClickListener
            val intensity = paramLocal.p().toString()
            val blur = paramLocal.k().toString()
            // is2D is "0" only when n() is 10 and o() is 0, and is3D is "0" only when q() is 1;
            // any other values report "1".
            val is2D = if (paramLocal.n() == 10f && paramLocal.o() == 0f) "0" else "1"
            val is3D = if (paramLocal.q() == 1f) "0" else "1"
            Analytics.onEventParams("shadow_edit_confirm", is2D, is3D, blur, intensity)
            Analytics.onEventMap("shadow_edit_confirm", mapOf("intensity_level" to paramLocal.p(), "blur_level" to paramLocal.k(), "move2D" to is2D, "move3D" to is3D))
        }
        // setOnShadow removes this listener and attaches it again around programmatic checks.
        bind.radioSwitch.setOnCheckedChangeListener(listener)

        bind.slideShadow.setOnSeekChangeListener(object : OnSeekChangeListener {
            // Runs on every slider step. Tab 0 writes the progress through x() and tab 1 through
            // s(), each updating its label; on other tabs only the callback fires, so the preview
            // follows the drag step by step.
            override fun onSeeking(seekParams: SeekParams) {
                val progress = seekParams.progress
                if (statusCurrent == 0) { // 透明度
                    bind.tvOpacityProgress.text = progress.toString()
                    currentShadowParams?.x(progress)
                    // Called after the label text changes, because refreshOpacity chooses icon or
                    // number from that text.
                    refreshOpacity()
                } else if (statusCurrent == 1) { //模糊
                    bind.tvBlurProgress.text = progress.toString()
                    currentShadowParams?.s(progress)
                    refreshBlur()
                }
                callBack?.onShadowsChanged(this@EditShadowWindow, previewParamsList)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {

            }

        })
        // Tab clicks are ignored while the shadow is switched off. Every tab click also sends
        // onPanelReset to the host.
        bind.linearOpacity.setOnClickListener {
            if (bind.linearShadows.isVisible) {
                bind.linearShadows.isVisible = false
                return@setOnClickListener
            }
            if (!bind.radioOn.isChecked) return@setOnClickListener
            selectEditParams(0)
            callBack?.onPanelReset()
            Analytics.onEventParams("shadow_edit_tab_click", null, null, null, "亮度")
            "tab_type".reportEvent("亮度", "shadow_edit_tab_click")
        }
        bind.linearBlur.setOnClickListener {
            if (bind.linearShadows.isVisible) {
                bind.linearShadows.isVisible = false
                return@setOnClickListener
            }
            if (!bind.radioOn.isChecked) return@setOnClickListener
            selectEditParams(1)
            callBack?.onPanelReset()
            Analytics.onEventParams("shadow_edit_tab_click", null, null, null, "模糊")
            "tab_type".reportEvent("模糊", "shadow_edit_tab_click")
        }
        // Hides the switch, the tab row and the slider without changing statusCurrent; showUI
        // brings them back.
        bind.linearColor.setOnClickListener {
            if (bind.linearShadows.isVisible) {
                bind.linearShadows.isVisible = false
                return@setOnClickListener
            }
            if (!bind.radioOn.isChecked) return@setOnClickListener
            bind.radioSwitch.isVisible = false
            bind.linearCenter.isVisible = false
            bind.flSeekbar.isVisible = false
            callBack?.onPanelReset()
            callBack?.onColorTabSelected(this)
            Analytics.onEventParams("shadow_edit_tab_click", null, null, null, "颜色")
            "tab_type".reportEvent("颜色", "shadow_edit_tab_click")
        }
        // The move tabs hide the switch and the tab row and show the drag bar. The mode numbers 3
        // and 4 match the branches in setTouchMoveParams.
        bind.linearMove2d.setOnClickListener {
            if (bind.linearShadows.isVisible) {
                bind.linearShadows.isVisible = false
                return@setOnClickListener
            }
            if (!bind.radioOn.isChecked) return@setOnClickListener
            bind.radioSwitch.isVisible = false
            bind.linearCenter.isVisible = false
            bind.llEditShadowDrag.isVisible = true
            callBack?.onMoveModeSelected(3, this)
            Analytics.onEventParams("shadow_edit_tab_click", null, null, null, "移动2D")
            "tab_type".reportEvent("移动2D", "shadow_edit_tab_click")
        }
        bind.linearMove3d.setOnClickListener {
            if (bind.linearShadows.isVisible) {
                bind.linearShadows.isVisible = false
                return@setOnClickListener
            }
            if (!bind.radioOn.isChecked) return@setOnClickListener
            bind.radioSwitch.isVisible = false
            bind.linearCenter.isVisible = false
            bind.llEditShadowDrag.isVisible = true
            callBack?.onMoveModeSelected(4, this)
            Analytics.onEventParams("shadow_edit_tab_click", null, null, null, "移动3D")
            "tab_type".reportEvent("移动3D", "shadow_edit_tab_click")
        }
        // Leaves the drag bar and restores the switch and the tab row; flSeekbar is left as it is.
        bind.tvEditShadowPositionEnd.setOnClickListener {
            bind.radioSwitch.isVisible = true
            bind.linearCenter.isVisible = true
            bind.llEditShadowDrag.isVisible = false
            callBack?.onPanelReset()
        }

        // A tap on the drag bar only closes the open list.
        bind.llEditShadowDrag.setOnClickListener {
            if (bind.linearShadows.isVisible) {
                bind.linearShadows.isVisible = false
                return@setOnClickListener
            }
        }

        // Toggles the dropdown list of entries.
        bind.tvTitleShadow.setOnClickListener {
            if (bind.linearShadows.isVisible) {
                bind.linearShadows.isVisible = false
            } else {
                showShadowList()
            }
        }

        // Adds a default entry at the end and selects it; ignored at maxCount. The title suffix is
        // the new index, so a third entry shows the title followed by 2.
        bind.clAdd.setOnClickListener {
            if (maxCount <= shadowAdapter.itemCount) return@setOnClickListener
            val shadowParams = createDefaultShadow()
            shadowAdapter.addData(shadowParams)
            shadowItemCountChange()
            shadowAdapter.selectPosition = shadowAdapter.itemCount - 1
            // Keeps the new last entry in view.
            layerManager.scrollToPosition(shadowAdapter.itemCount - 1)
            refreshCurrentShadow(shadowParams)
            bind.tvTitleShadow.text = textShadowTitle + if (shadowAdapter.itemCount - 1 == 0) "" else shadowAdapter.itemCount - 1
            callBack?.onShadowsChanged(this@EditShadowWindow, previewParamsList)
        }

        bind.recyclerShadow.layoutManager = layerManager
        bind.recyclerShadow.adapter = shadowAdapter
        // Picking an entry closes the dropdown and makes that entry current.
        shadowAdapter.setOnItemClickListener { _, _, position ->
            bind.linearShadows.isVisible = false
            selectShadows(position)
        }
    }

    /**
     * Reverses closeSeekBar: slides the switch and the tab row back to their resting offset over
     * 200ms and shows the slider on a white background.
     */
    private fun openSeekBar() {
        bind.flSeekbar.isVisible = true
        bind.flSeekbar.background = ColorDrawable(Color.WHITE)

        val radioSwitch = ObjectAnimator.ofFloat(bind.radioSwitch, "translationY", DimensionUtils.dpToPx(0)).setDuration(200L)
        radioSwitch.start()

        val linearCenter = ObjectAnimator.ofFloat(bind.linearCenter, "translationY", DimensionUtils.dpToPx(0)).setDuration(200L)
        linearCenter.start()
    }

    /**
     * 刷新模糊的展示效果
     */
    private fun refreshBlur() {
        // Shows the blur icon instead of the number only when the label reads exactly "0" and blur
        // is not the active tab. A slider value of 0 writes that text, so the icon appears after
        // switching to another tab.
        if (bind.tvBlurProgress.text.toString() == "0" && 1 != statusCurrent) {
            bind.ivBlur.isVisible = true
            bind.tvBlurProgress.isInvisible = true
        } else {
            bind.ivBlur.isInvisible = true
            bind.tvBlurProgress.isVisible = true
        }
    }

    /**
     * 切换阴影信息的时候
     */
    private fun refreshCurrentShadow(params: ShadowParams?) {
        // Makes params current and syncs every control to it.
        currentShadowParams = params
        // Uses onShadow from before the switch update, so u(true) is reapplied to all entries only
        // when the shadow was already on.
        if (onShadow) previewParamsList.forEach { it.u(true) }
        // The switch follows m() of the new entry, with null counting as off.
        setOnShadow(currentShadowParams?.m() ?: false)

        // The labels must be filled before refreshOpacity and refreshBlur, which choose icon or
        // number from the text.
        val opacityProgress = currentShadowParams?.p() ?: 0F
        val blurProgress = currentShadowParams?.k() ?: 0F
        bind.tvOpacityProgress.text = opacityProgress.toString()
        bind.tvBlurProgress.text = blurProgress.toString()

        refreshOpacity()
        refreshBlur()

        // With the shadow on, the panel always returns to tab 0; with it off, every label is
        // greyed.
        if (onShadow) {
            selectEditParams(0)
        } else {
            views.forEach { if (it is View) it.viewState(0) }
        }
    }

    private fun refreshOpacity() {
        // Same icon-or-number rule as refreshBlur, applied to tab 0.
        if (bind.tvOpacityProgress.text.toString() == "0" && statusCurrent != 0) {
            bind.ivOpacity.isVisible = true
            bind.tvOpacityProgress.isInvisible = true
        } else {
            bind.ivOpacity.isInvisible = true
            bind.tvOpacityProgress.isVisible = true
        }
    }

    private fun selectEditParams(status: Int) {
        // Without a current entry nothing changes, not even statusCurrent.
        if (currentShadowParams == null) return

        this.statusCurrent = status
        // Every label first gets the unselected colour, then the chosen pair is highlighted below.
        // The refreshes run after statusCurrent is updated, so the active tab shows its number.
        views.forEach { if (it is View) it.viewState(1) }
        refreshBlur()
        refreshOpacity()
        when (status) {
            0 -> {
                bind.ivOpacity.isInvisible = true
                bind.tvOpacityProgress.viewState(2)
                bind.tvOpacity.viewState(2)
                // The slider jumps to the entry's value so it matches the label.
                bind.slideShadow.setProgress(currentShadowParams?.p()?.toFloat() ?: 100F)
                openSeekBar()
            }
            1 -> {
                bind.ivBlur.isInvisible = true
                bind.tvBlurProgress.viewState(2)
                bind.tvBlur.viewState(2)
                bind.slideShadow.setProgress(currentShadowParams?.k()?.toFloat() ?: 100F)
                openSeekBar()
            }
            2 -> {
                bind.ivPreviewColor.viewState(2)
                bind.tvShadowColor.viewState(2)
                // The colour and move tabs lower the panels, and the slider is hidden when the
                // animation ends.
                closeSeekBar()
            }
            3 -> {
                bind.ivPreview2d.viewState(2)
                bind.tvShadowMove2d.viewState(2)
                closeSeekBar()
            }
            4 -> {
                bind.ivPreview3d.viewState(2)
                bind.tvShadowMove3d.viewState(2)
                closeSeekBar()
            }
        }
    }

    /**
     * Makes entry i current, notifies the host, marks it selected in the adapter and adds its
     * index to the title: index 0 gets no suffix, index 3 gives the title followed by 3.
     */
    private fun selectShadows(i: Int) {
        refreshCurrentShadow(shadowAdapter.getItem(i))
        callBack?.onShadowsChanged(this@EditShadowWindow, previewParamsList)
        shadowAdapter.selectPosition = i
        bind.tvTitleShadow.text = textShadowTitle + if (i == 0) "" else i
    }

    /**
     * Removes the listener around check() so a programmatic change neither logs analytics nor
     * sends onShadowsChanged, then attaches it again. Turning off also lowers the panels.
     */
    private fun setOnShadow(value: Boolean) {
        onShadow = value
        bind.radioSwitch.setOnCheckedChangeListener(null)
        bind.radioSwitch.check(if (value) R.id.radio_on else {
            closeSeekBar()
            R.id.radio_off
        })
        bind.radioSwitch.setOnCheckedChangeListener(listener)
    }

    /**
     * Sizes the dropdown: at most 3.5 rows of 43dp, plus 5dp, plus a 43dp add row unless the list
     * is full, plus 10dp. Example: 2 entries give 2*43+5+43+10 = 144dp; 5 entries give
     * 3.5*43+5+0+10 = 165.5dp, truncated to whole pixels.
     */
    private fun shadowItemCountChange() {
        val size = shadowAdapter.itemCount
        // The add row disappears exactly at maxCount.
        bind.clAdd.isVisible = size != maxCount
        val num = if (size >= 4) 4 - 0.5F else size.toFloat()
        val layoutParams = bind.linearShadows.layoutParams
        layoutParams.height = ((num * DimensionUtils.dpToPx(43) + DimensionUtils.dpToPx(5) + if (size == maxCount) 0F else DimensionUtils.dpToPx(43)) + DimensionUtils.dpToPx(10)).toInt()
    }

    private fun showShadowList() {
        bind.linearShadows.isVisible = true
        // Clamps a stale selectPosition to the last entry; with an empty adapter the position is
        // -1 and no scroll happens.
        val position = if (shadowAdapter.selectPosition < shadowAdapter.itemCount) shadowAdapter.selectPosition else shadowAdapter.itemCount - 1
        if (position >= 0) layerManager.scrollToPosition(position)
    }

    /**
     * Maps state 0 to the disabled colour, 1 to the unselected colour and 2 to the selected
     * colour, applied as text colour to TextViews and as an SRC_IN tint to ImageViews.
     */
    private fun View.viewState(@IntRange(from = 0L, to = 2L) i: Int) {
        // The colour preview gets the disabled colour in state 0, and in states 1 and 2 the
        // current entry's l() value (grey if there is no entry), so it shows the shadow colour
        // instead of a selection colour.
        if (this.id == R.id.iv_preview_color) {
            (this as AppCompatImageView).setColorFilter(
                when (i) {
                    0 -> ContextCompat.getColor(this@EditShadowWindow.context, R.color.edit_shadow_un_enabled_color)
                    else -> currentShadowParams?.l() ?: Color.GRAY
                },
                PorterDuff.Mode.SRC_IN
            )
            return
        }
        val color = when (i) {
            0 -> ContextCompat.getColor(this@EditShadowWindow.context, R.color.edit_shadow_un_enabled_color)
            1 -> ContextCompat.getColor(this@EditShadowWindow.context, R.color.edit_shadow_un_select_color)
            else -> ContextCompat.getColor(this@EditShadowWindow.context, R.color.edit_shadow_select_color)
        }
        if (this is TextView) {
            this.setTextColor(color)
        }

        if (this is ImageView) {
            this.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Slides the switch and the tab row down 66dp over 200ms. Each end listener checks the state
     * at finish time and hides the slider only if the shadow is off or a tab above 1 is active, so
     * reselecting opacity or blur mid-slide keeps the slider visible.
     */
    private fun closeSeekBar() {
        val radioSwitch = ObjectAnimator.ofFloat(bind.radioSwitch, "translationY", DimensionUtils.dpToPx(66))
            .setDuration(200L)
            .apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {}
                    override fun onAnimationCancel(p0: Animator) {}
                    override fun onAnimationRepeat(p0: Animator) {}
                    override fun onAnimationEnd(p0: Animator) {
                        if (!bind.radioOn.isChecked || statusCurrent > 1) bind.flSeekbar.isInvisible = true
                    }
                })
            }
        radioSwitch.start()

        val linearCenter = ObjectAnimator.ofFloat(bind.linearCenter, "translationY", DimensionUtils.dpToPx(66))
            .setDuration(200L)
            .apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {}
                    override fun onAnimationCancel(p0: Animator) {}
                    override fun onAnimationRepeat(p0: Animator) {}
                    override fun onAnimationEnd(p0: Animator) {
                        if (!bind.radioOn.isChecked || statusCurrent > 1) bind.flSeekbar.isInvisible = true
                    }
                })
            }
        linearCenter.start()
    }

    /**
     * @return 返回默认的阴影对象
     */
    private fun createDefaultShadow() = ShadowParams(
        if (layerType == 4) 16 else 40,
        false
    )

    /**
     * get SelectColorWindow.
     */
    fun getSelectColorWindow(): ColorPickerFragment? {
        // Returns null when nothing is selected. Each call builds a new fragment seeded with the
        // current entry's l() as hex and stores it in colorPickerFragment.
        val shadowParams = currentShadowParams ?: return null
        val color = shadowParams.l().toHexColor()
        colorPickerFragment = ColorPickerFragment.newInstance(color, graphicRecord)
        return colorPickerFragment
    }

    /**
     * Tints the preview, writes the colour to the current entry through t(), notifies the host and
     * redraws every list row.
     */
    fun setShadowColor(color: Int) {
        bind.ivPreviewColor.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        currentShadowParams?.t(color)
        callBack?.onShadowsChanged(this@EditShadowWindow, previewParamsList)
        shadowAdapter.notifyDataSetChanged()
    }

    /**
     * MotionEvent.ACTION_DOWN 的时候
     */
    fun setTouchDown(touchX: Float, touchY: Float) {
        // Captures the entry's values at press time as the base for setTouchMoveParams.
        offsetX2D = currentShadowParams?.r() ?: 0F
        offsetY2D = currentShadowParams?.q() ?: 0F
        skewX3D = currentShadowParams?.n() ?: 0F
        scaleY3D = currentShadowParams?.o() ?: 0F
    }

    /**
     * moveX and moveY are taken as totals since the press and added to the snapshots; startX and
     * startY are only logged.
     */
    fun setTouchMoveParams(i: Int, startX: Float, startY: Float, moveX: Float, moveY: Float) {
        Logger.d(TAG, "startX = $startX , startY = $startY \nmoveX = $moveX , moveY = $moveY")
        when (i) {
            // Mode 3 adds the raw move distances to skewX3D and scaleY3D and passes the sums to
            // v() and w() with no limit.
            3 -> {
                currentShadowParams?.apply {
                    val skewX = this@EditShadowWindow.skewX3D + moveX
                    val scaleY = this@EditShadowWindow.scaleY3D + moveY
                    v(skewX)
                    w(scaleY)
                }
            }
            4 -> {
                // Mode 4 scales horizontal movement by the screen width into radians: a drag of
                // half the screen width gives pi (about 3.14), which is subtracted from offsetX2D.
                // Vertical movement is divided by the screen width without the 2*pi factor.
                val ppi =  DimensionUtils.getScreenWidth(context)
                val rXMOVE = (moveX / ppi) * Math.PI * 2
                val rYMove = moveY / ppi
                currentShadowParams?.apply {
                    // 结果限制在 [-3, 3] 之间
                    var offX = (offsetX2D - rXMOVE).toFloat()
                    // Example: offsetX2D 0 minus 3.14 gives -3.14, which is clamped to -3.
                    if (offX > 3.0F) offX = 3.0F else if (offX < -3.0F) offX = -3.0F
                    z(offX)
                    var offY = offsetY2D - rYMove
                    if (offY > 3.0F) offY = 3.0F else if (offY < -3.0F) offY = -3.0F
                    y(offY.toFloat())
                }
            }
        }
        // The host is notified even when no entry is current or i is neither 3 nor 4.
        callBack?.onShadowsChanged(this@EditShadowWindow, previewParamsList)
    }

    /**
     * Restores the three views that the colour and move tabs hide.
     */
    fun showUI() {
        bind.radioSwitch.isVisible = true
        bind.linearCenter.isVisible = true
        bind.flSeekbar.isVisible = true
    }

    /**
     * super.dismiss runs first. On a cancel the host then gets sourceShadowParams, the list given
     * by the caller, not the edited copies. callBack is cleared last, so onPanelReset is the final
     * call it receives.
     */
    override fun dismiss() {
        super.dismiss()
        if (!isClickYesDismiss) {
            sourceShadowParams?.let { callBack?.onDismissed(this, it) }
        }
        callBack?.onPanelReset()
        callBack = null
    }
}
