package app.androidx

/** Result of connecting to the Play Billing service. */
sealed class ConnectionResponse {
    object Success : ConnectionResponse()

    data class Failure(val billingResponse: Int, val debugMessage: String) : ConnectionResponse()
}
