package app.androidx

import com.google.gson.annotations.SerializedName

/** The stickers of a category. */
data class StickerListBean(@SerializedName("row") val rowBean: List<StickerBean>?)
