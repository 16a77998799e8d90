package app.androidx

/** Result of acknowledging or consuming a purchase. */
sealed class ConsumptionResponse {
    data class Success(val purchaseToken: String) : ConsumptionResponse()

    data class Failure(val billingResponse: Int, val debugMessage: String) : ConsumptionResponse()
}
