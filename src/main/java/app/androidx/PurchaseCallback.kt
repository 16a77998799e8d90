package app.androidx

/** Receives the outcomes of the purchases a screen starts. */
interface PurchaseCallback {
    fun onPurchased(it: PurchaseResult)

    fun onPurchaseCancelled(it: PurchaseResult)

    fun onError(exception: Throwable)

    fun onPurchasing(it: PurchaseResult)
}
