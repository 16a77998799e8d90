package app.androidx

/** A font download ended without the file. */
class FontDownloadException(message: String) : Exception(message)
