package app.androidx

/** The subscription product a purchase outcome concerns. */
data class PurchaseResult(val sku: String)
