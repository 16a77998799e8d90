package com.calrovan.editor.ui.setting;

import app.androidx.WebUtils;
import app.androidx.Analytics;

import kotlin.Metadata;
import kotlin.Unit;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;
import com.calrovan.editor.base.SimpleDialogFragment;
import com.calrovan.editor.databinding.DialogContactSupportBinding;
import com.calrovan.editor.databinding.FragmentQuestionBinding;
import app.androidx.DimensionUtils;
import app.androidx.ViewExtensionsKt;

@Metadata(d1 = {"\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 \u00122\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001:\u0001\u0012B\u0005\u00a2\u0006\u0002\u0010\u0004J\u0012\u0010\f\u001a\u00020\u00072\b\u0010\r\u001a\u0004\u0018\u00010\u000eH\u0017J\u0010\u0010\u000f\u001a\u00020\u00072\u0006\u0010\u0010\u001a\u00020\u000eH\u0016J\b\u0010\u0011\u001a\u00020\u0007H\u0016R\"\u0010\u0005\u001a\n\u0012\u0004\u0012\u00020\u0007\u0018\u00010\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000b\u00a8\u0006\u0013"}, d2 = {"Lcom/calrovan/editor/ui/setting/QuestionFragment;", "Lcom/calrovan/editor/base/BaseSheetDialogFragment;", "Lcom/calrovan/editor/databinding/FragmentQuestionBinding;", "Lcom/calrovan/editor/base/EmptyViewModel;", "()V", "dismissBack", "Lkotlin/Function0;", "", "getDismissBack", "()Lkotlin/jvm/functions/Function0;", "setDismissBack", "(Lkotlin/jvm/functions/Function0;)V", "init", "savedInstanceState", "Landroid/os/Bundle;", "onBundle", "bundle", "onDestroyView", "Companion", "app_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class QuestionFragment extends com.calrovan.editor.base.BaseSheetDialogFragment<com.calrovan.editor.databinding.FragmentQuestionBinding, com.calrovan.editor.base.EmptyViewModel> {
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String TAG = "QuestionFragment";
    @org.jetbrains.annotations.Nullable()
    public kotlin.jvm.functions.Function0<kotlin.Unit> dismissBack;
    @org.jetbrains.annotations.NotNull()
    public static final com.calrovan.editor.ui.setting.QuestionFragment.Companion Companion = new com.calrovan.editor.ui.setting.QuestionFragment.Companion();
    
    @org.jetbrains.annotations.Nullable()
    public final kotlin.jvm.functions.Function0<kotlin.Unit> getDismissBack() {
        return dismissBack;
    }
    
    @SuppressLint({"SetTextI18n", "CheckResult"})
    @java.lang.Override()
    public void init(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        Analytics.onEvent("heip_center_show");
        Analytics.logEvent("heip_center_show");
        View view = getView();
        View parent = (View) (view != null ? view.getParent() : null);
        if (parent != null) {
            parent.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
        }
        FragmentQuestionBinding binding = getBinding();
        if (binding != null) {
            AppCompatImageView questionClose = binding.questionClose;
            if (questionClose != null) {
                ViewExtensionsKt.click(questionClose, () -> {
                    dismissAllowingStateLoss();
                    return Unit.INSTANCE;
                });
            }
        }
        FragmentQuestionBinding askBinding = getBinding();
        if (askBinding != null) {
            RelativeLayout rlQuestionAsk = askBinding.rlQuestionAsk;
            if (rlQuestionAsk != null) {
                ViewExtensionsKt.click(rlQuestionAsk, () -> {
                    Analytics.onEvent("heip_center_askcommunity_click");
                    Analytics.logEvent("heip_center_askcommunity_click");
                    WebUtils.openUrl(requireContext(), "https://community.example/support/");
                    return Unit.INSTANCE;
                });
            }
        }
        FragmentQuestionBinding serviceBinding = getBinding();
        if (serviceBinding != null) {
            RelativeLayout rlQuestionCustomerService = serviceBinding.rlQuestionCustomerService;
            if (rlQuestionCustomerService != null) {
                ViewExtensionsKt.click(rlQuestionCustomerService, () -> {
                    Analytics.onEvent("heip_center_contact_click");
                    Analytics.logEvent("heip_center_contact_click");
                    SimpleDialogFragment<DialogContactSupportBinding> fragment = new ContactSupportDialog();
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    fragment.show(childFragmentManager, "support");
                    return Unit.INSTANCE;
                });
            }
        }
        // Sheet is not draggable and fills the screen below a 56dp top gap.
        bottomSheetBehavior(behavior -> {
            behavior.setDraggable(false);
            behavior.setPeekHeight((int) (DimensionUtils.getScreenHeight() - DimensionUtils.dpToPx(56.0F)
                    + ImmersionBar.getStatusBarHeight(requireActivity())));
            FragmentQuestionBinding sheetBinding = getBinding();
            ViewGroup.LayoutParams params = null;
            if (sheetBinding != null) {
                RelativeLayout questionContainer = sheetBinding.questionContainer;
                if (questionContainer != null) {
                    params = questionContainer.getLayoutParams();
                }
            }
            if (params != null) {
                params.height = behavior.getPeekHeight();
            }
            return Unit.INSTANCE;
        });
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        kotlin.jvm.functions.Function0<kotlin.Unit> dismissBack = this.dismissBack;
        if (dismissBack != null) {
            dismissBack.invoke();
        }
    }
    
    public final void setDismissBack(@org.jetbrains.annotations.Nullable()
    kotlin.jvm.functions.Function0<kotlin.Unit> dismissBack) {
        this.dismissBack = dismissBack;
    }
    
    @java.lang.Override()
    public void onBundle(@org.jetbrains.annotations.NotNull()
    android.os.Bundle bundle) {
    }
    
    public static final class Companion {
        
        public Companion() {
            super();
        }
    }
}
