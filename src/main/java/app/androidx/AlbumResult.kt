package app.androidx

import java.io.File

/**
 * A photo saved for the album, e.g. a screenshot kept for a later cut-out.
 */
class AlbumResult(val photoResult: File)
