package app.androidx

/**
 * A background of the store page: [backgroundRes] is its picture's address, [backgroundPro] "1" for a pro one.
 * Sorted by [sortKey], a non-numeric sort counting as 1.
 */
data class BackgroundData(
    val id: String,
    val backgroundCategoryId: String,
    val backgroundName: String,
    val backgroundRes: String,
    val backgroundPro: String?,
    val sort: String?,
    var backgroundCategoryName: String
) {
    val sortKey: Long
        get() = sort?.toLongOrNull() ?: 1L

    fun path(): String = backgroundRes

    fun proType(): String? = backgroundPro

    fun isPro(): Boolean = backgroundPro == "1"
}
