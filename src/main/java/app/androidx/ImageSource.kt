package app.androidx

import java.io.File

/**
 * Glide model of a picture file of a template, read by ImageSourceLoader.
 */
data class ImageSource(val file: File)
