package com.calrovan.editor.ui.subscription

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.androidx.ConnectionResponse
import app.androidx.PurchaseCallback
import app.androidx.PurchaseResponse
import app.androidx.PurchaseResult
import app.androidx.PurchasesUpdateResponse
import app.androidx.VipBilling
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.calrovan.editor.billing.data.SkuItem
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Subscription purchases of the subscription screens: launches the store's purchase flow and hands
 * its outcome to the screen.
 */
class SubscriptionViewModel(application: Application) : AndroidViewModel(application) {
    /** True while a purchase is under way. */
    val waitingLiveData = MutableLiveData(false)
    val selectedSku = MutableLiveData<SkuItem>()
    /** How the user pays: 1 is WeChat Pay, anything else Alipay. */
    val paymentType = MutableLiveData<Int>()
    /** Billing code of the last purchase flow that ended without a purchase. */
    private val paymentCancel = MutableLiveData<Int>()
    var isWaitWechatLogin = false
    private var purchasingSku = ""
    private var purchaseCallback: PurchaseCallback? = null
    private val updates: Disposable = VipBilling.billingClient.purchaseUpdates().subscribe { onPurchasesUpdated(it) }

    /**
     * Connects to the store and launches its purchase flow for [sku]; emits once the flow is shown.
     * A failed connection ends with ConnectToGPException, a refused flow with IllegalStateException.
     */
    fun purchaseSubscription(sku: String, activity: Activity): Observable<PurchaseResponse.Success> {
        val billing = VipBilling.billingClient
        val connection = if (billing.isReady()) Observable.just<ConnectionResponse>(ConnectionResponse.Success) else billing.connect()
        return connection
            .flatMapSingle { billing.purchaseSubscription(sku, activity) }
            .map { response ->
                when (response) {
                    is PurchaseResponse.Success -> response
                    is PurchaseResponse.Failure -> throw IllegalStateException(response.toString())
                }
            }
            .doOnSubscribe {
                purchasingSku = sku
                waitingLiveData.postValue(true)
            }
            .doOnError { waitingLiveData.postValue(false) }
    }

    /** Sends the outcomes of purchases to [callback] until [owner] is destroyed. */
    fun startPurchase(owner: LifecycleOwner, callback: PurchaseCallback) {
        purchaseCallback = callback
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && purchaseCallback === callback) purchaseCallback = null
        })
    }

    /** Runs [onCancel] when the user cancels a purchase flow and [onFailure] when the flow fails. */
    fun observePaymentCancel(owner: LifecycleOwner, onCancel: () -> Unit, onFailure: () -> Unit) {
        paymentCancel.observe(owner) { code ->
            if (code == BillingClient.BillingResponseCode.USER_CANCELED) onCancel() else onFailure()
        }
    }

    private fun onPurchasesUpdated(response: PurchasesUpdateResponse) {
        waitingLiveData.postValue(false)
        when (response) {
            is PurchasesUpdateResponse.Success -> response.purchaseList.forEach { purchase ->
                val result = PurchaseResult(purchase.skus.firstOrNull() ?: purchasingSku)
                when (purchase.purchaseState) {
                    Purchase.PurchaseState.PURCHASED -> purchaseCallback?.onPurchased(result)
                    Purchase.PurchaseState.PENDING -> purchaseCallback?.onPurchasing(result)
                    else -> Unit
                }
            }
            is PurchasesUpdateResponse.Failure -> {
                if (response.billingResponse == BillingClient.BillingResponseCode.USER_CANCELED) {
                    purchaseCallback?.onPurchaseCancelled(PurchaseResult(purchasingSku))
                }
                paymentCancel.postValue(response.billingResponse)
            }
        }
    }

    override fun onCleared() {
        updates.dispose()
        purchaseCallback = null
    }
}
