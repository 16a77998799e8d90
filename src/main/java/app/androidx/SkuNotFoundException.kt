package app.androidx

/** The store has no details for the requested SKU. */
class SkuNotFoundException(message: String) : Exception(message)
