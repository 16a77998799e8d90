package app.androidx

/** Result of launching a purchase flow; Success only means the flow started. */
sealed class PurchaseResponse {
    object Success : PurchaseResponse()

    data class Failure(val billingResponse: Int, val debugMessage: String) : PurchaseResponse()
}
