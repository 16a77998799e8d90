package app.androidx

import com.google.gson.annotations.SerializedName

/** The backgrounds of a category. */
data class ListBean(@SerializedName("row") val rowBean: List<BackgroundBean>?)
