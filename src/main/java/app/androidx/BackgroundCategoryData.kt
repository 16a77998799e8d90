package app.androidx

/** A background category of the store page with its backgrounds; sorted by [sortKey] like [BackgroundData]. */
data class BackgroundCategoryData(
    val backgroundCategoryId: String,
    val backgroundCategoryName: String,
    val backgroundCategoryRes: String,
    val sort: String?,
    val backgroundList: List<BackgroundData>?
) {
    val sortKey: Long
        get() = sort?.toLongOrNull() ?: 1L

    fun type(): String = backgroundCategoryId

    fun name(): String = backgroundCategoryName

    fun backgrounds(): List<BackgroundData>? = backgroundList
}
