package app.androidx

/** No font of this name is in the local font catalogue. */
class FontNotExistException(message: String) : Exception(message)
