package app.androidx

import com.android.billingclient.api.Purchase
import com.calrovan.editor.application.AppApplication
import com.calrovan.editor.billing.data.SkuItem
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.greenrobot.eventbus.EventBus

/**
 * The app's VIP state: VIP only while Play Billing reports a purchased subscription. Without a
 * store connection nothing is owned, so the state is not VIP.
 */
object VipBilling {
    const val SKU_WEEK_TRIAL = "sku_weak_3day_trail"
    const val SKU_YEAR = "sku_year"
    const val SKU_MONTH = "sku_month"

    /** The subscriptions the subscription page offers: yearly, then monthly. */
    val plans = listOf(SkuItem(SKU_YEAR), SkuItem(SKU_MONTH))

    val billingClient: GooglePlayBilling by lazy {
        GooglePlayBilling(AppApplication.context!!).also { client ->
            client.purchaseUpdates()
                .filter { it is PurchasesUpdateResponse.Success }
                .subscribe { onPurchased((it as PurchasesUpdateResponse.Success).purchaseList) }
        }
    }

    private val stateChanges = PublishSubject.create<VipState>()

    @Volatile
    private var lastState: VipState? = null

    @Volatile
    private var currentSubscription: Purchase? = null

    /**
     * The VIP state from the subscriptions the user owns. With [useCache] the state last found in
     * this process is given if there is one. A failed store connection or query gives non-VIP.
     * Each answer that is not the cached state records its time (AppPreferences.lastVipCheckTime).
     */
    @JvmOverloads
    fun getVipStateOnce(useCache: Boolean = false): Observable<VipState> {
        val cached = lastState
        if (useCache && cached != null) return Observable.just(cached)
        return ownedSubscriptions()
            .map { updateState(it) }
            .onErrorReturn {
                BillingLog.info("VIP state query failed: $it")
                VipState(false)
            }
            .doOnNext { AppPreferences.setLastVipCheckTime(System.currentTimeMillis()) }
    }

    /** The VIP state now, then each change of it. */
    fun traceVipState(useCache: Boolean): Observable<VipState> =
        getVipStateOnce(useCache).concatWith(stateChanges)

    /** The plan whose trial the retain offer sells. */
    fun getCurrentPlan(): SkuItem = SkuItem(SKU_WEEK_TRIAL)

    /** The product id of the owned subscription, null when there is none. */
    fun getProductId(): String? = currentSubscription?.skus?.firstOrNull()

    /** The owned subscription last found, null when there is none. */
    fun getCurrentSubscription(): Purchase? = currentSubscription

    private fun ownedSubscriptions(): Observable<List<Purchase>> {
        val connection = if (billingClient.isReady()) Observable.just<ConnectionResponse>(ConnectionResponse.Success) else billingClient.connect()
        return connection
            .observeOn(Schedulers.io())
            .flatMapSingle { billingClient.querySubsPurchases() }
            .map { response ->
                when (response) {
                    is QueryPurchasesResponse.Success -> response.purchaseList.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    is QueryPurchasesResponse.Failure -> throw QuerySubscriptionPurchasesException(response.toString())
                }
            }
    }

    /** A purchase flow ended with [purchases]: acknowledge the new ones and mark the user VIP if any is purchased. */
    private fun onPurchased(purchases: List<Purchase>) {
        val purchased = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        purchased.filter { !it.isAcknowledged }.forEach { purchase ->
            billingClient.acknowledgePurchase(purchase.purchaseToken)
                .subscribe({ BillingLog.info("acknowledge: $it") }, { BillingLog.info("acknowledge failed: $it") })
        }
        if (purchased.isNotEmpty()) updateState(purchased)
    }

    @Synchronized
    private fun updateState(purchased: List<Purchase>): VipState {
        currentSubscription = purchased.firstOrNull()
        val state = VipState(purchased.isNotEmpty())
        if (state != lastState) {
            lastState = state
            stateChanges.onNext(state)
            EventBus.getDefault().post(VipStateChange(state.isVip))
        }
        return state
    }
}
