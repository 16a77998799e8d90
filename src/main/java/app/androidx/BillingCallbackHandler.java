/*
 * Turns every billing callback it implements into a call to a static native method. Each call
 * passes the BillingResult's response code and debug message, and copies any result list into an
 * array. The handle given at construction goes with most calls. onPurchasesUpdated and
 * onBillingServiceDisconnected send none, so one instance can serve different handles only for
 * those two.
 */
package app.androidx;

import java.util.Collections;
import java.util.List;

public final class BillingCallbackHandler implements AcknowledgeCallback, BillingUpdateCallback,
        SkuDetailsCallback, ResultCallback, BillingSetupCallback,
        PurchaseHistoryCallback, StatusCallback, QueryListener {
    public static native void i(int responseCode, String debugMessage, String purchaseToken, long nativeId);

    public static native void j(int responseCode, String debugMessage, long nativeId);

    public static native void g();

    public static native void m(int responseCode, String debugMessage, Purchase[] purchases, long nativeId);

    public static native void f(int responseCode, String debugMessage, long nativeId);

    public static native void h(int responseCode, String debugMessage, long nativeId);

    public static native void k(int responseCode, String debugMessage, SkuInfo[] skuInfos, long nativeId);

    public static native void n(int responseCode, String debugMessage, SkuDetails[] skuDetailsList, long nativeId);

    public static native void l(int responseCode, String debugMessage, Purchase[] purchases);

    /**
     * Passed through unchanged. The no-argument constructor sets it to 0.
     */
    public final long nativeHandle;

    public BillingCallbackHandler(long handle) {
        this.nativeHandle = handle;
    }

    public BillingCallbackHandler() {
        this.nativeHandle = 0L;
    }

    @Override
    public final void onPurchaseHistory(BillingResult billingResult, List<Purchase> purchaseHistory) {
        // purchaseHistory is not null-checked, so a null list throws NullPointerException here
        // before any native call.
        Purchase[] purchases = purchaseHistory.toArray(new Purchase[purchaseHistory.size()]);
        m(billingResult.getResponseCode(), billingResult.getDebugMessage(), purchases, nativeHandle);
    }

    @Override
    public final void onResponse(BillingResult result) {
        f(result.getResponseCode(), result.getDebugMessage(), nativeHandle);
    }

    @Override
    public final void onSkuInfoResult(BillingResult result, List<SkuInfo> list) {
        // A null list is replaced with an empty one, so a null result arrives as a zero-length
        // SkuInfo array rather than as null.
        if (list == null) {
            list = Collections.emptyList();
        }
        // Sizing the array to the list lets toArray fill it in place instead of allocating
        // another.
        SkuInfo[] skuInfos = list.toArray(new SkuInfo[list.size()]);
        k(result.getResponseCode(), result.getDebugMessage(), skuInfos, nativeHandle);
    }

    @Override
    public final void onResult(BillingResult result) {
        j(result.getResponseCode(), result.getDebugMessage(), nativeHandle);
    }

    @Override
    public final void onAcknowledge(BillingResult result, String purchaseToken) {
        i(result.getResponseCode(), result.getDebugMessage(), purchaseToken, nativeHandle);
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // Forwards neither a result nor the handle.
        g();
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        h(result.getResponseCode(), result.getDebugMessage(), nativeHandle);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
        if (list == null) {
            list = Collections.emptyList();
        }
        Purchase[] purchases = list.toArray(new Purchase[list.size()]);
        // This call omits nativeHandle, unlike the other result callbacks.
        l(result.getResponseCode(), result.getDebugMessage(), purchases);
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // Same null-to-empty rule as the other list callbacks.
        if (skuDetailsList == null) {
            skuDetailsList = Collections.emptyList();
        }
        SkuDetails[] skuDetailsArray = skuDetailsList.toArray(new SkuDetails[skuDetailsList.size()]);
        n(billingResult.getResponseCode(), billingResult.getDebugMessage(), skuDetailsArray, nativeHandle);
    }
}
