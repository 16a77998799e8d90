package app.androidx

import com.google.gson.annotations.SerializedName

/** The template catalogue: fonts, canvas sizes, categories and templates. */
class TemplateConfig(
    @SerializedName("fonts") val fonts: List<FontItem>,
    @SerializedName("sizes") val sizes: List<SizeItem>,
    @SerializedName("categories") val categories: List<CategoryItem>,
    @SerializedName("templates") val templates: List<TemplateItem>
)
