package app.androidx

import com.android.billingclient.api.Purchase

/** Outcome of a purchase flow, as the billing client reports it. */
sealed class PurchasesUpdateResponse {
    data class Success(val purchaseList: List<Purchase>) : PurchasesUpdateResponse()

    data class Failure(val billingResponse: Int) : PurchasesUpdateResponse()
}
