/*
 * Hosts a retain dialog for one SKU taken from the launching intent and runs the purchase flow
 * through SubscriptionViewModel. init finishes at once when no SKU is present. Otherwise it ties
 * the view model's waiting state to a loading dialog, registers purchase callbacks, payment-cancel
 * handling and a login-state subscription, and then shows the dialog under SUB_RETAIN_TAG.
 * Purchase success and purchase error end the activity through finishAfterPurchase or
 * finishForError, which set different result codes. Analytics events are sent on success and on
 * payment failure, and IntentFactory builds the launching intent.
 */
package com.calrovan.editor.ui.subscription;

import app.androidx.AccountManager;
import app.androidx.Analytics;
import app.androidx.LifecycleHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.androidx.LoadingDialog;
import kotlin.collections.MapsKt;
import app.androidx.PurchaseCallback;
import app.androidx.PurchaseResult;
import kotlin.TuplesKt;
import kotlin.Unit;
import app.androidx.WxLoginState;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.calrovan.editor.R;
import com.calrovan.editor.base.BaseActivity;
import com.calrovan.editor.base.SimpleDialogFragment;
import com.calrovan.editor.billing.data.SkuItem;
import com.calrovan.editor.databinding.ActivitySubscriptionRetainProxyBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.blankj.utilcode.util.ToastUtils;

import java.util.stream.Collectors;

public final class SubscriptionRetainProxyActivity extends BaseActivity<ActivitySubscriptionRetainProxyBinding, SubscriptionViewModel> {
    /**
     * createIntent writes the SKU under this key and init reads it back, so both must use the same
     * key.
     */
    public static final String SKU_ITEM_KEY = "sku_item";
    /**
     * The dialog is shown under this tag, and the login observer and finishAfterPurchase find it
     * again by the same tag.
     */
    public static final String SUB_RETAIN_TAG = "sub_retain";

    public static final IntentFactory companion = new IntentFactory();
    public static final String TAG = "SubscriptionRetainProxyActivity";
    /**
     * The loading dialog is built on first getValue, which the waiting observer triggers. By then
     * the activity exists and can serve as the dialog's context.
     */
    public final Lazy mLoadingDialog$delegate = LazyKt.lazy(new LoadingDialogFactory());


    private LoadingDialog getMLoadingDialog() {
        return (LoadingDialog) this.mLoadingDialog$delegate.getValue();
    }

    public final void dismissRetain() {
        finish();
    }

    final class LoadingDialogFactory extends Lambda<LoadingDialog> implements Function0<LoadingDialog> {
        LoadingDialogFactory() {
            super(0);
        }

        @Override
        public final LoadingDialog invoke() {
            return new LoadingDialog(SubscriptionRetainProxyActivity.this);
        }
    }

    final class PaymentFailureAction extends Lambda<Unit> implements Function0<Unit> {
        PaymentFailureAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        /**
         * Passed as the failure callback to observePaymentCancel. It clears waiting and logs a pay
         * click only when a SKU is selected, then shows a toast. The activity is left open.
         */
        public final void invokeAction() {
            ((SubscriptionViewModel) SubscriptionRetainProxyActivity.this.getViewModel()).getWaitingLiveData().setValue(Boolean.FALSE);
            SkuItem skuItem = (SkuItem) ((SubscriptionViewModel) SubscriptionRetainProxyActivity.this.getViewModel()).getSelectedSku().getValue();
            if (skuItem != null) {
                SubscriptionRetainProxyActivity.this.trackPayClick(String.valueOf(skuItem.getSkuId()), "微信支付取消或失败");
            }
            ToastUtils.showShort(R.string.sub_subcription_failed);
        }
    }


    @Override
    public void init(Bundle savedInstanceState) {
        SkuItem item = getIntent().getParcelableExtra(SKU_ITEM_KEY);
        // Without a SKU nothing is registered and the dialog is never shown.
        if (item == null) {
            finishForError();
            return;
        }
        // The observer is bound to this activity's lifecycle, and every value shows or dismisses
        // the same lazily built dialog.
        getViewModel().getWaitingLiveData().observe(this, it -> {
            if (((Boolean) it).booleanValue()) {
                getMLoadingDialog().show();
            } else {
                getMLoadingDialog().dismiss();
            }
        });
        getViewModel().startPurchase(this, new PurchaseCallback() {
            @Override
            public void onPurchased(PurchaseResult it) {
                getViewModel().getWaitingLiveData().setValue(Boolean.FALSE);
                // A payment type of 1 picks the first label. Null or any other value picks the
                // second.
                Integer num = (Integer) getViewModel().getPaymentType().getValue();
                Analytics.trackEvent("subscription_popup_success", MapsKt.mapOf(TuplesKt.to("sku", it.getSku()), TuplesKt.to("function_entrance", "挽留弹窗"), TuplesKt.to("payment", num == null || num.intValue() != 1 ? "支付宝" : "微信支付")));
                finishAfterPurchase();
            }

            @Override
            public void onPurchaseCancelled(PurchaseResult it) {
                // Cancelling only clears waiting; the activity and dialog stay open.
                getViewModel().getWaitingLiveData().setValue(Boolean.FALSE);
            }

            @Override
            public void onError(Throwable exception) {
                ToastUtils.showShort(R.string.sub_subcription_failed);
                getViewModel().getWaitingLiveData().setValue(Boolean.FALSE);
                // Error path: show a toast, clear waiting, then finish with result code 0.
                finishForError();
            }

            @Override
            public void onPurchasing(PurchaseResult it) {
            }
        });
        ((SubscriptionViewModel) getViewModel()).observePaymentCancel(this, NoOpAction.instance, new PaymentFailureAction());
        // The subscription is disposed with the activity lifecycle and delivered on the main
        // thread, so the fragment lookup runs on the UI thread. The flag is cleared before calling
        // subscript, so a repeated success event does not trigger subscript a second time.
        LifecycleHelper.disposeWith(AccountManager.INSTANCE.getWxLoginState().observeOn(AndroidSchedulers.mainThread()).subscribe(it -> {
            if (((WxLoginState) it).isSuccess() && getViewModel().isWaitWechatLogin()) {
                getViewModel().setWaitWechatLogin(false);
                SubscriptionRetainDialog dialog = (SubscriptionRetainDialog) getSupportFragmentManager().findFragmentByTag(SUB_RETAIN_TAG);
                if (dialog != null) {
                    dialog.subscript();
                }
            }
        }), this);
        // The dialog is shown last, after every observer and callback is registered.
        SimpleDialogFragment dialog = SubscriptionRetainDialog.Companion.newInstance(item);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        dialog.show(supportFragmentManager, SUB_RETAIN_TAG);
    }

    @Override
    public void finish() {
        // Every finish path in this class goes through this override, so the fade-out animation
        // always applies.
        overridePendingTransition(0, R.anim.anim_window_alpha_dismiss);
        super.finish();
    }

    public final void finishForError() {
        setResult(0);
        finish();
    }

    public final void finishAfterPurchase() {
        // dismissAllowingStateLoss lets the dismissal proceed even if the activity state has
        // already been saved.
        SubscriptionRetainDialog dialog = (SubscriptionRetainDialog) getSupportFragmentManager().findFragmentByTag(SUB_RETAIN_TAG);
        if (dialog != null && dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
        // Result code -1 here versus 0 in finishForError lets the caller tell a completed purchase
        // from an error.
        setResult(-1);
        finish();
    }

    public final void trackPayClick(String sku, String sub_state) {
        Bundle bundle = new Bundle();
        bundle.putString("sku", sku);
        bundle.putString("subscription_source", "挽留弹窗");
        Unit unit = Unit.INSTANCE;
        // The same event name is logged twice, once from the bundle turned into a key-to-string
        // map and once with positional arguments.
        Analytics.logEvent("subscription_popup_click", bundle.keySet().stream().collect(Collectors.toMap(key -> key, bundle::getString)));
        Analytics.logEvent("subscription_popup_click", null, sku, sub_state, "挽留弹窗", null);
        Analytics.trackEvent("subscription_popup_payclick", MapsKt.mapOf(TuplesKt.to("sku", sku), TuplesKt.to("payment_status", sub_state), TuplesKt.to("function_entrance", "挽留弹窗")));
    }

    @Override
    public void onBundle(Bundle bundle) {
    }

    @Override
    public void onBackPressed() {
    }



    public static final class IntentFactory {
        public IntentFactory() {
        }


        public final Intent createIntent(Context context, SkuItem skuItem) {
            Intent intent = new Intent(context, SubscriptionRetainProxyActivity.class);
            intent.addFlags(268435456);
            intent.putExtra(SKU_ITEM_KEY, skuItem);
            return intent;
        }
    }
}
