package com.calrovan.editor.ui.subscription;

import app.androidx.AppPreferences;
import app.androidx.Analytics;
import kotlin.jvm.functions.Function1;
import app.androidx.ConnectToGPException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.androidx.DialogConfig;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import app.androidx.RxLifecycleCompact;
import kotlin.collections.MapsKt;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import kotlin.TuplesKt;
import app.androidx.PurchaseResponse;
import kotlin.jvm.internal.Intrinsics;
import app.androidx.LifecycleEvent;
import kotlin.Unit;
import app.androidx.VipBilling;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.calrovan.editor.R;
import com.calrovan.editor.base.SimpleDialogFragment;
import com.calrovan.editor.billing.data.SkuItem;
import com.calrovan.editor.databinding.FragmentSubscriptionRetainBinding;

@Metadata(d1 = "\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0007\u0018\0 \u00132\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u0013B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0012\u0010\f\u001a\u00020\r2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000fH\u0017J\u0010\u0010\u0010\u001a\u00020\r2\u0006\u0010\u0011\u001a\u00020\u0012H\u0016R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001b\u0010\u0006\u001a\u00020\u00078BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\n\u0010\u000b\u001a\u0004\b\b\u0010\t\u00a8\u0006\u0014", d2 = {"Lcom/calrovan/editor/ui/subscription/SubscriptionRetainDialog;",
        "Lcom/calrovan/editor/base/SimpleDialogFragment;",
        "Lcom/calrovan/editor/databinding/FragmentSubscriptionRetainBinding;", "()V", "mRetainSku", "", "mViewModel",
        "Lcom/calrovan/editor/ui/subscription/SubscriptionViewModel;", "getMViewModel",
        "()Lcom/calrovan/editor/ui/subscription/SubscriptionViewModel;", "mViewModel$delegate", "Lkotlin/Lazy;",
        "build", "", "savedInstanceState", "Landroid/os/Bundle;", "onDismiss", "dialog",
        "Landroid/content/DialogInterface;", "Companion", "app_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
@DialogConfig(canceled = false, outSideCanceled = false)
public final class SubscriptionRetainDialog extends SimpleDialogFragment<FragmentSubscriptionRetainBinding> {
    public @NotNull
    String mRetainSku = "sku_weak_3day_trail";
    public static final String TAG = "SubscriptionRetainDialog";
    public static final String SKU_ITEM_KEY = "sku_item";
    public static final Companion Companion = new Companion(null);
    public final Lazy mViewModel$delegate = LazyKt.lazy(() -> {
        ViewModelStore store = SubscriptionRetainDialog.this.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        Application application = SubscriptionRetainDialog.this.requireActivity().getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
        ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(application);
        return new ViewModelProvider(store, factory).get(SubscriptionViewModel.class);
    });

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /** A retain dialog that offers {@code skuItem} instead of the current plan's trial. */
        @NotNull
        public final SubscriptionRetainDialog newInstance(@NotNull SkuItem skuItem) {
            SubscriptionRetainDialog dialog = new SubscriptionRetainDialog();
            Bundle args = new Bundle();
            args.putParcelable(SKU_ITEM_KEY, skuItem);
            dialog.setArguments(args);
            return dialog;
        }
    }

    private final SubscriptionViewModel getMViewModel() {
        return (SubscriptionViewModel) this.mViewModel$delegate.getValue();
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void build(Bundle bundle) {
        onView(new RetainDialogViews());
    }

    /** Buys the offered plan, as the trial button does; used once a WeChat sign-in lets the purchase go on. */
    public final void subscript() {
        RetainDialogViews.onTrialClick(this, getView());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        if ((getActivity() == null ? true : getActivity() instanceof SubscriptionActivity) && getActivity() != null) {
            SubscriptionActivity subscriptionActivity = (SubscriptionActivity) getActivity();
            subscriptionActivity.onDismissRetain();
        }
    }

    /** Sets up the retain dialog's buttons and analytics once its view is available. */
    public final class RetainDialogViews extends Lambda implements Function1 {
        public static final void onTrialClick(SubscriptionRetainDialog subscriptionRetainDialog, View view) {
            Intrinsics.checkNotNullParameter(subscriptionRetainDialog, "this$0");
            Analytics.logEvent("user_benefits_trial");
            Analytics.startEvent("user_benefits_trial");
            Analytics.logEventWithParams("user_benefits_trial", MapsKt.mapOf(TuplesKt.to("sku", subscriptionRetainDialog.mRetainSku)));
            if (!VipBilling.INSTANCE.getBillingClient().isReady()) {
                Toast.makeText(subscriptionRetainDialog.requireContext(), R.string.sub_not_supported, 0).show();
                subscriptionRetainDialog.dismissAllowingStateLoss();
                return;
            }
            subscriptionRetainDialog.getMViewModel().purchaseSubscription(subscriptionRetainDialog.mRetainSku, subscriptionRetainDialog.requireActivity()).compose(RxLifecycleCompact.bind(subscriptionRetainDialog).disposeObservableWhen(LifecycleEvent.DESTROY)).subscribe(RetainDialogViews::onPurchaseSuccess, th -> onPurchaseError(subscriptionRetainDialog, th));
        }

        public static final void onPurchaseSuccess(PurchaseResponse.Success success) {
        }

        public static final void onPurchaseError(SubscriptionRetainDialog subscriptionRetainDialog, Throwable th) {
            Intrinsics.checkNotNullParameter(subscriptionRetainDialog, "this$0");
            Log.e(SubscriptionRetainDialog.TAG, "retain failed", th);
            th.printStackTrace();
            if (th instanceof ConnectToGPException) {
                Toast.makeText(subscriptionRetainDialog.requireContext(), R.string.sub_connect_gp_failed, 0).show();
            } else {
                Toast.makeText(subscriptionRetainDialog.requireContext(), R.string.sub_subcription_failed, 0).show();
            }
        }

        public static final void onGiveUpClick(SubscriptionRetainDialog subscriptionRetainDialog, View view) {
            Intrinsics.checkNotNullParameter(subscriptionRetainDialog, "this$0");
            Analytics.startEvent("user_benefits_giveup");
            Analytics.logEventWithParams("user_benefits_giveup", MapsKt.mapOf(TuplesKt.to("sku", subscriptionRetainDialog.mRetainSku)));
            subscriptionRetainDialog.dismissAllowingStateLoss();
        }

        RetainDialogViews() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            setUpButtons((View) obj);
            return Unit.INSTANCE;
        }

        public final void setUpButtons(View $this$onView) {
            Intrinsics.checkNotNullParameter($this$onView, "$this$onView");
            AppPreferences.INSTANCE.setFlag(true);
            Analytics.logEvent("user_benefits_show");
            Analytics.startEvent("user_benefits_show");
            SkuItem item = SubscriptionRetainDialog.this.getArguments() == null ? null : SubscriptionRetainDialog.this.getArguments().getParcelable(SKU_ITEM_KEY);
            SubscriptionRetainDialog.this.mRetainSku = item != null ? item.getSkuId() : VipBilling.INSTANCE.getCurrentPlan().getSkuId();
            Analytics.logEventWithParams("user_benefits_show", MapsKt.mapOf(TuplesKt.to("sku", SubscriptionRetainDialog.this.mRetainSku)));
            FragmentSubscriptionRetainBinding binding = SubscriptionRetainDialog.this.getBinding();
            if (binding != null) {
                TextView okView = binding.tvSubscriptionRetainOk;
                if (okView != null) {
                    final SubscriptionRetainDialog subscriptionRetainDialog = SubscriptionRetainDialog.this;
                    okView.setOnClickListener(view -> onTrialClick(subscriptionRetainDialog, view));
                }
            }
            FragmentSubscriptionRetainBinding binding2 = SubscriptionRetainDialog.this.getBinding();
            if (binding2 != null) {
                TextView cancelView = binding2.tvSubscriptionRetainCancel;
                if (cancelView != null) {
                    final SubscriptionRetainDialog subscriptionRetainDialog2 = SubscriptionRetainDialog.this;
                    cancelView.setOnClickListener(view -> onGiveUpClick(subscriptionRetainDialog2, view));
                }
            }
        }
    }
}
