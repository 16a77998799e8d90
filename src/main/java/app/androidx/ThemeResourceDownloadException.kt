package app.androidx

/** A template could not be downloaded, unzipped or parsed. */
class ThemeResourceDownloadException(message: String, cause: Throwable? = null) : Exception(message, cause)
