package app.androidx

import com.google.gson.annotations.SerializedName

/** A category of the template catalogue, as the server gives it. */
class CategoryItem(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("sort") val sort: Long,
    @SerializedName("icon") val icon: String?
)
