package app.androidx

import com.google.gson.annotations.SerializedName

/** A background category as the store serves it, with its backgrounds in [listBean]. */
data class BackgroundCategoryBean(
    @SerializedName("background_category_id") val backgroundCategoryId: String,
    @SerializedName("background_category_name") val backgroundCategoryName: String,
    @SerializedName("background_category_res") val backgroundCategoryRes: String,
    @SerializedName("sort") val sort: String,
    @SerializedName("list") val listBean: ListBean?
)
