package app.androidx

import com.google.gson.annotations.SerializedName

/**
 * One font of the template catalogue, as the server gives it: its id and name, the font file and
 * preview image URLs, and its two sort values.
 */
data class FontItem(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("url") val url: String,
    @SerializedName("preview") val preview: String,
    @SerializedName("file_name") val fileName: String?,
    @SerializedName("cover") val cover: String?
)
