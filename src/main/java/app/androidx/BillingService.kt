/*
 * Contract for Play Billing access: connect emits connection results, each query or purchase call
 * yields one Single response, and purchaseUpdates streams purchase changes as they happen.
 */
package app.androidx

import android.app.Activity
import io.reactivex.Observable
import io.reactivex.Single

/** Play Billing operations as Rx streams; billing result codes other than OK come back as Failure values. */
interface BillingService {
    fun connect(): Observable<ConnectionResponse>

    fun isReady(): Boolean

    fun endConnection()

    fun isSubscriptionSupported(): Boolean

    fun querySubsSkuDetails(skuList: List<String>): Single<SkuDetailsResponse>

    fun queryInAppSkuDetails2(skuList: List<String>): Single<SkuDetailsResponse>

    /**
     * purchaseInApp buys a one-time product, while purchaseSubscription starts a subscription for
     * the given SKU.
     */
    fun purchaseInApp(skuId: String, activity: Activity): Single<PurchaseResponse>

    fun purchaseSubscription(skuId: String, activity: Activity): Single<PurchaseResponse>

    /**
     * Replaces the subscription oldSkuId with newSkuId.
     */
    fun updateSubscription(oldSkuId: String, newSkuId: String, activity: Activity): Single<PurchaseResponse>

    /**
     * In Play Billing, acknowledging keeps a purchase owned, while consuming uses up an in-app
     * product so that it can be bought again.
     */
    fun acknowledgePurchase(purchaseToken: String): Single<ConsumptionResponse>

    fun consumePurchase(purchaseToken: String): Single<ConsumptionResponse>

    fun queryInAppPurchases(): Single<QueryPurchasesResponse>

    fun querySubsPurchases(): Single<QueryPurchasesResponse>

    fun queryInAppHistory(): Single<PurchaseHistoryResponse>

    fun querySubsHistory(): Single<PurchaseHistoryResponse>

    fun purchaseUpdates(): Observable<PurchasesUpdateResponse>
}
