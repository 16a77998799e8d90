/*
 * Holds either the history records, or the billing response code and debug message when the query
 * fails.
 */
package app.androidx

import com.android.billingclient.api.PurchaseHistoryRecord

/** Result of a purchase history query. */
sealed class PurchaseHistoryResponse {
    data class Success(val purchaseHistoryList: List<PurchaseHistoryRecord>) : PurchaseHistoryResponse()

    data class Failure(val billingResponse: Int, val debugMessage: String) : PurchaseHistoryResponse()
}
