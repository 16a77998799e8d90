package app.androidx

import com.google.gson.annotations.SerializedName

/** A canvas size of the resize picker, as the template catalogue gives it. [sizeAspectRatio] reads "W*H". */
class SizeItem(
    @SerializedName("size_name") val sizeName: String,
    @SerializedName("size_aspect_ratio") val sizeAspectRatio: String,
    @SerializedName("size_preview") val sizePreview: String,
    @SerializedName("size_icon") val sizeIcon: String?
)
