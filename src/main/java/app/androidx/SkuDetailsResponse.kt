package app.androidx

import com.android.billingclient.api.SkuDetails

/** Result of a SKU details query. */
sealed class SkuDetailsResponse {
    data class Success(val skuDetailsList: List<SkuDetails>) : SkuDetailsResponse()

    data class Failure(val billingResponse: Int, val debugMessage: String) : SkuDetailsResponse()
}
