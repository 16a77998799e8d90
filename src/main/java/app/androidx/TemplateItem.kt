package app.androidx

import com.google.gson.annotations.SerializedName

/**
 * A template of the catalogue, as the server gives it: the fields of TemplateData. [imageUrl] is
 * its preview picture, [zipUrl] its package and [aspectRatio] reads "W*H".
 */
class TemplateItem(
    @SerializedName("category_id") val categoryId: String,
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("sort") val sort: Long,
    @SerializedName("version") val version: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("zip_url") val zipUrl: String?,
    @SerializedName("aspect_ratio") val aspectRatio: String,
    @SerializedName("pro_type") val proType: String?
)
