package app.androidx

import com.android.billingclient.api.Purchase

/** Result of a query of the purchases the user owns. */
sealed class QueryPurchasesResponse {
    data class Success(val purchaseList: List<Purchase>) : QueryPurchasesResponse()

    data class Failure(val billingResponse: Int) : QueryPurchasesResponse()
}
