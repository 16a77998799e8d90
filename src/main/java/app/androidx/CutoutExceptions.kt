@file:JvmName("CutoutExceptions")

package app.androidx

/** The mask service answered with an error status. */
class GomoApiException(message: String) : RuntimeException(message)

/** The mask service gave no result before the segment service answered. */
class GomoEmptyException(message: String) : RuntimeException(message)

/** The mask service's answer is no image. */
class GomoParseException(message: String) : RuntimeException(message)

/** The mask could not be merged with the original photo at [url]. */
class GomoMergeResultException(cause: Throwable, val url: String) : RuntimeException(url, cause)

/** The cut-out has no visible pixel to trim to. */
class TrimImageException(message: String) : RuntimeException(message)

/** The result image at [url] could not be loaded; the message is its address. */
class DecodeImageResultException(cause: Throwable, val url: String) : RuntimeException(url, cause)

/** The result image could not be downloaded; the message is its address. */
class ImageDownloadException(url: String) : RuntimeException(url)

/** The cut-out has no visible pixel left after removing the background. */
class BackgroundRemoveException(message: String) : RuntimeException(message)

/** The cut-out service failed to process the image. */
class CutoutProcessException(message: String) : RuntimeException(message)

/** The cut-out service returned an empty result. */
class EmptyResultException(message: String) : RuntimeException(message)

/** A result image could not be loaded. */
class LoadImageResultException(message: String?) : RuntimeException(message)
