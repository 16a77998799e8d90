package app.androidx

/** The Play Billing service could not be connected. */
class ConnectToGPException(message: String) : Exception(message)
