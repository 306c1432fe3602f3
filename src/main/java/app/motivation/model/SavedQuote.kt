package app.motivation.model

/**
 * A quote the user wrote, with its creation date already formatted for display.
 */
data class SavedQuote(
    val id: Int,
    val text: String,
    val author: String?,
    val categoryIds: List<Int>,
    val isFavourite: Boolean,
    val date: String,
    val displayedAsNotification: Boolean
) {
    val quoteId: Int get() = id
    val quote: String get() = text
    val inFavorite: Boolean get() = isFavourite
}
