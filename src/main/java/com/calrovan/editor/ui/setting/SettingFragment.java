package com.calrovan.editor.ui.setting;

import app.androidx.WebUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovan.editor.base.BaseSheetDialogFragment;
import com.calrovan.editor.base.EmptyViewModel;
import com.calrovan.editor.databinding.FragmentSettingBinding;
import com.calrovan.editor.test.PreviewTestActivity;
import app.androidx.DimensionUtils;
import app.androidx.ViewExtensionsKt;
import com.blankj.utilcode.util.AppUtils;

@Metadata(d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 \u00122\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001:\u0001\u0012B\u0005\u00a2\u0006\u0002\u0010\u0004J\u0012\u0010\f\u001a\u00020\u00072\b\u0010\r\u001a\u0004\u0018\u00010\u000eH\u0017J\u0010\u0010\u000f\u001a\u00020\u00072\u0006\u0010\u0010\u001a\u00020\u000eH\u0016J\b\u0010\u0011\u001a\u00020\u0007H\u0016R\"\u0010\u0005\u001a\n\u0012\u0004\u0012\u00020\u0007\u0018\u00010\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000b\u00a8\u0006\u0013", d2 = {"Lcom/calrovan/editor/ui/setting/SettingFragment;", "Lcom/calrovan/editor/base/BaseSheetDialogFragment;", "Lcom/calrovan/editor/databinding/FragmentSettingBinding;", "Lcom/calrovan/editor/base/EmptyViewModel;", "()V", "dismissBack", "Lkotlin/Function0;", "", "getDismissBack", "()Lkotlin/jvm/functions/Function0;", "setDismissBack", "(Lkotlin/jvm/functions/Function0;)V", "init", "savedInstanceState", "Landroid/os/Bundle;", "onBundle", "bundle", "onDestroyView", "Companion", "app_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class SettingFragment extends BaseSheetDialogFragment<FragmentSettingBinding, EmptyViewModel> {
    @NotNull
    public static final String TAG = "SettingFragment";
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @Nullable
    public Function0<Unit> dismissBack;

    public static final void init$openServicePolicy(SettingFragment settingFragment, View view) {
        Intrinsics.checkNotNullParameter(settingFragment, "this$0");
        WebUtils.openUrl(settingFragment.requireContext(), "http://download.appsite.example/resources/sample.app/html/UserPolicy-zh.html");
    }

    public static final void init$openPrivacyPolicy(SettingFragment settingFragment, View view) {
        Intrinsics.checkNotNullParameter(settingFragment, "this$0");
        WebUtils.openUrl(settingFragment.requireContext(), "http://download.appsite.example/resources/sample.app/html/PrivacyPolicy-zh.html");
    }

    public static final void init$closeSheet(SettingFragment settingFragment, View view) {
        Intrinsics.checkNotNullParameter(settingFragment, "this$0");
        settingFragment.dismissAllowingStateLoss();
    }

    public static final void init$openSubscriptions(SettingFragment settingFragment, View view) {
        Intrinsics.checkNotNullParameter(settingFragment, "this$0");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
        settingFragment.startActivity(intent);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Nullable
    public final Function0<Unit> getDismissBack() {
        return this.dismissBack;
    }

    public final void setDismissBack(@Nullable Function0<Unit> dismissBack) {
        this.dismissBack = dismissBack;
    }

    @Override
    public void onBundle(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    }

    @Override
    @SuppressLint({"SetTextI18n", "CheckResult"})
    public void init(@Nullable Bundle bundle) {
        TextView textView2;
        ImageView imageView;
        RelativeLayout relativeLayout;
        RelativeLayout relativeLayout2;
        FragmentSettingBinding binding = getBinding();
        if (!(binding == null || (textView2 = binding.settingAppVersion) == null)) {
            textView2.setText(Intrinsics.stringPlus("v", AppUtils.getAppVersionName()));
        }
        FragmentSettingBinding binding2 = getBinding();
        if (!(binding2 == null || (relativeLayout2 = binding2.settingService) == null)) {
            relativeLayout2.setOnClickListener(v -> init$openServicePolicy(this, v));
        }
        FragmentSettingBinding binding3 = getBinding();
        if (!(binding3 == null || (relativeLayout = binding3.settingPolicy) == null)) {
            relativeLayout.setOnClickListener(v -> init$openPrivacyPolicy(this, v));
        }
        FragmentSettingBinding binding4 = getBinding();
        if (!(binding4 == null || (imageView = binding4.settingClose) == null)) {
            imageView.setOnClickListener(v -> init$closeSheet(this, v));
        }
        FragmentSettingBinding binding5 = getBinding();
        RelativeLayout relativeLayout3 = null;
        if (!(binding5 == null || (relativeLayout = binding5.settingPreviewTools) == null)) {
            relativeLayout.setVisibility(View.GONE);
        }
        FragmentSettingBinding binding6 = getBinding();
        if (!(binding6 == null || (relativeLayout = binding6.settingPreviewTools) == null)) {
            ViewExtensionsKt.click(relativeLayout, new PreviewToolsClickListener(this));
        }
        FragmentSettingBinding binding7 = getBinding();
        if (!(binding7 == null || (relativeLayout2 = binding7.settingSubsciption) == null)) {
            relativeLayout3 = relativeLayout2;
        }
        if (relativeLayout3 != null) {
            relativeLayout3.setVisibility(View.GONE);
        }
        FragmentSettingBinding binding8 = getBinding();
        if (!(binding8 == null || (relativeLayout = binding8.settingSubsciption) == null)) {
            relativeLayout.setOnClickListener(v -> init$openSubscriptions(this, v));
        }
        bottomSheetBehavior(new BottomSheetConfigurer(this));
    }

    static final class BottomSheetConfigurer extends Lambda implements Function1 {
        final SettingFragment fragment;

        BottomSheetConfigurer(SettingFragment settingFragment) {
            super(1);
            this.fragment = settingFragment;
        }

        public final void configureBottomSheet(@NotNull BottomSheetBehavior<?> bottomSheetBehavior) {
            Intrinsics.checkNotNullParameter(bottomSheetBehavior, "$this$bottomSheetBehavior");
            bottomSheetBehavior.setDraggable(false);
            // Screen height minus a 56dp top gap, plus the status bar height
            bottomSheetBehavior.setPeekHeight((int) (DimensionUtils.getScreenHeight() - DimensionUtils.dpToPx(56.0f) + ImmersionBar.getStatusBarHeight(this.fragment.requireActivity())));
            FragmentSettingBinding binding = this.fragment.getBinding();
            ViewGroup.LayoutParams layoutParams = null;
            if (binding != null) {
                RelativeLayout settingContainer = binding.settingContainer;
                if (settingContainer != null) {
                    layoutParams = settingContainer.getLayoutParams();
                }
            }
            if (layoutParams != null) {
                layoutParams.height = bottomSheetBehavior.getPeekHeight();
            }
        }

        @Override
        public Object invoke(Object obj) {
            configureBottomSheet((BottomSheetBehavior) obj);
            return Unit.INSTANCE;
        }
    }

    static final class PreviewToolsClickListener extends Lambda implements Function0 {
        final SettingFragment fragment;

        PreviewToolsClickListener(SettingFragment settingFragment) {
            super(0);
            this.fragment = settingFragment;
        }

        @Override
        public Object invoke() {
            PreviewTestActivity.Companion companion = PreviewTestActivity.Companion;
            Context requireContext = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            this.fragment.startActivity(companion.createIntent(requireContext));
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Function0<Unit> function0 = this.dismissBack;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
