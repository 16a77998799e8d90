package app.androidx

import com.google.gson.annotations.SerializedName

/** The store's answer: background and sticker categories, and all backgrounds and stickers. */
data class StoreResultBean(
    @SerializedName("background_category_list") val backgroundCategoryList: List<BackgroundCategoryBean>,
    @SerializedName("background_data_list") val backgroundDataList: List<BackgroundBean>,
    @SerializedName("sticker_category_list") val stickerCategoryList: List<StickerCategoryBean>,
    @SerializedName("sticker_data_list") val stickerDataList: List<StickerBean>
)
