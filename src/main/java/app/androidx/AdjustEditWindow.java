/*
 * Shows a bottom popup of adjustment tabs that share one AdjustSeekBar, and keeps a working
 * AdjustParams in step with that bar. The constructor chooses the visible tabs from the layer
 * type, selects a starting tab through selectTab, and wires the close, confirm, reset, tab and
 * seek-bar handlers. Moving the bar turns its integer into a float for the current tab, writes it
 * into the working params and pushes them to the AdjustListener. selectTab does the reverse and
 * maps the stored values back onto the bar. Every handler shares currentTab, adjustParams and
 * userChanged, and dismiss clears the listener, so every callback has to run before dismiss.
 */
package app.androidx;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.calrovan.editor.databinding.EditAdjustWindowBinding;
import com.calrovan.editor.widget.seekbar.AdjustSeekBar;
import com.calrovan.editor.R;

import ja.burhanrashid52.photoeditor.params.AdjustParams;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdjustEditWindow extends PopupWindow {
    /**
     * Inflated once in the constructor. Both view arrays and every handler read their views
     * through it, so it has to exist before anything else is built.
     */
    @NotNull
    public final EditAdjustWindowBinding binding;
    /**
     * Receives live updates through adjust and a final applyFilter on confirm. The caller sets it
     * after construction and dismiss clears it, so every use in this class checks it for null
     * first.
     */
    @Nullable
    public AdjustListener listener;
    // Every icon and label of the tabs, recoloured when the selected tab changes
    @NotNull
    public Object[] allViews;
    // Icons and progress labels of the tabs, whose visibility is reset together
    @NotNull
    public Object[] labelViews;
    /**
     * The working values that the seek bar and colour listener edit. Reset replaces the whole
     * reference, so the handlers fetch it again through getAdjustParams on each use instead of
     * keeping their own reference.
     */
    @NotNull
    public AdjustParams adjustParams;
    /**
     * Index of the selected tab: 0 brightness, 1 warmth, 2 contrast, 3 saturation, 4 highlights, 5
     * shadow, 6 opacity (shared with font opacity), 7 blend, 8 colour. The seek-bar listener uses
     * it to decide which value a bar movement changes.
     */
    public int currentTab;
    /**
     * Only the reset handler sets this in this class. The confirm handler pushes the working
     * params through adjust only while it is still false.
     */
    public boolean userChanged;
    /**
     * Kept for the ContextCompat colour lookups in applySelectionColor.
     */
    @NotNull
    public final Context context;
    @NotNull
    public static final String TAG = "EditAdJustWindow";
    /**
     * Layer types accepted by the constructor's type argument. showTabControls and the
     * analytics-name switch branch on these numbers, and the name switch also uses the type 4 name
     * for any value outside 1 to 3.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_SHAPE = 2;
    public static final int TYPE_TEXT = 3;
    public static final int TYPE_BACKGROUND = 4;
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Holds no members. The marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public AdjustEditWindow(@NotNull Context context, final int type, @NotNull final AdjustParams adjustParams) {
        super();
        // Both checks throw before the binding or any view is created, so a null argument never
        // leaves a half-built window.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adjustParams, "adjustParams");
        this.context = context;
        // Inflation has to come first, because both arrays below and every listener dereference
        // binding fields.
        binding = EditAdjustWindowBinding.inflate(LayoutInflater.from(context));
        // Work on a copy so the caller's parameters stay untouched until confirmed
        this.adjustParams = AdjustParams.l(adjustParams, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, 0, 1023, null);
        // Order inside this array does not matter. selectTab recolours every entry to the
        // unselected colour before it highlights the chosen tab, and entries that are not Views
        // are skipped.
        allViews = new Object[]{
                binding.ivAdjustBrightness,
                binding.tvAdjustBrightnessProgress,
                binding.tvBrightness,
                binding.ivAdjustWarmth,
                binding.tvAdjustWarmthProgress,
                binding.tvWarmth,
                binding.ivAdjustContrast,
                binding.tvAdjustContrastProgress,
                binding.tvContrast,
                binding.ivAdjustSaturation,
                binding.tvAdjustSaturationProgress,
                binding.tvSaturation,
                binding.ivAdjustHighlights,
                binding.tvAdjustHighlightsProgress,
                binding.tvHighlights,
                binding.ivAdjustShadow,
                binding.tvAdjustShadowProgress,
                binding.tvShadow,
                binding.ivAdjustOpacity,
                binding.tvAdjustOpacityProgress,
                binding.tvOpacity,
                binding.ivFontAdjustOpacity,
                binding.tvFontOpacity,
                binding.tvFontAdjustOpacityProgress,
                binding.ivAdjustBlend,
                binding.tvAdjustBlendProgress,
                binding.tvBlend,
                binding.ivAdjustColor,
                binding.tvAdjustColorProgress,
                binding.tvColor,
        };
        // Contains no tab-name labels such as tvBrightness. resetLabelVisibility therefore leaves
        // the names as they are while it brings icons back and hides progress numbers.
        labelViews = new Object[]{
                binding.ivAdjustBrightness,
                binding.tvAdjustBrightnessProgress,
                binding.ivAdjustWarmth,
                binding.tvAdjustWarmthProgress,
                binding.ivAdjustContrast,
                binding.tvAdjustContrastProgress,
                binding.ivAdjustSaturation,
                binding.tvAdjustSaturationProgress,
                binding.ivAdjustHighlights,
                binding.tvAdjustHighlightsProgress,
                binding.ivAdjustShadow,
                binding.tvAdjustShadowProgress,
                binding.ivAdjustOpacity,
                binding.tvAdjustOpacityProgress,
                binding.ivFontAdjustOpacity,
                binding.tvFontAdjustOpacityProgress,
                binding.ivAdjustBlend,
                binding.tvAdjustBlendProgress,
                binding.ivAdjustColor,
                binding.tvAdjustColorProgress,
        };
        String typeName;
        setContentView(binding.getRoot());
        // A width of -1 is MATCH_PARENT, so the popup spans the whole width. The height is a fixed
        // 243 dp, converted to pixels through DimensionUtils.dpToPx.
        setWidth(-1);
        setHeight(DimensionUtils.dpToPx(context, 243F));
        setAnimationStyle(R.style.edit_image_template_window_show);
        // Layer type name reported with the analytics events
        switch (type) {
            // Types 1, 2 and 3 each get their own name. Type 4 and any other value fall through to
            // the default branch.
            case 1:
                typeName = "\u56fe\u7247";
                break;
            case 2:
                typeName = "\u56fe\u5f62";
                break;
            case 3:
                typeName = "\u6587\u5b57";
                break;
            default:
                typeName = "\u80cc\u666f";
                break;
        }

        // The tab-click lambdas capture this name and send it with every tab event except blend
        // and colour.
        String pointType = typeName;
        Analytics.logEvent("adjust_edit_show", null, null, null, pointType, null);
        Analytics.logEventParams("adjust_edit_show", MapsKt.mapOf(TuplesKt.to("layer_type", pointType)));
        // Has to run after both arrays are built and the working params are assigned, because it
        // ends in selectTab, which walks allViews and reads adjustParams.
        showTabControls(type);
        AppCompatImageView clickView = binding.ivAdjustClose;
        Intrinsics.checkNotNullExpressionValue(clickView, "mBind.ivAdjustClose");
        final class CloseClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                onCloseClick();
                return Unit.INSTANCE;
            }

            /**
             * Sends the adjustParams argument the constructor received, not the field that the
             * seek bar edits. The listener therefore gets the values the popup opened with before
             * the window dismisses.
             */
            public final void onCloseClick() {
                AdjustListener callback = AdjustEditWindow.this.getListener();
                if (callback != null) {
                    callback.adjust(adjustParams);
                }

                AdjustEditWindow.this.dismiss();
            }

            public CloseClick() {
                super(0);
            }
        }
        ViewExtensionsKt.click(clickView, new CloseClick());
        clickView = binding.ivAdjustConfrim;
        Intrinsics.checkNotNullExpressionValue(clickView, "mBind.ivAdjustConfrim");
        final class ConfirmClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                onConfirmClick();
                return Unit.INSTANCE;
            }

            public final void onConfirmClick() {
                // Each value is shifted and scaled to a percentage for logging. For example, 1.25
                // from n() gives 25.0. v() is inverted, so 0.75 gives 25.0. The same four numbers
                // go to both logging calls.
                float brightnessDelta = getAdjustParams(AdjustEditWindow.this).n() - 1.0F;
                String brightnessText = String.valueOf(brightnessDelta * (float) 100);
                String warmthText = String.valueOf((1.0F - getAdjustParams(AdjustEditWindow.this).v()) * (float) 100);
                String contrastText = String.valueOf((getAdjustParams(AdjustEditWindow.this).q() - 1.0F) * (float) 100);
                String saturationText = String.valueOf((getAdjustParams(AdjustEditWindow.this).t() - 1.0F) * (float) 100);
                Analytics.logEvent("adjust_edit_confirm", contrastText, saturationText, warmthText, brightnessText, null);
                Analytics.logEventMap("adjust_edit_confirm", MapsKt.mapOf(
                        TuplesKt.to("Brightness", (getAdjustParams(AdjustEditWindow.this).n() - 1.0F) * (float) 100),
                        TuplesKt.to("Warmth", (1.0F - getAdjustParams(AdjustEditWindow.this).v()) * (float) 100),
                        TuplesKt.to("Contrast", (getAdjustParams(AdjustEditWindow.this).q() - 1.0F) * (float) 100),
                        TuplesKt.to("Saturation", (getAdjustParams(AdjustEditWindow.this).t() - 1.0F) * (float) 100)
                ));
                // userChanged becomes true only through reset. Reset has already pushed its
                // defaults through adjust, so after a reset this extra push is skipped.
                if (!AdjustEditWindow.this.isUserChanged()) {
                    AdjustListener callback = AdjustEditWindow.this.getListener();
                    if (callback != null) {
                        callback.adjust(getAdjustParams(AdjustEditWindow.this));
                    }
                }

                // applyFilter receives the window itself rather than the params, so the listener
                // reads whatever state it needs from the window.
                AdjustListener applyCallback = AdjustEditWindow.this.getListener();
                if (applyCallback != null) {
                    applyCallback.applyFilter(AdjustEditWindow.this);
                }

                // dismiss has to come last. It nulls the listener, so calling it earlier would
                // silently drop both callbacks above.
                AdjustEditWindow.this.dismiss();
            }

            public ConfirmClick() {
                super(0);
            }
        }
        ViewExtensionsKt.click(clickView, new ConfirmClick());
        AppCompatTextView resetView = binding.ivReset;
        Intrinsics.checkNotNullExpressionValue(resetView, "mBind.ivReset");
        final class ResetClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                onResetClick();
                return Unit.INSTANCE;
            }

            public final void onResetClick() {
                // The listener is handed this defaults object itself, while the field receives the
                // result of AdjustParams.l applied to it.
                AdjustParams defaults = new AdjustParams(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, 0, 1023, null);
                setAdjustParams(AdjustEditWindow.this,
                        AdjustParams.l(defaults, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, 0, 1023, null));
                // Brings back every icon and hides every progress number before selectTab redraws
                // the chosen tab.
                resetLabels(AdjustEditWindow.this);
                AdjustListener callback = AdjustEditWindow.this.getListener();
                if (callback != null) {
                    callback.adjust(defaults);
                }

                // Text layers (type 3) show only the font-opacity tab, which uses index 6, so
                // reset returns there. Every other type returns to tab 0.
                if (type == 3) {
                    selectTabOf(AdjustEditWindow.this, 6);
                } else {
                    selectTabOf(AdjustEditWindow.this, 0);
                }

                // Tells the confirm handler not to push the working params through adjust a second
                // time.
                AdjustEditWindow.this.setUserChanged(true);
            }

            public ResetClick() {
                super(0);
            }
        }
        ViewExtensionsKt.click(resetView, new ResetClick());
        // Tabs 0 to 6 switch tabs and log analytics with the captured pointType. The font-opacity
        // tab reuses index 6 with the opacity tab. Blend and colour only switch tabs.
        binding.linearBrightness.setOnClickListener((v) -> {
            onBrightnessTabClick(this, pointType, v);
        });
        binding.linearWarmth.setOnClickListener((v) -> {
            onWarmthTabClick(this, pointType, v);
        });
        binding.linearContrast.setOnClickListener((v) -> {
            onContrastTabClick(this, pointType, v);
        });
        binding.linearSaturation.setOnClickListener((v) -> {
            onSaturationTabClick(this, pointType, v);
        });
        binding.linearHighlights.setOnClickListener((v) -> {
            onHighlightsTabClick(this, pointType, v);
        });
        binding.linearShadow.setOnClickListener((v) -> {
            onShadowTabClick(this, pointType, v);
        });
        binding.linearOpacity.setOnClickListener((v) -> {
            onOpacityTabClick(this, pointType, v);
        });
        binding.linearFontOpacity.setOnClickListener((v) -> {
            onFontOpacityTabClick(this, pointType, v);
        });
        binding.linearBlend.setOnClickListener((v) -> {
            onBlendTabClick(this, v);
        });
        binding.linearColor.setOnClickListener((v) -> {
            onColorTabClick(this, v);
        });
        binding.adjustSeekBar.setOnValueChangedListener(new AdjustSeekBar.OnValueChangedListener() {
            @Override
            public void onValueChanged(int value) {
                AdjustEditWindow window;
                AppCompatTextView progressView;
                AppCompatImageView iconView;
                AdjustParams params;
                float ratio;
                float newValue;
                // Only tabs 0 to 7 have a case here. When currentTab is 8 nothing is written, but
                // adjust below still runs with the unchanged params. Colour edits arrive through
                // setOnColorChangedListener instead.
                switch (getCurrentTab(AdjustEditWindow.this)) {
                    case 0:
                        window = AdjustEditWindow.this;
                        progressView = getBinding(window).tvAdjustBrightnessProgress;
                        Intrinsics.checkNotNullExpressionValue(progressView, "mBind.tvAdjustBrightnessProgress");
                        // As soon as a value is moved, the tab's number replaces its icon and
                        // shows the raw bar value.
                        setViewHiddenOf(window, progressView, false);
                        window = AdjustEditWindow.this;
                        iconView = getBinding(window).ivAdjustBrightness;
                        Intrinsics.checkNotNullExpressionValue(iconView, "mBind.ivAdjustBrightness");
                        setViewHiddenOf(window, iconView, true);
                        getBinding(AdjustEditWindow.this).tvAdjustBrightnessProgress.setText(String.valueOf(value));
                        // Dividing by 100 turns the bar's -100..100 into -1..1, and brightness
                        // adds that to 1. For example, 50 gives 1.5 and -100 gives 0.0, written
                        // through x().
                        ratio = (float) value / 100.0F;
                        newValue = 1.0F + 1.0F * ratio + 0.0F;
                        params = getAdjustParams(AdjustEditWindow.this);
                        params.x(newValue);
                        break;
                    case 1:
                        window = AdjustEditWindow.this;
                        progressView = getBinding(window).tvAdjustWarmthProgress;
                        Intrinsics.checkNotNullExpressionValue(progressView, "mBind.tvAdjustWarmthProgress");
                        setViewHiddenOf(window, progressView, false);
                        window = AdjustEditWindow.this;
                        iconView = getBinding(window).ivAdjustWarmth;
                        Intrinsics.checkNotNullExpressionValue(iconView, "mBind.ivAdjustWarmth");
                        setViewHiddenOf(window, iconView, true);
                        getBinding(AdjustEditWindow.this).tvAdjustWarmthProgress.setText(String.valueOf(value));
                        ratio = (float) value / 100.0F;
                        // Warmth subtracts the ratio from 1, so the direction is reversed: 50
                        // gives 0.5 and -100 gives 2.0, written through F().
                        newValue = 1.0F - 1.0F * ratio + 0.0F;
                        params = getAdjustParams(AdjustEditWindow.this);
                        params.F(newValue);
                        break;
                    case 2:
                        window = AdjustEditWindow.this;
                        progressView = getBinding(window).tvAdjustContrastProgress;
                        Intrinsics.checkNotNullExpressionValue(progressView, "mBind.tvAdjustContrastProgress");
                        setViewHiddenOf(window, progressView, false);
                        window = AdjustEditWindow.this;
                        iconView = getBinding(window).ivAdjustContrast;
                        Intrinsics.checkNotNullExpressionValue(iconView, "mBind.ivAdjustContrast");
                        setViewHiddenOf(window, iconView, true);
                        getBinding(AdjustEditWindow.this).tvAdjustContrastProgress.setText(String.valueOf(value));
                        ratio = (float) value / 100.0F;
                        // Same mapping as brightness: 50 gives 1.5 and -100 gives 0.0, written
                        // through A().
                        newValue = 1.0F + 1.0F * ratio + 0.0F;
                        params = getAdjustParams(AdjustEditWindow.this);
                        params.A(newValue);
                        break;
                    case 3:
                        window = AdjustEditWindow.this;
                        progressView = getBinding(window).tvAdjustSaturationProgress;
                        Intrinsics.checkNotNullExpressionValue(progressView, "mBind.tvAdjustSaturationProgress");
                        setViewHiddenOf(window, progressView, false);
                        window = AdjustEditWindow.this;
                        iconView = getBinding(window).ivAdjustSaturation;
                        Intrinsics.checkNotNullExpressionValue(iconView, "mBind.ivAdjustSaturation");
                        setViewHiddenOf(window, iconView, true);
                        getBinding(AdjustEditWindow.this).tvAdjustSaturationProgress.setText(String.valueOf(value));
                        ratio = (float) value / 100.0F;
                        // Same mapping again: 50 gives 1.5 and -100 gives 0.0, written through
                        // D().
                        newValue = 1.0F + 1.0F * ratio + 0.0F;
                        params = getAdjustParams(AdjustEditWindow.this);
                        params.D(newValue);
                        break;
                    case 4:
                        window = AdjustEditWindow.this;
                        progressView = getBinding(window).tvAdjustHighlightsProgress;
                        Intrinsics.checkNotNullExpressionValue(progressView, "mBind.tvAdjustHighlightsProgress");
                        setViewHiddenOf(window, progressView, false);
                        window = AdjustEditWindow.this;
                        iconView = getBinding(window).ivAdjustHighlights;
                        Intrinsics.checkNotNullExpressionValue(iconView, "mBind.ivAdjustHighlights");
                        setViewHiddenOf(window, iconView, true);
                        getBinding(AdjustEditWindow.this).tvAdjustHighlightsProgress.setText(String.valueOf(value));
                        ratio = (float) value / 100.0F;
                        // Highlights scale the ratio by 0.2, so the whole bar covers only 0.8 to
                        // 1.2. For example, 50 gives 1.1, written through B().
                        newValue = 1.0F + 0.2F * ratio + 0.0F;
                        params = getAdjustParams(AdjustEditWindow.this);
                        params.B(newValue);
                        break;
                    case 5:
                        window = AdjustEditWindow.this;
                        progressView = getBinding(window).tvAdjustShadowProgress;
                        Intrinsics.checkNotNullExpressionValue(progressView, "mBind.tvAdjustShadowProgress");
                        setViewHiddenOf(window, progressView, false);
                        window = AdjustEditWindow.this;
                        iconView = getBinding(window).ivAdjustShadow;
                        Intrinsics.checkNotNullExpressionValue(iconView, "mBind.ivAdjustShadow");
                        setViewHiddenOf(window, iconView, true);
                        getBinding(AdjustEditWindow.this).tvAdjustShadowProgress.setText(String.valueOf(value));
                        ratio = (float) value / 100.0F;
                        // Shadow is scaled by 0.2 and reversed: 50 gives 0.9 and -100 gives 1.2,
                        // written through E().
                        newValue = 1.0F - 0.2F * ratio + 0.0F;
                        params = getAdjustParams(AdjustEditWindow.this);
                        params.E(newValue);
                        break;
                    case 6:
                        window = AdjustEditWindow.this;
                        // Opacity and font opacity share index 6, so both number/icon pairs are
                        // switched and both numbers get the same text. Whichever tab is visible
                        // then shows the value.
                        progressView = getBinding(window).tvAdjustOpacityProgress;
                        Intrinsics.checkNotNullExpressionValue(progressView, "mBind.tvAdjustOpacityProgress");
                        setViewHiddenOf(window, progressView, false);
                        window = AdjustEditWindow.this;
                        iconView = getBinding(window).ivAdjustOpacity;
                        Intrinsics.checkNotNullExpressionValue(iconView, "mBind.ivAdjustOpacity");
                        setViewHiddenOf(window, iconView, true);
                        window = AdjustEditWindow.this;
                        progressView = getBinding(window).tvFontAdjustOpacityProgress;
                        Intrinsics.checkNotNullExpressionValue(progressView, "mBind.tvFontAdjustOpacityProgress");
                        setViewHiddenOf(window, progressView, false);
                        window = AdjustEditWindow.this;
                        iconView = getBinding(window).ivFontAdjustOpacity;
                        Intrinsics.checkNotNullExpressionValue(iconView, "mBind.ivFontAdjustOpacity");
                        setViewHiddenOf(window, iconView, true);
                        getBinding(AdjustEditWindow.this).tvAdjustOpacityProgress.setText(String.valueOf(value));
                        getBinding(AdjustEditWindow.this).tvFontAdjustOpacityProgress.setText(String.valueOf(value));
                        ratio = (float) value / 100.0F;
                        // selectTab sets the range to 0..100 for this tab, so the ratio is used
                        // directly. For example, 50 gives 0.5 and 100 gives 1.0, written through
                        // C().
                        newValue = 1.0F * ratio + 0.0F;
                        params = getAdjustParams(AdjustEditWindow.this);
                        params.C(newValue);
                        break;
                    case 7:
                        window = AdjustEditWindow.this;
                        progressView = getBinding(window).tvAdjustBlendProgress;
                        Intrinsics.checkNotNullExpressionValue(progressView, "mBind.tvAdjustBlendProgress");
                        setViewHiddenOf(window, progressView, false);
                        window = AdjustEditWindow.this;
                        iconView = getBinding(window).ivAdjustBlend;
                        Intrinsics.checkNotNullExpressionValue(iconView, "mBind.ivAdjustBlend");
                        setViewHiddenOf(window, iconView, true);
                        getBinding(AdjustEditWindow.this).tvAdjustBlendProgress.setText(String.valueOf(value));
                        ratio = (float) value / 100.0F;
                        // Blend also uses a 0..100 range: 30 gives 0.3, written through w(). This
                        // is the last case, so it needs no break.
                        newValue = 1.0F * ratio + 0.0F;
                        params = getAdjustParams(AdjustEditWindow.this);
                        params.w(newValue);
                }

                // Runs after every bar movement, whichever case matched, and passes the same
                // working object each time.
                AdjustListener callback = AdjustEditWindow.this.getListener();
                if (callback != null) {
                    callback.adjust(getAdjustParams(AdjustEditWindow.this));
                }

            }
        });
        // The colour bar reports two integers. They are forwarded unchanged to onColorSeekChanged.
        binding.adjustSeekBar.setOnColorChangedListener((primary, secondary) -> {
            onColorSeekChanged(this, primary, secondary);
        });
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden view takes no layout space.
     */
    private final void setViewHidden(View view, boolean hidden) {
        if (hidden) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Type 1 gives the selected colour. Type 0 and any value outside the annotated range give the
     * unselected colour.
     */
    private final void applySelectionColor(@IntRange(from = 0L, to = 1L) int type, View view) {
        int color;
        switch (type) {
            case 0:
                color = ContextCompat.getColor(context, R.color.edit_shadow_un_select_color);
                break;
            case 1:
                color = ContextCompat.getColor(context, R.color.edit_shadow_select_color);
                break;
            default:
                color = ContextCompat.getColor(context, R.color.edit_shadow_un_select_color);
        }

        // The two checks are independent. Text views get a text colour, image views get an SRC_IN
        // tint that repaints the icon in the colour while keeping its shape, and any other view is
        // left unchanged.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }

        if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

    }

    @Override
    public void dismiss() {
        // The popup closes first and the listener is dropped afterwards, so any handler that fires
        // after dismissal finds no listener and does nothing.
        super.dismiss();
        listener = null;
    }

    public final boolean isUserChanged() {
        return userChanged;
    }

    public final void setUserChanged(boolean userChanged) {
        this.userChanged = userChanged;
    }

    @NotNull
    public final Context getContext() {
        return context;
    }

    @Nullable
    public final AdjustListener getListener() {
        return listener;
    }

    public final void setListener(@Nullable AdjustListener listener) {
        this.listener = listener;
    }

    /**
     * Static accessors that the nested handler classes and the seek-bar listener use to reach the
     * given window's state. Each one only reads or writes a field or forwards to a private method.
     */
    public static final AdjustParams getAdjustParams(AdjustEditWindow $this) {
        return $this.adjustParams;
    }

    public static final EditAdjustWindowBinding getBinding(AdjustEditWindow $this) {
        return $this.binding;
    }

    public static final int getCurrentTab(AdjustEditWindow $this) {
        return $this.currentTab;
    }

    public static final void resetLabels(AdjustEditWindow $this) {
        $this.resetLabelVisibility();
    }

    public static final void selectTabOf(AdjustEditWindow $this, int tab) {
        $this.selectTab(tab);
    }

    /**
     * Swaps the whole reference. Reset relies on this, and any code holding the old object keeps
     * the old values.
     */
    public static final void setAdjustParams(AdjustEditWindow $this, AdjustParams params) {
        $this.adjustParams = params;
    }

    public static final void setViewHiddenOf(AdjustEditWindow $this, View view, boolean hidden) {
        $this.setViewHidden(view, hidden);
    }

    /**
     * Types 1 and 2 show eight tabs and start at 0. This path does not change the shadow or
     * font-opacity tabs. Type 3 hides every tab except font opacity and starts at 6. Type 4 hides
     * opacity and blend and starts at 0. Any other type changes no visibility and keeps currentTab
     * at its current value, which is 0 when called from the constructor.
     */
    private final void showTabControls(int type) {
        switch (type) {
            case 1:
            case 2:
                EditAdjustWindowBinding viewBinding = binding;
                LinearLayout tab = viewBinding.linearBrightness;
                Intrinsics.checkNotNullExpressionValue(tab, "mBind.linearBrightness");
                setViewHidden(tab, false);
                viewBinding = binding;
                tab = viewBinding.linearWarmth;
                Intrinsics.checkNotNullExpressionValue(tab, "mBind.linearWarmth");
                setViewHidden(tab, false);
                viewBinding = binding;
                tab = viewBinding.linearContrast;
                Intrinsics.checkNotNullExpressionValue(tab, "mBind.linearContrast");
                setViewHidden(tab, false);
                viewBinding = binding;
                tab = viewBinding.linearSaturation;
                Intrinsics.checkNotNullExpressionValue(tab, "mBind.linearSaturation");
                setViewHidden(tab, false);
                viewBinding = binding;
                tab = viewBinding.linearHighlights;
                Intrinsics.checkNotNullExpressionValue(tab, "mBind.linearHighlights");
                setViewHidden(tab, false);
                viewBinding = binding;
                tab = viewBinding.linearOpacity;
                Intrinsics.checkNotNullExpressionValue(tab, "mBind.linearOpacity");
                setViewHidden(tab, false);
                viewBinding = binding;
                tab = viewBinding.linearBlend;
                Intrinsics.checkNotNullExpressionValue(tab, "mBind.linearBlend");
                setViewHidden(tab, false);
                viewBinding = binding;
                tab = viewBinding.linearColor;
                Intrinsics.checkNotNullExpressionValue(tab, "mBind.linearColor");
                setViewHidden(tab, false);
                this.currentTab = 0;
                break;
            case 3:
                viewBinding = binding;
                tab = viewBinding.linearBrightness;
                Intrinsics.checkNotNullExpressionValue(tab, "mBind.linearBrightness");
                setViewHidden(tab, true);
                viewBinding = binding;
                tab = viewBinding.linearWarmth;
                Intrinsics.checkNotNullExpressionValue(tab, "mBind.linearWarmth");
                setViewHidden(tab, true);
                viewBinding = binding;
                tab = viewBinding.linearContrast;
                Intrinsics.checkNotNullExpressionValue(tab, "mBind.linearContrast");
                setViewHidden(tab, true);
                viewBinding = binding;
                tab = viewBinding.linearSaturation;
                Intrinsics.checkNotNullExpressionValue(tab, "mBind.linearSaturation");
                setViewHidden(tab, true);
                viewBinding = binding;
                tab = viewBinding.linearHighlights;
                Intrinsics.checkNotNullExpressionValue(tab, "mBind.linearHighlights");
                setViewHidden(tab, true);
                viewBinding = binding;
                tab = viewBinding.linearShadow;
                Intrinsics.checkNotNullExpressionValue(tab, "mBind.linearShadow");
                setViewHidden(tab, true);
                viewBinding = binding;
                tab = viewBinding.linearOpacity;
                Intrinsics.checkNotNullExpressionValue(tab, "mBind.linearOpacity");
                setViewHidden(tab, true);
                viewBinding = binding;
                tab = viewBinding.linearBlend;
                Intrinsics.checkNotNullExpressionValue(tab, "mBind.linearBlend");
                setViewHidden(tab, true);
                viewBinding = binding;
                tab = viewBinding.linearColor;
                Intrinsics.checkNotNullExpressionValue(tab, "mBind.linearColor");
                setViewHidden(tab, true);
                viewBinding = binding;
                tab = viewBinding.linearFontOpacity;
                Intrinsics.checkNotNullExpressionValue(tab, "mBind.linearFontOpacity");
                setViewHidden(tab, false);
                this.currentTab = 6;
                break;
            case 4:
                viewBinding = binding;
                tab = viewBinding.linearBrightness;
                Intrinsics.checkNotNullExpressionValue(tab, "mBind.linearBrightness");
                setViewHidden(tab, false);
                viewBinding = binding;
                tab = viewBinding.linearWarmth;
                Intrinsics.checkNotNullExpressionValue(tab, "mBind.linearWarmth");
                setViewHidden(tab, false);
                viewBinding = binding;
                tab = viewBinding.linearContrast;
                Intrinsics.checkNotNullExpressionValue(tab, "mBind.linearContrast");
                setViewHidden(tab, false);
                viewBinding = binding;
                tab = viewBinding.linearSaturation;
                Intrinsics.checkNotNullExpressionValue(tab, "mBind.linearSaturation");
                setViewHidden(tab, false);
                viewBinding = binding;
                tab = viewBinding.linearHighlights;
                Intrinsics.checkNotNullExpressionValue(tab, "mBind.linearHighlights");
                setViewHidden(tab, false);
                viewBinding = binding;
                tab = viewBinding.linearShadow;
                Intrinsics.checkNotNullExpressionValue(tab, "mBind.linearShadow");
                setViewHidden(tab, false);
                viewBinding = binding;
                tab = viewBinding.linearOpacity;
                Intrinsics.checkNotNullExpressionValue(tab, "mBind.linearOpacity");
                setViewHidden(tab, true);
                viewBinding = binding;
                tab = viewBinding.linearBlend;
                Intrinsics.checkNotNullExpressionValue(tab, "mBind.linearBlend");
                setViewHidden(tab, true);
                viewBinding = binding;
                tab = viewBinding.linearColor;
                Intrinsics.checkNotNullExpressionValue(tab, "mBind.linearColor");
                setViewHidden(tab, false);
                this.currentTab = 0;
        }

        // Draws the starting tab once the visibility for the type has been settled.
        this.selectTab(this.currentTab);
    }

    private final void selectTab(int type) {
        // First pass: every tab icon and label goes back to the unselected colour, so only the tab
        // chosen below ends up highlighted.
        Object[] views = this.allViews;
        int index = 0;

        for (int length = views.length; index < length; ++index) {
            Object view = views[index];
            if (view instanceof View) {
                this.applySelectionColor(0, (View) view);
            }
        }

        // Set before setValue below, so the listener reads the new tab if setting the value raises
        // a change callback.
        this.currentTab = type;
        AdjustSeekBar seekBar = binding.adjustSeekBar;
        Intrinsics.checkNotNullExpressionValue(seekBar, "mBind.adjustSeekBar");
        this.setViewHidden(seekBar, false);
        // Defaults for the bipolar tabs 0 to 5. Tabs 6 and 7 switch to 0..100 with fill from the
        // start, and tab 8 turns on the gradient.
        binding.adjustSeekBar.setRange(-100, 100);
        binding.adjustSeekBar.setFillFromStart(false);
        binding.adjustSeekBar.setGradientEnabled(false);
        // Each stored value is mapped back onto the bar's scale. For example, 1.5 from n() gives
        // 50, and 0.5 from v() also gives 50 because warmth is reversed.
        float brightness = (adjustParams.n() / 1.0F - 1.0F) * 100.0F;
        float warmth = (1.0F - adjustParams.v() / 1.0F) * 100.0F;
        float contrast = (adjustParams.q() / 1.0F - 1.0F) * 100.0F;
        float saturation = (adjustParams.t() / 1.0F - 1.0F) * 100.0F;
        // Highlights and shadow divide by 0.2: r() of 1.1 gives about 50, and u() of 0.9 also
        // gives about 50. Math.round later turns the float result into a whole number.
        float highlights = (adjustParams.r() - 1.0F) / 0.2F * 100.0F;
        float shadow = (1.0F - adjustParams.u()) / 0.2F * 100.0F;
        // Opacity and blend use the value directly. For example, s() of 0.5 gives 50. For opacity,
        // 1.0 gives 100, which counts as untouched.
        float opacity = adjustParams.s() / 1.0F * 100.0F;
        float blend = adjustParams.m() / 1.0F * 100.0F;
        // The colour value is used as is, with no scaling.
        int color = adjustParams.o();
        AppCompatTextView textView;
        AppCompatImageView imageView;
        // Untouched values show the tab icon instead of a progress label
        if (brightness == 0.0F) {
            textView = binding.tvAdjustBrightnessProgress;
            Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvAdjustBrightnessProgress");
            this.setViewHidden(textView, true);
            imageView = binding.ivAdjustBrightness;
            Intrinsics.checkNotNullExpressionValue(imageView, "mBind.ivAdjustBrightness");
            this.setViewHidden(imageView, false);
        }

        if (warmth == 0.0F) {
            textView = binding.tvAdjustWarmthProgress;
            Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvAdjustWarmthProgress");
            this.setViewHidden(textView, true);
            imageView = binding.ivAdjustWarmth;
            Intrinsics.checkNotNullExpressionValue(imageView, "mBind.ivAdjustWarmth");
            this.setViewHidden(imageView, false);
        }

        if (contrast == 0.0F) {
            textView = binding.tvAdjustContrastProgress;
            Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvAdjustContrastProgress");
            this.setViewHidden(textView, true);
            imageView = binding.ivAdjustContrast;
            Intrinsics.checkNotNullExpressionValue(imageView, "mBind.ivAdjustContrast");
            this.setViewHidden(imageView, false);
        }

        if (saturation == 0.0F) {
            textView = binding.tvAdjustSaturationProgress;
            Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvAdjustSaturationProgress");
            this.setViewHidden(textView, true);
            imageView = binding.ivAdjustSaturation;
            Intrinsics.checkNotNullExpressionValue(imageView, "mBind.ivAdjustSaturation");
            this.setViewHidden(imageView, false);
        }

        if (highlights == 0.0F) {
            textView = binding.tvAdjustHighlightsProgress;
            Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvAdjustHighlightsProgress");
            this.setViewHidden(textView, true);
            imageView = binding.ivAdjustHighlights;
            Intrinsics.checkNotNullExpressionValue(imageView, "mBind.ivAdjustHighlights");
            this.setViewHidden(imageView, false);
        }

        if (shadow == 0.0F) {
            textView = binding.tvAdjustShadowProgress;
            Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvAdjustShadowProgress");
            this.setViewHidden(textView, true);
            imageView = binding.ivAdjustShadow;
            Intrinsics.checkNotNullExpressionValue(imageView, "mBind.ivAdjustShadow");
            this.setViewHidden(imageView, false);
        }

        // Opacity is at rest at 100, not 0. Only the non-font opacity pair is reset here.
        if (opacity == 100.0F) {
            textView = binding.tvAdjustOpacityProgress;
            Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvAdjustOpacityProgress");
            this.setViewHidden(textView, true);
            imageView = binding.ivAdjustOpacity;
            Intrinsics.checkNotNullExpressionValue(imageView, "mBind.ivAdjustOpacity");
            this.setViewHidden(imageView, false);
        }

        if (blend == 0.0F) {
            textView = binding.tvAdjustBlendProgress;
            Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvAdjustBlendProgress");
            this.setViewHidden(textView, true);
            imageView = binding.ivAdjustBlend;
            Intrinsics.checkNotNullExpressionValue(imageView, "mBind.ivAdjustBlend");
            this.setViewHidden(imageView, false);
        }

        // A colour value of 0 is treated as untouched.
        if (color == 0) {
            textView = binding.tvAdjustColorProgress;
            Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvAdjustColorProgress");
            this.setViewHidden(textView, true);
            imageView = binding.ivAdjustColor;
            Intrinsics.checkNotNullExpressionValue(imageView, "mBind.ivAdjustColor");
            this.setViewHidden(imageView, false);
        }

        // Highlights the chosen tab's icon, number and name, sets the bar, and shows the number
        // only when the rounded value is away from its resting point.
        switch (type) {
            case 0:
                imageView = binding.ivAdjustBrightness;
                Intrinsics.checkNotNullExpressionValue(imageView, "mBind.ivAdjustBrightness");
                this.applySelectionColor(1, imageView);
                textView = binding.tvAdjustBrightnessProgress;
                Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvAdjustBrightnessProgress");
                this.applySelectionColor(1, textView);
                textView = binding.tvBrightness;
                Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvBrightness");
                this.applySelectionColor(1, textView);
                // The value is rounded to the nearest integer, so the bar and the label show a
                // whole number. For example, -12.7 shows -13.
                binding.adjustSeekBar.setValue(Math.round(brightness));
                // A value such as 0.3 rounds to 0. It was not hidden above because it is not
                // exactly 0.0, and it is not shown here, so the label keeps its previous
                // visibility.
                if (Math.round(brightness) != 0) {
                    textView = binding.tvAdjustBrightnessProgress;
                    Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvAdjustBrightnessProgress");
                    this.setViewHidden(textView, false);
                    imageView = binding.ivAdjustBrightness;
                    Intrinsics.checkNotNullExpressionValue(imageView, "mBind.ivAdjustBrightness");
                    this.setViewHidden(imageView, true);
                    binding.tvAdjustBrightnessProgress.setText(String.valueOf(Math.round(brightness)));
                }
                break;
            case 1:
                imageView = binding.ivAdjustWarmth;
                Intrinsics.checkNotNullExpressionValue(imageView, "mBind.ivAdjustWarmth");
                this.applySelectionColor(1, imageView);
                textView = binding.tvAdjustWarmthProgress;
                Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvAdjustWarmthProgress");
                this.applySelectionColor(1, textView);
                textView = binding.tvWarmth;
                Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvWarmth");
                this.applySelectionColor(1, textView);
                binding.adjustSeekBar.setValue(Math.round(warmth));
                if (Math.round(warmth) != 0) {
                    textView = binding.tvAdjustWarmthProgress;
                    Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvAdjustWarmthProgress");
                    this.setViewHidden(textView, false);
                    imageView = binding.ivAdjustWarmth;
                    Intrinsics.checkNotNullExpressionValue(imageView, "mBind.ivAdjustWarmth");
                    this.setViewHidden(imageView, true);
                    binding.tvAdjustWarmthProgress.setText(String.valueOf(Math.round(warmth)));
                }
                break;
            case 2:
                imageView = binding.ivAdjustContrast;
                Intrinsics.checkNotNullExpressionValue(imageView, "mBind.ivAdjustContrast");
                this.applySelectionColor(1, imageView);
                textView = binding.tvAdjustContrastProgress;
                Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvAdjustContrastProgress");
                this.applySelectionColor(1, textView);
                textView = binding.tvContrast;
                Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvContrast");
                this.applySelectionColor(1, textView);
                binding.adjustSeekBar.setValue(Math.round(contrast));
                if (Math.round(contrast) != 0) {
                    textView = binding.tvAdjustContrastProgress;
                    Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvAdjustContrastProgress");
                    this.setViewHidden(textView, false);
                    imageView = binding.ivAdjustContrast;
                    Intrinsics.checkNotNullExpressionValue(imageView, "mBind.ivAdjustContrast");
                    this.setViewHidden(imageView, true);
                    binding.tvAdjustContrastProgress.setText(String.valueOf(Math.round(contrast)));
                }
                break;
            case 3:
                imageView = binding.ivAdjustSaturation;
                Intrinsics.checkNotNullExpressionValue(imageView, "mBind.ivAdjustSaturation");
                this.applySelectionColor(1, imageView);
                textView = binding.tvAdjustSaturationProgress;
                Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvAdjustSaturationProgress");
                this.applySelectionColor(1, textView);
                textView = binding.tvSaturation;
                Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvSaturation");
                this.applySelectionColor(1, textView);
                binding.adjustSeekBar.setValue(Math.round(saturation));
                if (Math.round(saturation) != 0) {
                    textView = binding.tvAdjustSaturationProgress;
                    Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvAdjustSaturationProgress");
                    this.setViewHidden(textView, false);
                    imageView = binding.ivAdjustSaturation;
                    Intrinsics.checkNotNullExpressionValue(imageView, "mBind.ivAdjustSaturation");
                    this.setViewHidden(imageView, true);
                    binding.tvAdjustSaturationProgress.setText(String.valueOf(Math.round(saturation)));
                }
                break;
            case 4:
                imageView = binding.ivAdjustHighlights;
                Intrinsics.checkNotNullExpressionValue(imageView, "mBind.ivAdjustHighlights");
                this.applySelectionColor(1, imageView);
                textView = binding.tvAdjustHighlightsProgress;
                Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvAdjustHighlightsProgress");
                this.applySelectionColor(1, textView);
                textView = binding.tvHighlights;
                Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvHighlights");
                this.applySelectionColor(1, textView);
                binding.adjustSeekBar.setValue(Math.round(highlights));
                if (Math.round(highlights) != 0) {
                    textView = binding.tvAdjustHighlightsProgress;
                    Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvAdjustHighlightsProgress");
                    this.setViewHidden(textView, false);
                    imageView = binding.ivAdjustHighlights;
                    Intrinsics.checkNotNullExpressionValue(imageView, "mBind.ivAdjustHighlights");
                    this.setViewHidden(imageView, true);
                    binding.tvAdjustHighlightsProgress.setText(String.valueOf(Math.round(highlights)));
                }
                break;
            case 5:
                imageView = binding.ivAdjustShadow;
                Intrinsics.checkNotNullExpressionValue(imageView, "mBind.ivAdjustShadow");
                this.applySelectionColor(1, imageView);
                textView = binding.tvAdjustShadowProgress;
                Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvAdjustShadowProgress");
                this.applySelectionColor(1, textView);
                textView = binding.tvShadow;
                Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvShadow");
                this.applySelectionColor(1, textView);
                binding.adjustSeekBar.setValue(Math.round(shadow));
                if (Math.round(shadow) != 0) {
                    textView = binding.tvAdjustShadowProgress;
                    Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvAdjustShadowProgress");
                    this.setViewHidden(textView, false);
                    imageView = binding.ivAdjustShadow;
                    Intrinsics.checkNotNullExpressionValue(imageView, "mBind.ivAdjustShadow");
                    this.setViewHidden(imageView, true);
                    binding.tvAdjustShadowProgress.setText(String.valueOf(Math.round(shadow)));
                }
                break;
            case 6:
                imageView = binding.ivAdjustOpacity;
                Intrinsics.checkNotNullExpressionValue(imageView, "mBind.ivAdjustOpacity");
                this.applySelectionColor(1, imageView);
                textView = binding.tvAdjustOpacityProgress;
                Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvAdjustOpacityProgress");
                this.applySelectionColor(1, textView);
                textView = binding.tvOpacity;
                Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvOpacity");
                this.applySelectionColor(1, textView);
                imageView = binding.ivFontAdjustOpacity;
                Intrinsics.checkNotNullExpressionValue(imageView, "mBind.ivFontAdjustOpacity");
                this.applySelectionColor(1, imageView);
                textView = binding.tvFontAdjustOpacityProgress;
                Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvFontAdjustOpacityProgress");
                this.applySelectionColor(1, textView);
                textView = binding.tvFontOpacity;
                Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvFontOpacity");
                this.applySelectionColor(1, textView);
                // Range and fill mode are changed before setValue, so the value is applied against
                // the 0..100 scale rather than the -100..100 default set above.
                binding.adjustSeekBar.setRange(0, 100);
                binding.adjustSeekBar.setFillFromStart(true);
                binding.adjustSeekBar.setValue(Math.round(opacity));
                // Both number labels get the same text, because either the opacity or the
                // font-opacity tab may be the one on screen.
                if (Math.round(opacity) != 100) {
                    textView = binding.tvAdjustOpacityProgress;
                    Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvAdjustOpacityProgress");
                    this.setViewHidden(textView, false);
                    imageView = binding.ivAdjustOpacity;
                    Intrinsics.checkNotNullExpressionValue(imageView, "mBind.ivAdjustOpacity");
                    this.setViewHidden(imageView, true);
                    textView = binding.tvFontAdjustOpacityProgress;
                    Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvFontAdjustOpacityProgress");
                    this.setViewHidden(textView, false);
                    imageView = binding.ivFontAdjustOpacity;
                    Intrinsics.checkNotNullExpressionValue(imageView, "mBind.ivFontAdjustOpacity");
                    this.setViewHidden(imageView, true);
                    binding.tvFontAdjustOpacityProgress.setText(String.valueOf(Math.round(opacity)));
                    binding.tvAdjustOpacityProgress.setText(String.valueOf(Math.round(opacity)));
                }
                break;
            case 7:
                imageView = binding.ivAdjustBlend;
                Intrinsics.checkNotNullExpressionValue(imageView, "mBind.ivAdjustBlend");
                this.applySelectionColor(1, imageView);
                textView = binding.tvAdjustBlendProgress;
                Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvAdjustBlendProgress");
                this.applySelectionColor(1, textView);
                textView = binding.tvBlend;
                Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvBlend");
                this.applySelectionColor(1, textView);
                // Blend uses the same 0..100 fill-from-start setup as opacity, but it rests at 0
                // instead of 100.
                binding.adjustSeekBar.setRange(0, 100);
                binding.adjustSeekBar.setFillFromStart(true);
                binding.adjustSeekBar.setValue(Math.round(blend));
                if (Math.round(blend) != 0) {
                    textView = binding.tvAdjustBlendProgress;
                    Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvAdjustBlendProgress");
                    this.setViewHidden(textView, false);
                    imageView = binding.ivAdjustBlend;
                    Intrinsics.checkNotNullExpressionValue(imageView, "mBind.ivAdjustBlend");
                    this.setViewHidden(imageView, true);
                    binding.tvAdjustBlendProgress.setText(String.valueOf(Math.round(blend)));
                }
                break;
            case 8:
                imageView = binding.ivAdjustColor;
                Intrinsics.checkNotNullExpressionValue(imageView, "mBind.ivAdjustColor");
                this.applySelectionColor(1, imageView);
                textView = binding.tvAdjustColorProgress;
                Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvAdjustColorProgress");
                this.applySelectionColor(1, textView);
                textView = binding.tvColor;
                Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvColor");
                this.applySelectionColor(1, textView);
                // Only the colour tab enables the gradient. The raw integer from o() goes to the
                // bar and its label without rounding.
                binding.adjustSeekBar.setGradientEnabled(true);
                binding.adjustSeekBar.setValue(color);
                if (color != 0) {
                    textView = binding.tvAdjustColorProgress;
                    Intrinsics.checkNotNullExpressionValue(textView, "mBind.tvAdjustColorProgress");
                    this.setViewHidden(textView, false);
                    imageView = binding.ivAdjustColor;
                    Intrinsics.checkNotNullExpressionValue(imageView, "mBind.ivAdjustColor");
                    this.setViewHidden(imageView, true);
                    binding.tvAdjustColorProgress.setText(String.valueOf(color));
                }
        }

    }

    /**
     * Puts every tab back to its resting look. Icons become visible and progress numbers become
     * GONE. Names are not in labelViews and are left as they were.
     */
    private final void resetLabelVisibility() {
        Object[] views = this.labelViews;
        int index = 0;

        for (int length = views.length; index < length; ++index) {
            Object element = views[index];
            if (element instanceof ImageView) {
                ((ImageView) element).setVisibility(View.VISIBLE);
            } else if (element instanceof TextView) {
                ((TextView) element).setVisibility(View.GONE);
            }
        }

    }

    /**
     * Redraws the bar for tab 0 first, then logs the tab event together with the layer type
     * captured in the constructor.
     */
    public static final void onBrightnessTabClick(AdjustEditWindow this$0, String pointType, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(pointType, "$pointType");
        this$0.selectTab(0);
        Analytics.logEvent("adjust_edit_tab_click", null, "\u4eae\u5ea6", null, pointType, null);
        Analytics.logEventParams("adjust_edit_tab_click", MapsKt.mapOf(TuplesKt.to("tab_type", "\u4eae\u5ea6")));
    }

    public static final void onWarmthTabClick(AdjustEditWindow this$0, String pointType, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(pointType, "$pointType");
        this$0.selectTab(1);
        Analytics.logEvent("adjust_edit_tab_click", null, "\u6696\u5ea6", null, pointType, null);
        Analytics.logEventParams("adjust_edit_tab_click", MapsKt.mapOf(TuplesKt.to("tab_type", "\u6696\u5ea6")));
    }

    public static final void onContrastTabClick(AdjustEditWindow this$0, String pointType, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(pointType, "$pointType");
        this$0.selectTab(2);
        Analytics.logEvent("adjust_edit_tab_click", null, "\u5bf9\u6bd4\u5ea6", null, pointType, null);
        Analytics.logEventParams("adjust_edit_tab_click", MapsKt.mapOf(TuplesKt.to("tab_type", "\u5bf9\u6bd4\u5ea6")));
    }

    public static final void onSaturationTabClick(AdjustEditWindow this$0, String pointType, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(pointType, "$pointType");
        this$0.selectTab(3);
        Analytics.logEvent("adjust_edit_tab_click", null, "\u9971\u548c\u5ea6", null, pointType, null);
        Analytics.logEventParams("adjust_edit_tab_click", MapsKt.mapOf(TuplesKt.to("tab_type", "\u9971\u548c\u5ea6")));
    }

    public static final void onHighlightsTabClick(AdjustEditWindow this$0, String pointType, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(pointType, "$pointType");
        this$0.selectTab(4);
        Analytics.logEvent("adjust_edit_tab_click", null, "\u9ad8\u4eae", null, pointType, null);
        Analytics.logEventParams("adjust_edit_tab_click", MapsKt.mapOf(TuplesKt.to("tab_type", "\u9ad8\u4eae")));
    }

    public static final void onShadowTabClick(AdjustEditWindow this$0, String pointType, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(pointType, "$pointType");
        this$0.selectTab(5);
        Analytics.logEvent("adjust_edit_tab_click", null, "\u9634\u5f71", null, pointType, null);
        Analytics.logEventParams("adjust_edit_tab_click", MapsKt.mapOf(TuplesKt.to("tab_type", "\u9634\u5f71")));
    }

    public static final void onOpacityTabClick(AdjustEditWindow this$0, String pointType, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(pointType, "$pointType");
        this$0.selectTab(6);
        Analytics.logEvent("adjust_edit_tab_click", null, "\u4e0d\u900f\u660e\u5ea6", null, pointType, null);
        Analytics.logEventParams("adjust_edit_tab_click", MapsKt.mapOf(TuplesKt.to("tab_type", "\u4e0d\u900f\u660e\u5ea6")));
    }

    /**
     * Uses the same index and the same analytics values as the opacity tab, because both edit the
     * value read by s().
     */
    public static final void onFontOpacityTabClick(AdjustEditWindow this$0, String pointType, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(pointType, "$pointType");
        this$0.selectTab(6);
        Analytics.logEvent("adjust_edit_tab_click", null, "\u4e0d\u900f\u660e\u5ea6", null, pointType, null);
        Analytics.logEventParams("adjust_edit_tab_click", MapsKt.mapOf(TuplesKt.to("tab_type", "\u4e0d\u900f\u660e\u5ea6")));
    }

    /**
     * Blend and colour tab clicks only redraw the bar. No analytics are sent.
     */
    public static final void onBlendTabClick(AdjustEditWindow this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.selectTab(7);
    }

    public static final void onColorTabClick(AdjustEditWindow this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.selectTab(8);
    }

    /**
     * The first value is written through y() and shown as the colour tab's number, replacing its
     * icon. The second value is written through z(). The listener then receives the updated
     * working params.
     */
    public static final void onColorSeekChanged(AdjustEditWindow this$0, int value, int secondary) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppCompatTextView progressView = this$0.binding.tvAdjustColorProgress;
        Intrinsics.checkNotNullExpressionValue(progressView, "mBind.tvAdjustColorProgress");
        this$0.setViewHidden(progressView, false);
        AppCompatImageView iconView = this$0.binding.ivAdjustColor;
        Intrinsics.checkNotNullExpressionValue(iconView, "mBind.ivAdjustColor");
        this$0.setViewHidden(iconView, true);
        this$0.binding.tvAdjustColorProgress.setText(String.valueOf(value));
        AdjustParams params = this$0.adjustParams;
        params.y(value);
        params = this$0.adjustParams;
        params.z(secondary);
        AdjustListener callback = this$0.getListener();
        if (callback != null) {
            callback.adjust(this$0.adjustParams);
        }

    }
}
