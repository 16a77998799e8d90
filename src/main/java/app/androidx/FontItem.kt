package app.androidx

/**
 * One font of the template catalogue: its id and name, the font file and preview image URLs, and
 * its two sort values.
 */
data class FontItem(
    val id: String,
    val name: String,
    val url: String,
    val preview: String,
    val fileName: String?,
    val cover: String?
)
