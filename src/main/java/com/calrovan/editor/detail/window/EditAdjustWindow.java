package com.calrovan.editor.detail.window;

import app.androidx.AdjustListener;
import app.androidx.Analytics;
import app.androidx.BaseEditWindowIf;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.androidx.AnalyticsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.calrovan.editor.base.EmptyViewModel;
import com.calrovan.editor.databinding.EditAdjustWindowBinding;
import com.calrovan.editor.widget.seekbar.AdjustSeekBar;

import ja.burhanrashid52.photoeditor.params.AdjustParams;
import app.androidx.DimensionUtils;
import app.androidx.ViewExtensionsKt;

@Metadata(d1 = "\0b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0011\n\u0002\u0010\0\n\u0002\b\b\n\u0002\u0010\u0007\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 92\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001:\u00019B\u0005\u00a2\u0006\u0002\u0010\u0004J\u0006\u0010$\u001a\u00020%J\n\u0010&\u001a\u0004\u0018\u00010'H\u0016J\u0012\u0010(\u001a\u00020)2\b\u0010*\u001a\u0004\u0018\u00010+H\u0016J\u0010\u0010,\u001a\u00020)2\u0006\u0010-\u001a\u00020\fH\u0002J\u0010\u0010.\u001a\u00020)2\u0006\u0010/\u001a\u00020+H\u0016J\b\u00100\u001a\u00020)H\u0016J\b\u00101\u001a\u00020)H\u0002J\u0010\u00102\u001a\u00020)2\u0006\u00103\u001a\u00020\fH\u0002J\u001a\u00104\u001a\u00020)2\b\u00105\u001a\u0004\u0018\u0001062\u0006\u00107\u001a\u00020\u000fH\u0002J\u001c\u00108\u001a\u00020)2\b\b\u0001\u00103\u001a\u00020\f2\b\u00105\u001a\u0004\u0018\u000106H\u0002R\u001c\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u000e\u0010\u000b\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\r\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\u0010\u001a\u00020\u000fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0013R\u001c\u0010\u0014\u001a\u0004\u0018\u00010\u0015X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0016\u0010\u0017\"\u0004\b\u0018\u0010\u0019R%\u0010\u001a\u001a\f\u0012\b\b\u0001\u0012\u0004\u0018\u00010\u001c0\u001b8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001f\u0010 \u001a\u0004\b\u001d\u0010\u001eR%\u0010!\u001a\f\u0012\b\b\u0001\u0012\u0004\u0018\u00010\u001c0\u001b8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b#\u0010 \u001a\u0004\b\"\u0010\u001e\u00a8\u0006:", d2 = {"Lcom/calrovan/editor/detail/window/EditAdjustWindow;", "Lcom/calrovan/editor/detail/window/BaseEditFragment;", "Lcom/calrovan/editor/databinding/EditAdjustWindowBinding;", "Lcom/calrovan/editor/base/EmptyViewModel;", "()V", "adjustParamsSource", "Lja/burhanrashid52/photoeditor/params/AdjustParams;", "getAdjustParamsSource", "()Lja/burhanrashid52/photoeditor/params/AdjustParams;", "setAdjustParamsSource", "(Lja/burhanrashid52/photoeditor/params/AdjustParams;)V", "currentStatus", "", "editingAdjustParams", "isClickYes", "", "isReset", "()Z", "setReset", "(Z)V", "listener", "Lcom/calrovan/editor/detail/listener/AdjustListener;", "getListener", "()Lcom/calrovan/editor/detail/listener/AdjustListener;", "setListener", "(Lcom/calrovan/editor/detail/listener/AdjustListener;)V", "tabViews", "", "", "getTabViews", "()[Ljava/lang/Object;", "tabViews$delegate", "Lkotlin/Lazy;", "views", "getViews", "views$delegate", "getContentHeight", "", "getEditCallBack", "Lcom/calrovan/editor/detail/window/BaseEditWindowIf;", "init", "", "savedInstanceState", "Landroid/os/Bundle;", "initAdjustParam", "type", "onBundle", "bundle", "onDestroyView", "resetViewState", "selectAdjustView", "status", "setGone", "view", "Landroid/view/View;", "isGone", "viewState", "Companion", "app_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class EditAdjustWindow extends BaseEditFragment<EditAdjustWindowBinding, EmptyViewModel> {
    @NotNull
    public static final String ARG_TYPE_KEY = "1";
    @NotNull
    public static final String ARG_ADJUST_PARAMS_KEY = "2";
    @NotNull
    public static final String TAG = "EditAdJustWindow";
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_SHAPE = 2;
    public static final int TYPE_TEXT = 3;
    public static final int TYPE_BACKGROUND = 4;
    @NotNull
    public static final Companion Companion = new Companion(null);
    @Nullable
    public AdjustParams editingAdjustParams;
    public int currentStatus;
    @Nullable
    public AdjustListener listener;
    public boolean isReset;
    public boolean isClickYes;
    @Nullable
    public AdjustParams adjustParamsSource;
    @NotNull
    public final Lazy tabViews$delegate;
    @NotNull
    public final Lazy views$delegate;

    public EditAdjustWindow() {
        // Icons, value texts and labels of every tab; recoloured whenever a tab is selected
        final class TabViewsInit extends Lambda<Object[]> implements Function0<Object[]> {
            @Override
            @NotNull
            public final Object[] invoke() {
                Object[] tabViews = new Object[30];
                EditAdjustWindowBinding binding = EditAdjustWindow.this.getBinding();
                tabViews[0] = binding == null ? null : binding.ivBrightness;
                binding = EditAdjustWindow.this.getBinding();
                tabViews[1] = binding == null ? null : binding.tvBrightnessValue;
                binding = EditAdjustWindow.this.getBinding();
                tabViews[2] = binding == null ? null : binding.tvBrightness;
                binding = EditAdjustWindow.this.getBinding();
                tabViews[3] = binding == null ? null : binding.ivWarmth;
                binding = EditAdjustWindow.this.getBinding();
                tabViews[4] = binding == null ? null : binding.tvWarmthValue;
                binding = EditAdjustWindow.this.getBinding();
                tabViews[5] = binding == null ? null : binding.tvWarmth;
                binding = EditAdjustWindow.this.getBinding();
                tabViews[6] = binding == null ? null : binding.ivContrast;
                binding = EditAdjustWindow.this.getBinding();
                tabViews[7] = binding == null ? null : binding.tvContrastValue;
                binding = EditAdjustWindow.this.getBinding();
                tabViews[8] = binding == null ? null : binding.tvContrast;
                binding = EditAdjustWindow.this.getBinding();
                tabViews[9] = binding == null ? null : binding.ivSaturation;
                binding = EditAdjustWindow.this.getBinding();
                tabViews[10] = binding == null ? null : binding.tvSaturationValue;
                binding = EditAdjustWindow.this.getBinding();
                tabViews[11] = binding == null ? null : binding.tvSaturation;
                binding = EditAdjustWindow.this.getBinding();
                tabViews[12] = binding == null ? null : binding.ivHighlight;
                binding = EditAdjustWindow.this.getBinding();
                tabViews[13] = binding == null ? null : binding.tvHighlightValue;
                binding = EditAdjustWindow.this.getBinding();
                tabViews[14] = binding == null ? null : binding.tvHighlight;
                binding = EditAdjustWindow.this.getBinding();
                tabViews[15] = binding == null ? null : binding.ivShadow;
                binding = EditAdjustWindow.this.getBinding();
                tabViews[16] = binding == null ? null : binding.tvShadowValue;
                binding = EditAdjustWindow.this.getBinding();
                tabViews[17] = binding == null ? null : binding.tvShadow;
                binding = EditAdjustWindow.this.getBinding();
                tabViews[18] = binding == null ? null : binding.ivOpacity;
                binding = EditAdjustWindow.this.getBinding();
                tabViews[19] = binding == null ? null : binding.tvOpacityValue;
                binding = EditAdjustWindow.this.getBinding();
                tabViews[20] = binding == null ? null : binding.tvOpacity;
                binding = EditAdjustWindow.this.getBinding();
                tabViews[21] = binding == null ? null : binding.ivTextOpacity;
                binding = EditAdjustWindow.this.getBinding();
                tabViews[22] = binding == null ? null : binding.tvTextOpacity;
                binding = EditAdjustWindow.this.getBinding();
                tabViews[23] = binding == null ? null : binding.tvTextOpacityValue;
                binding = EditAdjustWindow.this.getBinding();
                tabViews[24] = binding == null ? null : binding.ivTransparency;
                binding = EditAdjustWindow.this.getBinding();
                tabViews[25] = binding == null ? null : binding.tvTransparencyValue;
                binding = EditAdjustWindow.this.getBinding();
                tabViews[26] = binding == null ? null : binding.tvTransparency;
                binding = EditAdjustWindow.this.getBinding();
                tabViews[27] = binding == null ? null : binding.ivRange;
                binding = EditAdjustWindow.this.getBinding();
                tabViews[28] = binding == null ? null : binding.tvRangeValue;
                binding = EditAdjustWindow.this.getBinding();
                tabViews[29] = binding == null ? null : binding.tvRange;
                return tabViews;
            }

            public TabViewsInit() {
                super(0);
            }
        }
        tabViews$delegate = LazyKt.lazy(new TabViewsInit());
        // Icon and value text of every tab; toggled when the values are reset
        final class ViewsInit extends Lambda<Object[]> implements Function0<Object[]> {
            @Override
            @NotNull
            public final Object[] invoke() {
                Object[] views = new Object[20];
                EditAdjustWindowBinding binding = EditAdjustWindow.this.getBinding();
                views[0] = binding == null ? null : binding.ivBrightness;
                binding = EditAdjustWindow.this.getBinding();
                views[1] = binding == null ? null : binding.tvBrightnessValue;
                binding = EditAdjustWindow.this.getBinding();
                views[2] = binding == null ? null : binding.ivWarmth;
                binding = EditAdjustWindow.this.getBinding();
                views[3] = binding == null ? null : binding.tvWarmthValue;
                binding = EditAdjustWindow.this.getBinding();
                views[4] = binding == null ? null : binding.ivContrast;
                binding = EditAdjustWindow.this.getBinding();
                views[5] = binding == null ? null : binding.tvContrastValue;
                binding = EditAdjustWindow.this.getBinding();
                views[6] = binding == null ? null : binding.ivSaturation;
                binding = EditAdjustWindow.this.getBinding();
                views[7] = binding == null ? null : binding.tvSaturationValue;
                binding = EditAdjustWindow.this.getBinding();
                views[8] = binding == null ? null : binding.ivHighlight;
                binding = EditAdjustWindow.this.getBinding();
                views[9] = binding == null ? null : binding.tvHighlightValue;
                binding = EditAdjustWindow.this.getBinding();
                views[10] = binding == null ? null : binding.ivShadow;
                binding = EditAdjustWindow.this.getBinding();
                views[11] = binding == null ? null : binding.tvShadowValue;
                binding = EditAdjustWindow.this.getBinding();
                views[12] = binding == null ? null : binding.ivOpacity;
                binding = EditAdjustWindow.this.getBinding();
                views[13] = binding == null ? null : binding.tvOpacityValue;
                binding = EditAdjustWindow.this.getBinding();
                views[14] = binding == null ? null : binding.ivTextOpacity;
                binding = EditAdjustWindow.this.getBinding();
                views[15] = binding == null ? null : binding.tvTextOpacityValue;
                binding = EditAdjustWindow.this.getBinding();
                views[16] = binding == null ? null : binding.ivTransparency;
                binding = EditAdjustWindow.this.getBinding();
                views[17] = binding == null ? null : binding.tvTransparencyValue;
                binding = EditAdjustWindow.this.getBinding();
                views[18] = binding == null ? null : binding.ivRange;
                binding = EditAdjustWindow.this.getBinding();
                views[19] = binding == null ? null : binding.tvRangeValue;
                return views;
            }

            public ViewsInit() {
                super(0);
            }
        }
        views$delegate = LazyKt.lazy(new ViewsInit());
    }

    public static final void setEditingAdjustParams(EditAdjustWindow this$0, AdjustParams params) {
        this$0.editingAdjustParams = params;
    }

    private final Object[] getViews() {
        return (Object[]) this.views$delegate.getValue();
    }

    private final Object[] getTabViews() {
        return (Object[]) this.tabViews$delegate.getValue();
    }

    public static final void onBrightnessTabClick$lambda$2(EditAdjustWindow this$0, String $pointType, View it) {
        this$0.selectAdjustView(0);
        Analytics.logEvent("adjust_edit_tab_click", (String) null, "亮度", (String) null, $pointType, (String) null);
        AnalyticsKt.reportEvent("tab_type", "亮度", "adjust_edit_tab_click");
    }

    public static final void onWarmthTabClick$lambda$3(EditAdjustWindow this$0, String $pointType, View it) {
        this$0.selectAdjustView(1);
        Analytics.logEvent("adjust_edit_tab_click", (String) null, "暖度", (String) null, $pointType, (String) null);
        AnalyticsKt.reportEvent("tab_type", "暖度", "adjust_edit_tab_click");
    }

    public static final void onSeekBarProgressChanged$lambda$17(EditAdjustWindow this$0, int progress) {
        int status = this$0.currentStatus;
        EditAdjustWindowBinding binding;
        TextView valueView;
        switch (status) {
            case 0: {
                binding = this$0.getBinding();
                this$0.setGone(binding == null ? null : binding.tvBrightnessValue, false);
                binding = this$0.getBinding();
                this$0.setGone(binding == null ? null : binding.ivBrightness, true);
                binding = this$0.getBinding();
                valueView = binding == null ? null : binding.tvBrightnessValue;
                if (valueView != null) {
                    valueView.setText(String.valueOf(progress));
                }
                float tempData = progress / 100.0F * 1.0F + 1.0F;
                this$0.editingAdjustParams.x(tempData);
                break;
            }
            case 1: {
                binding = this$0.getBinding();
                this$0.setGone(binding == null ? null : binding.tvWarmthValue, false);
                binding = this$0.getBinding();
                this$0.setGone(binding == null ? null : binding.ivWarmth, true);
                binding = this$0.getBinding();
                valueView = binding == null ? null : binding.tvWarmthValue;
                if (valueView != null) {
                    valueView.setText(String.valueOf(progress));
                }
                float tempData = 1.0F - progress / 100.0F * 1.0F;
                this$0.editingAdjustParams.F(tempData);
                break;
            }
            case 2: {
                binding = this$0.getBinding();
                this$0.setGone(binding == null ? null : binding.tvContrastValue, false);
                binding = this$0.getBinding();
                this$0.setGone(binding == null ? null : binding.ivContrast, true);
                binding = this$0.getBinding();
                valueView = binding == null ? null : binding.tvContrastValue;
                if (valueView != null) {
                    valueView.setText(String.valueOf(progress));
                }
                float tempData = progress / 100.0F * 1.0F + 1.0F;
                this$0.editingAdjustParams.A(tempData);
                break;
            }
            case 3: {
                binding = this$0.getBinding();
                this$0.setGone(binding == null ? null : binding.tvSaturationValue, false);
                binding = this$0.getBinding();
                this$0.setGone(binding == null ? null : binding.ivSaturation, true);
                binding = this$0.getBinding();
                valueView = binding == null ? null : binding.tvSaturationValue;
                if (valueView != null) {
                    valueView.setText(String.valueOf(progress));
                }
                float tempData = progress / 100.0F * 1.0F + 1.0F;
                this$0.editingAdjustParams.D(tempData);
                break;
            }
            case 4: {
                binding = this$0.getBinding();
                this$0.setGone(binding == null ? null : binding.tvHighlightValue, false);
                binding = this$0.getBinding();
                this$0.setGone(binding == null ? null : binding.ivHighlight, true);
                binding = this$0.getBinding();
                valueView = binding == null ? null : binding.tvHighlightValue;
                if (valueView != null) {
                    valueView.setText(String.valueOf(progress));
                }
                float tempData = progress / 100.0F * 0.2F + 1.0F;
                this$0.editingAdjustParams.B(tempData);
                break;
            }
            case 5: {
                binding = this$0.getBinding();
                this$0.setGone(binding == null ? null : binding.tvShadowValue, false);
                binding = this$0.getBinding();
                this$0.setGone(binding == null ? null : binding.ivShadow, true);
                binding = this$0.getBinding();
                valueView = binding == null ? null : binding.tvShadowValue;
                if (valueView != null) {
                    valueView.setText(String.valueOf(progress));
                }
                float tempData = 1.0F - progress / 100.0F * 0.2F;
                this$0.editingAdjustParams.E(tempData);
                break;
            }
            case 6: {
                binding = this$0.getBinding();
                this$0.setGone(binding == null ? null : binding.tvOpacityValue, false);
                binding = this$0.getBinding();
                this$0.setGone(binding == null ? null : binding.ivOpacity, true);
                binding = this$0.getBinding();
                this$0.setGone(binding == null ? null : binding.tvTextOpacityValue, false);
                binding = this$0.getBinding();
                this$0.setGone(binding == null ? null : binding.ivTextOpacity, true);
                binding = this$0.getBinding();
                valueView = binding == null ? null : binding.tvOpacityValue;
                if (valueView != null) {
                    valueView.setText(String.valueOf(progress));
                }
                binding = this$0.getBinding();
                valueView = binding == null ? null : binding.tvTextOpacityValue;
                if (valueView != null) {
                    valueView.setText(String.valueOf(progress));
                }
                float tempData = progress / 100.0F * 1.0F;
                this$0.editingAdjustParams.C(tempData);
                break;
            }
            case 7: {
                binding = this$0.getBinding();
                this$0.setGone(binding == null ? null : binding.tvTransparencyValue, false);
                binding = this$0.getBinding();
                this$0.setGone(binding == null ? null : binding.ivTransparency, true);
                binding = this$0.getBinding();
                valueView = binding == null ? null : binding.tvTransparencyValue;
                if (valueView != null) {
                    valueView.setText(String.valueOf(progress));
                }
                float tempData = progress / 100.0F * 1.0F;
                this$0.editingAdjustParams.w(tempData);
                break;
            }
            default:
                break;
        }
        AdjustListener adjustListener = this$0.getListener();
        if (adjustListener != null) {
            adjustListener.onAdjustChanged(this$0.editingAdjustParams);
        }
    }

    public static final void onSeekBarRangeChanged$lambda$18(EditAdjustWindow this$0, int min, int max) {
        EditAdjustWindowBinding binding = this$0.getBinding();
        this$0.setGone(binding == null ? null : binding.tvRangeValue, false);
        binding = this$0.getBinding();
        this$0.setGone(binding == null ? null : binding.ivRange, true);
        binding = this$0.getBinding();
        TextView valueView = binding == null ? null : binding.tvRangeValue;
        if (valueView != null) {
            valueView.setText(String.valueOf(min));
        }
        this$0.editingAdjustParams.y(min);
        this$0.editingAdjustParams.z(max);
        AdjustListener adjustListener = this$0.getListener();
        if (adjustListener != null) {
            adjustListener.onAdjustChanged(this$0.editingAdjustParams);
        }
    }

    public static final void onContrastTabClick$lambda$4(EditAdjustWindow this$0, String $pointType, View it) {
        this$0.selectAdjustView(2);
        Analytics.logEvent("adjust_edit_tab_click", (String) null, "对比度", (String) null, $pointType, (String) null);
        AnalyticsKt.reportEvent("tab_type", "对比度", "adjust_edit_tab_click");
    }

    public static final void onSaturationTabClick$lambda$5(EditAdjustWindow this$0, String $pointType, View it) {
        this$0.selectAdjustView(3);
        Analytics.logEvent("adjust_edit_tab_click", (String) null, "饱和度", (String) null, $pointType, (String) null);
        AnalyticsKt.reportEvent("tab_type", "饱和度", "adjust_edit_tab_click");
    }

    public static final void onHighlightTabClick$lambda$6(EditAdjustWindow this$0, String $pointType, View it) {
        this$0.selectAdjustView(4);
        Analytics.logEvent("adjust_edit_tab_click", (String) null, "高亮", (String) null, $pointType, (String) null);
        AnalyticsKt.reportEvent("tab_type", "高亮", "adjust_edit_tab_click");
    }

    public static final void onShadowTabClick$lambda$7(EditAdjustWindow this$0, String $pointType, View it) {
        this$0.selectAdjustView(5);
        Analytics.logEvent("adjust_edit_tab_click", (String) null, "阴影", (String) null, $pointType, (String) null);
        AnalyticsKt.reportEvent("tab_type", "阴影", "adjust_edit_tab_click");
    }

    public static final void onOpacityTabClick$lambda$8(EditAdjustWindow this$0, String $pointType, View it) {
        this$0.selectAdjustView(6);
        Analytics.logEvent("adjust_edit_tab_click", (String) null, "不透明度", (String) null, $pointType, (String) null);
        AnalyticsKt.reportEvent("tab_type", "不透明度", "adjust_edit_tab_click");
    }

    public static final void onTransparencyTabClick$lambda$9(EditAdjustWindow this$0, String $pointType, View it) {
        this$0.selectAdjustView(6);
        Analytics.logEvent("adjust_edit_tab_click", (String) null, "不透明度", (String) null, $pointType, (String) null);
        AnalyticsKt.reportEvent("tab_type", "不透明度", "adjust_edit_tab_click");
    }

    public static final void onTabSevenClick$lambda$10(EditAdjustWindow this$0, View it) {
        this$0.selectAdjustView(7);
    }

    public static final void onTabEightClick$lambda$11(EditAdjustWindow this$0, View it) {
        this$0.selectAdjustView(8);
    }

    private final void initAdjustParam(int type) {
        EditAdjustWindowBinding binding;
        switch (type) {
            case 1:
            case 2:
                binding = getBinding();
                setGone(binding == null ? null : binding.llBrightness, false);
                binding = getBinding();
                setGone(binding == null ? null : binding.llWarmth, false);
                binding = getBinding();
                setGone(binding == null ? null : binding.llContrast, false);
                binding = getBinding();
                setGone(binding == null ? null : binding.llSaturation, false);
                binding = getBinding();
                setGone(binding == null ? null : binding.llHighlight, false);
                binding = getBinding();
                setGone(binding == null ? null : binding.llOpacity, false);
                binding = getBinding();
                setGone(binding == null ? null : binding.llTransparency, false);
                binding = getBinding();
                setGone(binding == null ? null : binding.llRange, false);
                this.currentStatus = 0;
                break;
            case 3:
                binding = getBinding();
                setGone(binding == null ? null : binding.llBrightness, true);
                binding = getBinding();
                setGone(binding == null ? null : binding.llWarmth, true);
                binding = getBinding();
                setGone(binding == null ? null : binding.llContrast, true);
                binding = getBinding();
                setGone(binding == null ? null : binding.llSaturation, true);
                binding = getBinding();
                setGone(binding == null ? null : binding.llHighlight, true);
                binding = getBinding();
                setGone(binding == null ? null : binding.llShadow, true);
                binding = getBinding();
                setGone(binding == null ? null : binding.llOpacity, true);
                binding = getBinding();
                setGone(binding == null ? null : binding.llTransparency, true);
                binding = getBinding();
                setGone(binding == null ? null : binding.llRange, true);
                binding = getBinding();
                setGone(binding == null ? null : binding.llTextOpacity, false);
                this.currentStatus = 6;
                break;
            case 4:
                binding = getBinding();
                setGone(binding == null ? null : binding.llBrightness, false);
                binding = getBinding();
                setGone(binding == null ? null : binding.llWarmth, false);
                binding = getBinding();
                setGone(binding == null ? null : binding.llContrast, false);
                binding = getBinding();
                setGone(binding == null ? null : binding.llSaturation, false);
                binding = getBinding();
                setGone(binding == null ? null : binding.llHighlight, false);
                binding = getBinding();
                setGone(binding == null ? null : binding.llShadow, false);
                binding = getBinding();
                setGone(binding == null ? null : binding.llOpacity, true);
                binding = getBinding();
                setGone(binding == null ? null : binding.llTransparency, true);
                binding = getBinding();
                setGone(binding == null ? null : binding.llRange, false);
                this.currentStatus = 0;
                break;
        }
        selectAdjustView(this.currentStatus);
    }

    private final void resetViewState() {
        for (Object obj : getViews()) {
            if (obj instanceof ImageView) {
                ((ImageView) obj).setVisibility(0);
            } else if (obj instanceof TextView) {
                ((TextView) obj).setVisibility(8);
            }
        }
    }

    private final void selectAdjustView(int status) {
        Object[] tabViews = getTabViews();
        int length = tabViews.length;
        int i = 0;
        while (i < length) {
            Object tabView = tabViews[i];
            i++;
            if (tabView instanceof View) {
                viewState(0, (View) tabView);
            }
        }
        this.currentStatus = status;
        EditAdjustWindowBinding binding = getBinding();
        setGone(binding == null ? null : binding.seekBar, false);
        binding = getBinding();
        AdjustSeekBar seekBar = binding == null ? null : binding.seekBar;
        if (seekBar != null) {
            seekBar.setRange(-100, 100);
        }
        binding = getBinding();
        seekBar = binding == null ? null : binding.seekBar;
        if (seekBar != null) {
            seekBar.setStartFromMin(false);
        }
        binding = getBinding();
        seekBar = binding == null ? null : binding.seekBar;
        if (seekBar != null) {
            seekBar.setRangeMode(false);
        }
        // Convert the stored parameters back to seek bar progress values
        float tempBrightness = (this.editingAdjustParams.n() / 1.0F - 1.0F) * 100.0F;
        float tempWarmth = (1.0F - this.editingAdjustParams.v() / 1.0F) * 100.0F;
        float tempContrast = (this.editingAdjustParams.q() / 1.0F - 1.0F) * 100.0F;
        float tempSaturation = (this.editingAdjustParams.t() / 1.0F - 1.0F) * 100.0F;
        float tempHighlight = (this.editingAdjustParams.r() - 1.0F) / 0.2F * 100.0F;
        float tempShadow = (1.0F - this.editingAdjustParams.u()) / 0.2F * 100.0F;
        float tempOpacity = this.editingAdjustParams.s() / 1.0F * 100.0F;
        float transparencyProgress = this.editingAdjustParams.m() / 1.0F * 100.0F;
        int progress = this.editingAdjustParams.o();
        if (tempBrightness == 0.0f) {
            binding = getBinding();
            setGone(binding == null ? null : binding.tvBrightnessValue, true);
            binding = getBinding();
            setGone(binding == null ? null : binding.ivBrightness, false);
        }
        if (tempWarmth == 0.0f) {
            binding = getBinding();
            setGone(binding == null ? null : binding.tvWarmthValue, true);
            binding = getBinding();
            setGone(binding == null ? null : binding.ivWarmth, false);
        }
        if (tempContrast == 0.0f) {
            binding = getBinding();
            setGone(binding == null ? null : binding.tvContrastValue, true);
            binding = getBinding();
            setGone(binding == null ? null : binding.ivContrast, false);
        }
        if (tempSaturation == 0.0f) {
            binding = getBinding();
            setGone(binding == null ? null : binding.tvSaturationValue, true);
            binding = getBinding();
            setGone(binding == null ? null : binding.ivSaturation, false);
        }
        if (tempHighlight == 0.0f) {
            binding = getBinding();
            setGone(binding == null ? null : binding.tvHighlightValue, true);
            binding = getBinding();
            setGone(binding == null ? null : binding.ivHighlight, false);
        }
        if (tempShadow == 0.0f) {
            binding = getBinding();
            setGone(binding == null ? null : binding.tvShadowValue, true);
            binding = getBinding();
            setGone(binding == null ? null : binding.ivShadow, false);
        }
        if (tempOpacity == 100.0f) {
            binding = getBinding();
            setGone(binding == null ? null : binding.tvOpacityValue, true);
            binding = getBinding();
            setGone(binding == null ? null : binding.ivOpacity, false);
        }
        if (transparencyProgress == 0.0f) {
            binding = getBinding();
            setGone(binding == null ? null : binding.tvTransparencyValue, true);
            binding = getBinding();
            setGone(binding == null ? null : binding.ivTransparency, false);
        }
        if (progress == 0) {
            binding = getBinding();
            setGone(binding == null ? null : binding.tvRangeValue, true);
            binding = getBinding();
            setGone(binding == null ? null : binding.ivRange, false);
        }
        switch (status) {
            case 0: {
                binding = getBinding();
                viewState(1, binding == null ? null : binding.ivBrightness);
                binding = getBinding();
                viewState(1, binding == null ? null : binding.tvBrightnessValue);
                binding = getBinding();
                viewState(1, binding == null ? null : binding.tvBrightness);
                binding = getBinding();
                seekBar = binding == null ? null : binding.seekBar;
                if (seekBar != null) {
                    seekBar.setProgress((int) tempBrightness);
                }
                int value = (int) tempBrightness;
                if (value != 0) {
                    binding = getBinding();
                    setGone(binding == null ? null : binding.tvBrightnessValue, false);
                    binding = getBinding();
                    setGone(binding == null ? null : binding.ivBrightness, true);
                    binding = getBinding();
                    TextView valueView = binding == null ? null : binding.tvBrightnessValue;
                    if (valueView != null) {
                        valueView.setText(String.valueOf(value));
                    }
                }
                break;
            }
            case 1: {
                binding = getBinding();
                viewState(1, binding == null ? null : binding.ivWarmth);
                binding = getBinding();
                viewState(1, binding == null ? null : binding.tvWarmthValue);
                binding = getBinding();
                viewState(1, binding == null ? null : binding.tvWarmth);
                binding = getBinding();
                seekBar = binding == null ? null : binding.seekBar;
                if (seekBar != null) {
                    seekBar.setProgress((int) tempWarmth);
                }
                int value = (int) tempWarmth;
                if (value != 0) {
                    binding = getBinding();
                    setGone(binding == null ? null : binding.tvWarmthValue, false);
                    binding = getBinding();
                    setGone(binding == null ? null : binding.ivWarmth, true);
                    binding = getBinding();
                    TextView valueView = binding == null ? null : binding.tvWarmthValue;
                    if (valueView != null) {
                        valueView.setText(String.valueOf(value));
                    }
                }
                break;
            }
            case 2: {
                binding = getBinding();
                viewState(1, binding == null ? null : binding.ivContrast);
                binding = getBinding();
                viewState(1, binding == null ? null : binding.tvContrastValue);
                binding = getBinding();
                viewState(1, binding == null ? null : binding.tvContrast);
                binding = getBinding();
                seekBar = binding == null ? null : binding.seekBar;
                if (seekBar != null) {
                    seekBar.setProgress((int) tempContrast);
                }
                int value = (int) tempContrast;
                if (value != 0) {
                    binding = getBinding();
                    setGone(binding == null ? null : binding.tvContrastValue, false);
                    binding = getBinding();
                    setGone(binding == null ? null : binding.ivContrast, true);
                    binding = getBinding();
                    TextView valueView = binding == null ? null : binding.tvContrastValue;
                    if (valueView != null) {
                        valueView.setText(String.valueOf(value));
                    }
                }
                break;
            }
            case 3: {
                binding = getBinding();
                viewState(1, binding == null ? null : binding.ivSaturation);
                binding = getBinding();
                viewState(1, binding == null ? null : binding.tvSaturationValue);
                binding = getBinding();
                viewState(1, binding == null ? null : binding.tvSaturation);
                binding = getBinding();
                seekBar = binding == null ? null : binding.seekBar;
                if (seekBar != null) {
                    seekBar.setProgress((int) tempSaturation);
                }
                int value = (int) tempSaturation;
                if (value != 0) {
                    binding = getBinding();
                    setGone(binding == null ? null : binding.tvSaturationValue, false);
                    binding = getBinding();
                    setGone(binding == null ? null : binding.ivSaturation, true);
                    binding = getBinding();
                    TextView valueView = binding == null ? null : binding.tvSaturationValue;
                    if (valueView != null) {
                        valueView.setText(String.valueOf(value));
                    }
                }
                break;
            }
            case 4: {
                binding = getBinding();
                viewState(1, binding == null ? null : binding.ivHighlight);
                binding = getBinding();
                viewState(1, binding == null ? null : binding.tvHighlightValue);
                binding = getBinding();
                viewState(1, binding == null ? null : binding.tvHighlight);
                binding = getBinding();
                seekBar = binding == null ? null : binding.seekBar;
                if (seekBar != null) {
                    seekBar.setProgress((int) tempHighlight);
                }
                int value = (int) tempHighlight;
                if (value != 0) {
                    binding = getBinding();
                    setGone(binding == null ? null : binding.tvHighlightValue, false);
                    binding = getBinding();
                    setGone(binding == null ? null : binding.ivHighlight, true);
                    binding = getBinding();
                    TextView valueView = binding == null ? null : binding.tvHighlightValue;
                    if (valueView != null) {
                        valueView.setText(String.valueOf(value));
                    }
                }
                break;
            }
            case 5: {
                binding = getBinding();
                viewState(1, binding == null ? null : binding.ivShadow);
                binding = getBinding();
                viewState(1, binding == null ? null : binding.tvShadowValue);
                binding = getBinding();
                viewState(1, binding == null ? null : binding.tvShadow);
                binding = getBinding();
                seekBar = binding == null ? null : binding.seekBar;
                if (seekBar != null) {
                    seekBar.setProgress((int) tempShadow);
                }
                int value = (int) tempShadow;
                if (value != 0) {
                    binding = getBinding();
                    setGone(binding == null ? null : binding.tvShadowValue, false);
                    binding = getBinding();
                    setGone(binding == null ? null : binding.ivShadow, true);
                    binding = getBinding();
                    TextView valueView = binding == null ? null : binding.tvShadowValue;
                    if (valueView != null) {
                        valueView.setText(String.valueOf(value));
                    }
                }
                break;
            }
            case 6: {
                binding = getBinding();
                viewState(1, binding == null ? null : binding.ivOpacity);
                binding = getBinding();
                viewState(1, binding == null ? null : binding.tvOpacityValue);
                binding = getBinding();
                viewState(1, binding == null ? null : binding.tvOpacity);
                binding = getBinding();
                viewState(1, binding == null ? null : binding.ivTextOpacity);
                binding = getBinding();
                viewState(1, binding == null ? null : binding.tvTextOpacityValue);
                binding = getBinding();
                viewState(1, binding == null ? null : binding.tvTextOpacity);
                binding = getBinding();
                seekBar = binding == null ? null : binding.seekBar;
                if (seekBar != null) {
                    seekBar.setRange(0, 100);
                }
                binding = getBinding();
                seekBar = binding == null ? null : binding.seekBar;
                if (seekBar != null) {
                    seekBar.setStartFromMin(true);
                }
                binding = getBinding();
                seekBar = binding == null ? null : binding.seekBar;
                if (seekBar != null) {
                    seekBar.setProgress((int) tempOpacity);
                }
                int value = (int) tempOpacity;
                if (value != 100) {
                    binding = getBinding();
                    setGone(binding == null ? null : binding.tvOpacityValue, false);
                    binding = getBinding();
                    setGone(binding == null ? null : binding.ivOpacity, true);
                    binding = getBinding();
                    setGone(binding == null ? null : binding.tvTextOpacityValue, false);
                    binding = getBinding();
                    setGone(binding == null ? null : binding.ivTextOpacity, true);
                    binding = getBinding();
                    TextView valueView = binding == null ? null : binding.tvTextOpacityValue;
                    if (valueView != null) {
                        valueView.setText(String.valueOf(value));
                    }
                    binding = getBinding();
                    valueView = binding == null ? null : binding.tvOpacityValue;
                    if (valueView != null) {
                        valueView.setText(String.valueOf(value));
                    }
                }
                break;
            }
            case 7: {
                binding = getBinding();
                viewState(1, binding == null ? null : binding.ivTransparency);
                binding = getBinding();
                viewState(1, binding == null ? null : binding.tvTransparencyValue);
                binding = getBinding();
                viewState(1, binding == null ? null : binding.tvTransparency);
                binding = getBinding();
                seekBar = binding == null ? null : binding.seekBar;
                if (seekBar != null) {
                    seekBar.setRange(0, 100);
                }
                binding = getBinding();
                seekBar = binding == null ? null : binding.seekBar;
                if (seekBar != null) {
                    seekBar.setStartFromMin(true);
                }
                binding = getBinding();
                seekBar = binding == null ? null : binding.seekBar;
                if (seekBar != null) {
                    seekBar.setProgress((int) transparencyProgress);
                }
                if ((int) transparencyProgress != 0) {
                    binding = getBinding();
                    setGone(binding == null ? null : binding.tvTransparencyValue, false);
                    binding = getBinding();
                    setGone(binding == null ? null : binding.ivTransparency, true);
                    binding = getBinding();
                    TextView valueView = binding == null ? null : binding.tvTransparencyValue;
                    if (valueView != null) {
                        valueView.setText(String.valueOf((int) transparencyProgress));
                    }
                }
                break;
            }
            case 8: {
                binding = getBinding();
                viewState(1, binding == null ? null : binding.ivRange);
                binding = getBinding();
                viewState(1, binding == null ? null : binding.tvRangeValue);
                binding = getBinding();
                viewState(1, binding == null ? null : binding.tvRange);
                binding = getBinding();
                seekBar = binding == null ? null : binding.seekBar;
                if (seekBar != null) {
                    seekBar.setRangeMode(true);
                }
                binding = getBinding();
                seekBar = binding == null ? null : binding.seekBar;
                if (seekBar != null) {
                    seekBar.setProgress(progress);
                }
                if (progress != 0) {
                    binding = getBinding();
                    setGone(binding == null ? null : binding.tvRangeValue, false);
                    binding = getBinding();
                    setGone(binding == null ? null : binding.ivRange, true);
                    binding = getBinding();
                    TextView valueView = binding == null ? null : binding.tvRangeValue;
                    if (valueView != null) {
                        valueView.setText(String.valueOf(progress));
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    private final void setGone(View view, boolean isGone) {
        if (isGone) {
            if (view != null) {
                view.setVisibility(8);
            }
        } else if (view != null) {
            view.setVisibility(0);
        }
    }

    // Status 1 paints the view in the selected colour, any other status in the unselected one
    private final void viewState(@IntRange(from = 0, to = 1) int status, View view) {
        if (view != null) {
            int color;
            switch (status) {
                case 1:
                    color = ContextCompat.getColor(requireContext(), com.calrovan.editor.R.color.edit_shadow_select_color);
                    break;
                default:
                    color = ContextCompat.getColor(requireContext(), com.calrovan.editor.R.color.edit_shadow_un_select_color);
                    break;
            }
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(color);
            }
            if (view instanceof ImageView) {
                ((ImageView) view).setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    public static final AdjustParams access$getEditingAdjustParams$p(EditAdjustWindow window) {
        return window.editingAdjustParams;
    }

    public static final void access$resetViewState(EditAdjustWindow window) {
        window.resetViewState();
    }

    public static final void access$selectAdjustView(EditAdjustWindow window, int status) {
        window.selectAdjustView(status);
    }

    public static final void access$setClickYes$p(EditAdjustWindow window, boolean isClickYes) {
        window.isClickYes = isClickYes;
    }

    @Nullable
    public final AdjustParams getAdjustParamsSource() {
        return this.adjustParamsSource;
    }

    public final float getContentHeight() {
        return 0.0f + DimensionUtils.dpToPx(8) + DimensionUtils.dpToPx(60) + DimensionUtils.dpToPx(66) + DimensionUtils.dpToPx(60);
    }

    @Nullable
    public final AdjustListener getListener() {
        return this.listener;
    }

    public final boolean isReset() {
        return this.isReset;
    }

    public final void setAdjustParamsSource(@Nullable AdjustParams adjustParams) {
        this.adjustParamsSource = adjustParams;
    }

    public final void setListener(@Nullable AdjustListener listener2) {
        this.listener = listener2;
    }

    public final void setReset(boolean z) {
        this.isReset = z;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaving without confirming restores the parameters the window was opened with
        if (!this.isClickYes) {
            AdjustParams adjustParams = this.adjustParamsSource;
            if (adjustParams != null) {
                AdjustListener listener2 = getListener();
                if (listener2 != null) {
                    listener2.onAdjustChanged(adjustParams);
                }
            }
        }
        this.listener = null;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        Integer type = arguments == null ? null : Integer.valueOf(arguments.getInt("1"));
        Bundle arguments2 = getArguments();
        this.adjustParamsSource = arguments2 == null ? null : (AdjustParams) arguments2.getParcelable("2");
        if (type != null && this.adjustParamsSource != null) {
            AdjustParams adjustParams = this.adjustParamsSource;
            this.editingAdjustParams = AdjustParams.l(adjustParams, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, 0, 1023, (Object) null);
            String pointType;
            switch (type.intValue()) {
                case 1:
                    pointType = "图片";
                    break;
                case 2:
                    pointType = "图形";
                    break;
                case 3:
                    pointType = "文字";
                    break;
                default:
                    pointType = "背景";
                    break;
            }
            Analytics.logEvent("adjust_edit_show", (String) null, (String) null, (String) null, pointType, (String) null);
            Analytics.logEventParams("adjust_edit_show", MapsKt.mapOf(TuplesKt.to("layer_type", pointType)));
            initAdjustParam(type.intValue());
            EditAdjustWindowBinding binding = getBinding();
            if (binding != null) {
                AppCompatImageView ivClose = binding.ivClose;
                if (ivClose != null) {
                    final class CloseAction extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            perform();
                            return Unit.INSTANCE;
                        }

                        public final void perform() {
                            EditAdjustWindow.this.dismiss();
                        }

                        public CloseAction() {
                            super(0);
                        }
                    }
                    ViewExtensionsKt.click(ivClose, new CloseAction());
                }
            }
            binding = getBinding();
            if (binding != null) {
                AppCompatImageView ivConfirm = binding.ivConfirm;
                if (ivConfirm != null) {
                    final class ConfirmAction extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            perform();
                            return Unit.INSTANCE;
                        }

                        public final void perform() {
                            access$setClickYes$p(EditAdjustWindow.this, true);
                            AdjustParams brightnessParams = access$getEditingAdjustParams$p(EditAdjustWindow.this);
                            float brightness = brightnessParams.n() - 1.0F;
                            float hundred = 100;
                            String brightnessValue = String.valueOf(brightness * hundred);
                            AdjustParams warmthParams = access$getEditingAdjustParams$p(EditAdjustWindow.this);
                            String warmthValue = String.valueOf((1.0F - warmthParams.v()) * hundred);
                            AdjustParams contrastParams = access$getEditingAdjustParams$p(EditAdjustWindow.this);
                            String contrastValue = String.valueOf((contrastParams.q() - 1.0F) * hundred);
                            AdjustParams saturationParams = access$getEditingAdjustParams$p(EditAdjustWindow.this);
                            Analytics.logEvent("adjust_edit_confirm", contrastValue, String.valueOf((saturationParams.t() - 1.0F) * hundred), warmthValue, brightnessValue, (String) null);
                            Pair[] pairs = new Pair[4];
                            pairs[0] = TuplesKt.to("Brightness", (access$getEditingAdjustParams$p(EditAdjustWindow.this).n() - 1.0F) * hundred);
                            pairs[1] = TuplesKt.to("Warmth", (1.0F - access$getEditingAdjustParams$p(EditAdjustWindow.this).v()) * hundred);
                            pairs[2] = TuplesKt.to("Contrast", (access$getEditingAdjustParams$p(EditAdjustWindow.this).q() - 1.0F) * hundred);
                            pairs[3] = TuplesKt.to("Saturation", (access$getEditingAdjustParams$p(EditAdjustWindow.this).t() - 1.0F) * hundred);
                            Analytics.logEventParams("adjust_edit_confirm", MapsKt.mapOf(pairs));
                            if (!EditAdjustWindow.this.isReset()) {
                                AdjustListener changeListener = EditAdjustWindow.this.getListener();
                                if (changeListener != null) {
                                    changeListener.onAdjustChanged(access$getEditingAdjustParams$p(EditAdjustWindow.this));
                                }
                            }
                            AdjustListener confirmListener = EditAdjustWindow.this.getListener();
                            if (confirmListener != null) {
                                confirmListener.onAdjustConfirm(EditAdjustWindow.this);
                            }
                            EditAdjustWindow.this.dismiss();
                        }

                        public ConfirmAction() {
                            super(0);
                        }
                    }
                    ViewExtensionsKt.click(ivConfirm, new ConfirmAction());
                }
            }
            binding = getBinding();
            if (binding != null) {
                AppCompatTextView tvReset = binding.tvReset;
                if (tvReset != null) {
                    final class ResetAction extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            perform();
                            return Unit.INSTANCE;
                        }

                        public final void perform() {
                            AdjustParams defaultParams = new AdjustParams(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, 0, 1023, null);
                            setEditingAdjustParams(EditAdjustWindow.this, AdjustParams.l(defaultParams, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, 0, 1023, null));
                            access$resetViewState(EditAdjustWindow.this);
                            AdjustListener resetListener = EditAdjustWindow.this.getListener();
                            if (resetListener != null) {
                                resetListener.onAdjustChanged(defaultParams);
                            }
                            if (type == null || type.intValue() != 3) {
                                access$selectAdjustView(EditAdjustWindow.this, 0);
                            } else {
                                access$selectAdjustView(EditAdjustWindow.this, 6);
                            }
                            EditAdjustWindow.this.setReset(true);
                        }

                        public ResetAction() {
                            super(0);
                        }
                    }
                    ViewExtensionsKt.click(tvReset, new ResetAction());
                }
            }
            binding = getBinding();
            if (binding != null) {
                LinearLayout linearLayout = binding.llBrightness;
                if (linearLayout != null) {
                    linearLayout.setOnClickListener(it -> onBrightnessTabClick$lambda$2(this, pointType, it));
                }
            }
            binding = getBinding();
            if (binding != null) {
                LinearLayout linearLayout2 = binding.llWarmth;
                if (linearLayout2 != null) {
                    linearLayout2.setOnClickListener(it -> onWarmthTabClick$lambda$3(this, pointType, it));
                }
            }
            binding = getBinding();
            if (binding != null) {
                LinearLayout linearLayout3 = binding.llContrast;
                if (linearLayout3 != null) {
                    linearLayout3.setOnClickListener(it -> onContrastTabClick$lambda$4(this, pointType, it));
                }
            }
            binding = getBinding();
            if (binding != null) {
                LinearLayout linearLayout4 = binding.llSaturation;
                if (linearLayout4 != null) {
                    linearLayout4.setOnClickListener(it -> onSaturationTabClick$lambda$5(this, pointType, it));
                }
            }
            binding = getBinding();
            if (binding != null) {
                LinearLayout linearLayout5 = binding.llHighlight;
                if (linearLayout5 != null) {
                    linearLayout5.setOnClickListener(it -> onHighlightTabClick$lambda$6(this, pointType, it));
                }
            }
            binding = getBinding();
            if (binding != null) {
                LinearLayout linearLayout6 = binding.llShadow;
                if (linearLayout6 != null) {
                    linearLayout6.setOnClickListener(it -> onShadowTabClick$lambda$7(this, pointType, it));
                }
            }
            binding = getBinding();
            if (binding != null) {
                LinearLayout linearLayout7 = binding.llOpacity;
                if (linearLayout7 != null) {
                    linearLayout7.setOnClickListener(it -> onOpacityTabClick$lambda$8(this, pointType, it));
                }
            }
            binding = getBinding();
            if (binding != null) {
                LinearLayout linearLayout8 = binding.llTextOpacity;
                if (linearLayout8 != null) {
                    linearLayout8.setOnClickListener(it -> onTransparencyTabClick$lambda$9(this, pointType, it));
                }
            }
            binding = getBinding();
            if (binding != null) {
                LinearLayout linearLayout9 = binding.llTransparency;
                if (linearLayout9 != null) {
                    linearLayout9.setOnClickListener(it -> onTabSevenClick$lambda$10(this, it));
                }
            }
            binding = getBinding();
            if (binding != null) {
                LinearLayout linearLayout10 = binding.llRange;
                if (linearLayout10 != null) {
                    linearLayout10.setOnClickListener(it -> onTabEightClick$lambda$11(this, it));
                }
            }
            binding = getBinding();
            if (binding != null) {
                AdjustSeekBar adjustSeekBar = binding.seekBar;
                if (adjustSeekBar != null) {
                    adjustSeekBar.setOnProgressChangedListener(progress -> onSeekBarProgressChanged$lambda$17(this, progress));
                }
            }
            binding = getBinding();
            if (binding != null) {
                AdjustSeekBar adjustSeekBar2 = binding.seekBar;
                if (adjustSeekBar2 != null) {
                    adjustSeekBar2.setOnRangeChangedListener((min, max) -> onSeekBarRangeChanged$lambda$18(this, min, max));
                }
            }
            return;
        }
        BaseEditWindowIf editCallBack = getEditCallBack();
        if (editCallBack != null) {
            editCallBack.closeWindow(this);
        }
    }

    @Override
    @Nullable
    public BaseEditWindowIf getEditCallBack() {
        return this.listener;
    }

    @Override
    public void onBundle(@NotNull Bundle bundle) {
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final EditAdjustWindow newInstance(int type, @NotNull AdjustParams adjustParams) {
            Bundle args = new Bundle();
            args.putInt("1", type);
            args.putParcelable("2", adjustParams);
            EditAdjustWindow window = new EditAdjustWindow();
            window.setArguments(args);
            return window;
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
