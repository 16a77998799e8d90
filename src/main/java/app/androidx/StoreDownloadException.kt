package app.androidx

/** A store file download ended without the file. */
class StoreDownloadException(message: String) : Exception(message)
