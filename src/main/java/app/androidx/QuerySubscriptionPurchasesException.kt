package app.androidx

/** The owned subscriptions could not be queried. */
class QuerySubscriptionPurchasesException(message: String) : Exception(message)
