/*
 * Shows a full-width popup for editing an outline's on/off state, width, blur and color. Edits go
 * to the working OutlineParams in params, while originalParams keeps what the caller passed in.
 * setParams fills the controls and, when the switch is on, selects the width tab. The on/off
 * radio, the width and blur tabs (which share one seek bar) and setPreviewColor each update params
 * and pass it to listener.onParamsChanged. The confirm button sets confirmed before dismissing, so
 * dismiss skips onCancel; any other dismiss hands originalParams to onCancel and then drops the
 * listener.
 */
package app.androidx;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.calrovan.editor.colorpicker.ColorPickerFragment;
import com.calrovan.editor.databinding.EditOutlineWindowBinding;
import com.calrovan.editor.detail.bean.GraphicRecord;
import com.calrovan.editor.R;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import ja.burhanrashid52.photoeditor.params.OutlineParams;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

/**
 * 编辑描边的窗口。
 */
public final class OutlineWindow extends PopupWindow {

    public final String tag = "EditOutlineWindow";

    /**
     * Callbacks to the owner. onParamsChanged receives the working params after each change, and
     * onCancel receives originalParams.
     */
    public interface OutlineWindowListener {

        void onColorPickClick(@NotNull OutlineWindow window);

        void onConfirm(@NotNull OutlineWindow window);

        void onParamsChanged(@NotNull PopupWindow window, @NotNull OutlineParams params);

        void onCancel(@NotNull PopupWindow window, @NotNull OutlineParams params);
    }

    @NotNull
    public final Context context;
    @Nullable
    public OutlineWindowListener listener;
    /**
     * Only createColorPicker reads it, passing it on to the color picker.
     */
    @NotNull
    public GraphicRecord graphicRecord;
    /**
     * Read through getTab only by setParams. A value of 4 gives new default params 20 through n;
     * any other value gives 40.
     */
    public int defaultTab = 3;

    /**
     * Working values that the controls edit. They stay null until setParams; while null, selectTab
     * does nothing and createColorPicker returns null.
     */
    @Nullable
    public OutlineParams params;

    @NotNull
    public final EditOutlineWindowBinding binding;
    /**
     * The eight label and icon views that are recolored together on switch and tab changes.
     * ivPreviewColor among them gets a new color drawable instead of a tint.
     */
    @NotNull
    public final Object[] controls;
    /**
     * Kept in a field so setSwitchChecked can detach it and then attach the same instance again.
     */
    @NotNull
    public final RadioGroup.OnCheckedChangeListener radioListener;

    /**
     * What onCancel receives when the window is dismissed without confirming.
     */
    @Nullable
    public OutlineParams originalParams;
    /**
     * Written only by setSwitchChecked. setParams reads it to choose between selecting a tab and
     * dimming every control.
     */
    public boolean switchOn = true;
    /**
     * Cleared by the constructor and setParams, and set by onConfirmClick. While it is true,
     * dismiss reports no cancel.
     */
    public boolean confirmed;

    /**
     * The layout is inflated and every listener wired here, but params stays null. Until setParams
     * runs, tab clicks and seek moves change no model values.
     */
    public OutlineWindow(@NotNull Context context, @NotNull GraphicRecord graphicRecord) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(graphicRecord, "graphicRecord");
        this.context = context;
        this.graphicRecord = graphicRecord;

        EditOutlineWindowBinding inflate = EditOutlineWindowBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        this.binding = inflate;
        this.controls = new Object[]{
                inflate.tvWidthProgress,
                inflate.tvWidth,
                inflate.ivWidth,
                inflate.tvBlurProgress,
                inflate.tvBlur,
                inflate.ivBlur,
                inflate.ivPreviewColor,
                inflate.tvOutlineColor};
        this.radioListener = (group, checkedId) -> onRadioChanged(this, group, checkedId);

        setContentView(binding.getRoot());
        // -1 is MATCH_PARENT, so the popup spans the full width. The height is 238 dp converted to
        // pixels.
        setWidth(-1);
        setHeight(DimensionUtils.dpToPx(this.context, 238f));
        setAnimationStyle(R.style.edit_image_template_window_show);
        this.confirmed = false;

        // White preview until params are set
        binding.ivPreviewColor.setImageDrawable(new ColorPreviewDrawable(Color.WHITE));

        binding.ivDismiss.setOnClickListener(v -> this.onDismissClick(this, v));
        binding.ivConfirm.setOnClickListener(v -> this.onConfirmClick(this, v));
        binding.radioSwitch.setOnCheckedChangeListener(this.radioListener);

        // One seek bar serves both the width and blur tabs, and selectedTab decides which label
        // and which params value a move writes.
        binding.slideOutline.setOnSeekChangeListener(new OnSeekChangeListener() {

            @Override
            public void onSeeking(@NotNull SeekParams seekParams) {
                Intrinsics.checkNotNullParameter(seekParams, "seekParams");
                // On tab 0 a move writes the width label and params.n; on tab 1 it writes the blur
                // label and params.k. On any other tab, only the listener is told.
                int progress = seekParams.progress;
                if (selectedTab == 0) { // Width
                    binding.tvWidthProgress.setText(String.valueOf(progress));
                    if (params != null) {
                        params.n(progress);
                    }
                    refreshWidthVisibility(OutlineWindow.this);
                } else if (selectedTab == 1) { // Blur
                    binding.tvBlurProgress.setText(String.valueOf(progress));
                    if (params != null) {
                        params.k(progress);
                    }
                    refreshBlurVisibility(OutlineWindow.this);
                }
                // The listener is told after every move, even when neither branch above ran.
                OutlineParams current = params;
                if (current == null) {
                    return;
                }
                OutlineWindowListener listener = getListener();
                if (listener == null) {
                    return;
                }
                listener.onParamsChanged(OutlineWindow.this, current);
            }

            @Override
            public void onStartTrackingTouch(@NotNull IndicatorSeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }

            @Override
            public void onStopTrackingTouch(@NotNull IndicatorSeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }
        });

        binding.linearWidth.setOnClickListener(tab -> this.onWidthClick(this, tab));
        binding.linearBlur.setOnClickListener(tab -> this.onBlurClick(this, tab));
        binding.linearColor.setOnClickListener(tab -> this.onColorClick(this, tab));
    }

    /**
     * Colors one control for a state: 0 is disabled, 1 unselected, and 2 or any other value
     * selected. TextViews get the color as text color, and ImageViews get it as an SRC_IN filter.
     * For example, style 1 on tvBlur sets the unselected color as its text color.
     */
    private void updateViewColor(@IntRange(from = 0, to = 2) int style, View view) {
        // The color preview is matched by id so it never gets the tint below. For any style except
        // 0 it shows the params color, or gray when params is null, in a new ColorPreviewDrawable.
        if (view.getId() == R.id.iv_preview_color) {
            AppCompatImageView ivColor = (AppCompatImageView) view;
            int color = style == 0 ? ContextCompat.getColor(context, R.color.edit_shadow_un_enabled_color) :
                    params == null ? Color.GRAY : params.h();
            ivColor.setImageDrawable(new ColorPreviewDrawable(color));
            return;
        }
        int color;
        switch (style) {
            case 0:
                color = ContextCompat.getColor(context, R.color.edit_shadow_un_enabled_color);
                break;
            case 1:
                color = ContextCompat.getColor(context, R.color.edit_shadow_un_select_color);
                break;
            default:
                color = ContextCompat.getColor(context, R.color.edit_shadow_select_color);
        }
        // A view that is neither a TextView nor an ImageView is left unchanged.
        if (view instanceof TextView) {
            ((TextView)view).setTextColor(color);
        }
        if (view instanceof ImageView) {
            ((ImageView)view).setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public static void onDismissClick(OutlineWindow window, View v) {
        Intrinsics.checkNotNullParameter(window, "this$0");
        window.dismiss();
    }

    /**
     * confirmed is set before dismiss so the override skips onCancel. onConfirm runs first because
     * dismiss clears the listener.
     */
    public static void onConfirmClick(OutlineWindow window, View v) {
        Intrinsics.checkNotNullParameter(window, "this$0");
        window.confirmed = true;
        OutlineWindowListener listener = window.getListener();
        if (listener != null) {
            listener.onConfirm(window);
        }
        window.dismiss();
        OutlineParams current = window.params;
    }

    /**
     * Tab clicks are ignored while the switch is off, which leaves selectedTab unchanged.
     */
    public static void onWidthClick(OutlineWindow window, View v) {
        Intrinsics.checkNotNullParameter(window, "this$0");
        if (!window.binding.radioOn.isChecked()) {
            return;
        }
        window.selectTab(0);

    }

    /**
     * Selects tab 1 under the same switch guard as the width tab, then logs the tab click through
     * both analytics calls with the same tab_type value.
     */
    public static void onBlurClick(OutlineWindow window, View v) {
        Intrinsics.checkNotNullParameter(window, "this$0");
        if (!window.binding.radioOn.isChecked()) {
            return;
        }
        window.selectTab(1);
        Analytics.logEvent("outline_edit_tab_click", null, "\u865a\u5316", null, null, null);
        Analytics.logEventParams("outline_edit_tab_click", MapsKt.mapOf(TuplesKt.to("tab_type", "\u865a\u5316")));
    }

    /**
     * Hides the switch row, the tab row and the seek bar without changing selectedTab, then asks
     * the listener for the color picker. showControls makes these views visible again.
     */
    public static void onColorClick(OutlineWindow window, View v) {
        Intrinsics.checkNotNullParameter(window, "this$0");
        if (!window.binding.radioOn.isChecked()) {
            return;
        }
        window.binding.radioSwitch.setVisibility(View.GONE);
        window.binding.linearCenter.setVisibility(View.GONE);
        window.binding.flSeekbar.setVisibility(View.GONE);
        OutlineWindowListener listener = window.getListener();
        if (listener == null) {
            return;
        }
        listener.onColorPickClick(window);
    }

    public static EditOutlineWindowBinding getBinding(OutlineWindow window) {
        return window.binding;
    }

    public static OutlineParams getParams(OutlineWindow window) {
        return window.params;
    }

    public static int getSelectedTab(OutlineWindow window) {
        return window.selectedTab;
    }

    public static void refreshBlurVisibility(OutlineWindow window) {
        window.updateBlurVisibility();
    }

    public static void refreshWidthVisibility(OutlineWindow window) {
        window.updateWidthVisibility();
    }

    /**
     * Slides the switch row and the tab row down 66 dp over 200 ms. The seek bar is hidden only
     * when an animation ends.
     */
    private final void animateHide() {
        for (LinearLayout view : new LinearLayout[]{
                binding.radioSwitch,
                binding.linearCenter
        }) {
            // Both rows animate translationY, so animateShow can bring them back by animating to
            // 0.
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", DimensionUtils.dpToPx(66)).setDuration(200L);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(@NotNull Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                    // Each of the two animators does this. The second call has no further effect.
                    // Skipped when the switch was turned back on before the animation ended.
                    if (!binding.radioOn.isChecked()) {
                        binding.flSeekbar.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onAnimationCancel(@NotNull Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                }

                @Override
                public void onAnimationRepeat(@NotNull Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                }

                @Override
                public void onAnimationStart(@NotNull Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                }
            });
            animator.start();
        }
    }

    /**
     * Runs only for user changes of the radio, because setSwitchChecked detaches this listener.
     * Setting the state from code therefore skips the logging, animation and callback here.
     */
    public static void onRadioChanged(OutlineWindow window, RadioGroup group, int checkedId) {
        Intrinsics.checkNotNullParameter(window, "this$0");
        Analytics.logEvent("outline_edit_switch_click");
        switch (checkedId) {
            // Off: every control is dimmed, the three tabs are disabled, params gets m(false), the
            // listener is told, and the rows slide away.
            case R.id.radio_off:
                for (Object controlObj : window.controls) {
                    if (controlObj instanceof View) {
                        window.updateViewColor(0, (View) controlObj);
                    }
                }
                window.binding.linearWidth.setEnabled(false);
                window.binding.linearBlur.setEnabled(false);
                window.binding.linearColor.setEnabled(false);

                OutlineParams current = window.params;
                if (current != null) {
                    current.m(false);
                }
                OutlineParams current1 = window.params;
                if (current1 != null) {
                    OutlineWindowListener listener = window.getListener();
                    if (listener != null) {
                        listener.onParamsChanged(window, current1);
                    }
                }
                window.animateHide();
                break;
            // On: the rows slide back, the tabs are enabled, the previous tab is selected again,
            // then params gets m(true) and the listener is told.
            case R.id.radio_on:
                window.animateShow();
                window.binding.linearWidth.setEnabled(true);
                window.binding.linearBlur.setEnabled(true);
                window.binding.linearColor.setEnabled(true);
                // Reselecting the kept selectedTab restores the highlight and the seek bar max and
                // progress that the off branch had dimmed.
                window.selectTab(window.selectedTab);

                OutlineParams current2 = window.params;
                if (current2 != null) {
                    current2.m(true);
                }
                OutlineParams current3 = window.params;
                if (current3 == null) {
                    return;
                }
                OutlineWindowListener listener2 = window.getListener();
                if (listener2 == null) {
                    return;
                }
                listener2.onParamsChanged(window, current3);

        }
    }

    /**
     * Counterpart of animateHide. The seek bar becomes visible at once with a white background (-1
     * is opaque white as an ARGB int), and both rows animate back to translationY 0 over 200 ms.
     */
    private final void animateShow() {
        binding.flSeekbar.setVisibility(View.VISIBLE);
        binding.flSeekbar.setBackground(new ColorDrawable(-1));
        for (LinearLayout view : new LinearLayout[]{
                binding.radioSwitch,
                binding.linearCenter
        }) {
            ObjectAnimator.ofFloat(view, "translationY", DimensionUtils.dpToPx(0)).setDuration(200L).start();
        }
    }

    /**
     * Shows the blur icon in place of its number only when the number text is exactly "0" and the
     * blur tab is not selected. For example, text "0" with selectedTab 0 shows the icon, while the
     * same text with selectedTab 1 shows "0".
     */
    private final void updateBlurVisibility() {
        if (Intrinsics.areEqual(binding.tvBlurProgress.getText().toString(), "0") && 1 != selectedTab) {
            binding.ivBlur.setVisibility(View.VISIBLE);
            binding.tvBlurProgress.setVisibility(View.INVISIBLE);
        } else {
            binding.ivBlur.setVisibility(View.INVISIBLE);
            binding.tvBlurProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule for width: the icon appears when the text is exactly "0" and tab 0 is not
     * selected; otherwise the number shows.
     */
    private final void updateWidthVisibility() {
        if (Intrinsics.areEqual(binding.tvWidthProgress.getText().toString(), "0") && selectedTab != 0) {
            binding.ivWidth.setVisibility(View.VISIBLE);
            binding.tvWidthProgress.setVisibility(View.INVISIBLE);
        } else {
            binding.ivWidth.setVisibility(View.INVISIBLE);
            binding.tvWidthProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 0 means width, 1 blur and 2 color in selectTab and the seek listener. It keeps its value
     * while the switch is off, so turning the switch on reselects the same tab.
     */
    public int selectedTab;

    /**
     * Sets every control to the unselected color, then highlights the chosen tab's views. For
     * width or blur, it also sets the seek bar max to 100 and its progress to the current params
     * value.
     */
    private final void selectTab(int tabIndex) {
        // Without params nothing changes, not even selectedTab.
        if (this.params == null) {
            return;
        }
        selectedTab = tabIndex;
        Object[] controlArr = this.controls;
        for (Object controlObj : controlArr) {
            if (controlObj instanceof View) {
                updateViewColor(1, (View) controlObj);
            }
        }
        // These run after selectedTab is set, so the chosen tab shows its number. The other tab
        // keeps its icon if its text is "0".
        updateBlurVisibility();
        updateWidthVisibility();
        int defaultProgress = 10;
        if (tabIndex != 0) {
            if (tabIndex != 1) {
                // Tab 2 only highlights the color preview and its label. The seek bar keeps
                // whatever max and progress the previous tab set.
                if (tabIndex == 2) {
                    updateViewColor(2, binding.ivPreviewColor);
                    updateViewColor(2, binding.tvOutlineColor);
                }
            } else {
                binding.ivBlur.setVisibility(View.INVISIBLE);
                updateViewColor(2, binding.tvBlurProgress);
                updateViewColor(2, binding.tvBlur);
                binding.slideOutline.setMax(100f);
                IndicatorSeekBar indicatorSeekBar = binding.slideOutline;
                OutlineParams current = this.params;
                indicatorSeekBar.setProgress(current != null ? current.g() : defaultProgress);
            }
        } else {
            binding.ivWidth.setVisibility(View.INVISIBLE);
            updateViewColor(2, binding.tvWidthProgress);
            updateViewColor(2, binding.tvWidth);
            binding.slideOutline.setMax(100f);
            IndicatorSeekBar indicatorSeekBar = binding.slideOutline;
            OutlineParams current = this.params;
            indicatorSeekBar.setProgress(current != null ? current.j() : defaultProgress);
        }
    }

    /**
     * Sets the radio from code with its listener detached, so onRadioChanged does not run, then
     * reattaches the same listener.
     */
    private void setSwitchChecked(boolean checked) {
        switchOn = checked;
        binding.radioSwitch.setOnCheckedChangeListener(null);
        binding.radioSwitch.check(checked ? R.id.radio_on : R.id.radio_off);
        binding.radioSwitch.setOnCheckedChangeListener(this.radioListener);
    }

    /**
     * Resets confirmed, so a window reused after a confirm can report a cancel again.
     */
    public final void setParams(@Nullable OutlineParams newParams) {
        this.confirmed = false;
        // With no params, defaults are built: 20 through n when getTab() is 4, otherwise 40.
        // originalParams then holds OutlineParams.f of those defaults, and that is what a cancel
        // reports.
        if (newParams == null) {
            OutlineParams defaultParams = new OutlineParams(false, 0, 0, 0, 14, null);
            if (getTab() == 4) {
                defaultParams.n(20);
            } else {
                defaultParams.n(40);
            }
            Unit unitVar = Unit.INSTANCE;
            this.params = defaultParams;
            Intrinsics.checkNotNull(defaultParams);
            this.originalParams = OutlineParams.f(defaultParams, false, 0, 0, 0, 15, null);
        } else {
            // params holds OutlineParams.f of the argument for editing, and the argument itself is
            // kept as originalParams for onCancel.
            this.params = OutlineParams.f(newParams, false, 0, 0, 0, 15, null);
            this.originalParams = newParams;
        }
        if (this.params != null) {
            this.params.i();
        }
        if (this.params != null) {
            this.params.m(true);
        }
        // The radio follows params.i() as read after m(true). It is set through setSwitchChecked,
        // so no radio callback fires.
        OutlineParams current = this.params;
        boolean z = false;
        if (current != null && current.i()) {
            z = true;
        }
        setSwitchChecked(z);
        OutlineParams current4 = this.params;
        // A null params would write "0.0", which the exact "0" test in the visibility helpers does
        // not match, so the number would show.
        Number widthValue = current4 == null ? (Number) Float.valueOf(0.0f) : Integer.valueOf(current4.j());
        OutlineParams current5 = this.params;
        Number blurValue = current5 == null ? (Number) Float.valueOf(0.0f) : Integer.valueOf(current5.g());
        binding.tvWidthProgress.setText(widthValue.toString());
        binding.tvBlurProgress.setText(blurValue.toString());
        updateWidthVisibility();
        updateBlurVisibility();
        // With the switch on, the width tab is selected; with it off, every control takes the
        // disabled color.
        if (switchOn) {
            selectTab(0);
        } else {
            for (Object obj : this.controls) {
                if (obj instanceof View) {
                    updateViewColor(0, (View) obj);
                }
            }
        }
        // The listener hears the loaded params immediately, so it must be set before this call to
        // receive them.
        OutlineParams current6 = this.params;
        if (current6 != null) {
            OutlineWindowListener listener = getListener();
            if (listener != null) {
                listener.onParamsChanged(this, current6);
            }
        }
    }

    /**
     * Makes visible again the three parts that onColorClick hides.
     */
    public final void showControls() {
        binding.radioSwitch.setVisibility(View.VISIBLE);
        binding.linearCenter.setVisibility(View.VISIBLE);
        binding.flSeekbar.setVisibility(View.VISIBLE);
    }

    /**
     * super.dismiss runs first. An unconfirmed window that has originalParams then reports
     * onCancel, and the listener is dropped, so a reused window needs setListener again.
     */
    @Override
    public void dismiss() {
        OutlineParams original;
        super.dismiss();
        if (!this.confirmed && (original = this.originalParams) != null) {
            OutlineWindowListener listener = getListener();
            if (listener != null) {
                listener.onCancel(this, original);
            }
        }
        this.listener = null;
    }

    @NotNull
    public final Context getContext() {
        return context;
    }

    @Nullable
    public final OutlineWindowListener getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable OutlineWindowListener value) {
        this.listener = value;
    }

    @NotNull
    public final GraphicRecord getGraphicRecord() {
        return this.graphicRecord;
    }

    public final void setGraphicRecord(@NotNull GraphicRecord value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        graphicRecord = value;
    }

    public final int getTab() {
        return this.defaultTab;
    }

    public final void setTab(int value) {
        this.defaultTab = value;
    }


    @Nullable
    public ColorPickerFragment colorPickerFragment;

    /**
     * Builds the color picker from the params color as a hex string and the graphicRecord, and
     * stores it in colorPickerFragment. When params is null it returns null and leaves the field
     * as it was.
     */
    @Nullable
    public final ColorPickerFragment createColorPicker() {
        if (this.params == null) {
            return null;
        }

        OutlineParams current = this.params;
        Intrinsics.checkNotNull(current);
        String hexColor = ColorHelper.toHexColor(current.h());
        colorPickerFragment = ColorPickerFragment.Companion.newInstance(hexColor, graphicRecord);
        return colorPickerFragment;
    }

    @Nullable
    public final OutlineParams getOriginalParams() {
        return this.originalParams;
    }

    /**
     * The preview drawable changes even without params. The color is stored through l and reported
     * to the listener only when params exists.
     */
    public final void setPreviewColor(int color) {
        binding.ivPreviewColor.setImageDrawable(new ColorPreviewDrawable(color));
        OutlineParams current = this.params;
        if (current != null) {
            current.l(color);
        }
        OutlineParams current2 = this.params;
        if (current2 == null) {
            return;
        }
        OutlineWindowListener listener = getListener();
        if (listener == null) {
            return;
        }
        listener.onParamsChanged(this, current2);
    }
}
