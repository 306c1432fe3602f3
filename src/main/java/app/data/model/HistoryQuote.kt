package app.data.model

/**
 * A shipped quote with the user's flags for it: favourite and already shown as a notification.
 */
class HistoryQuote(
    val quoteId: Int,
    val text: String?,
    val categoryIds: IntArray,
    val categoryNames: Array<String>,
    val isInFavorite: Boolean,
    val isDisplayedAsNotification: Boolean
) {
    /** The author of an own quote; shipped quotes have none. */
    var author: String? = null
        private set

    constructor(id: Int, text: String?, categories: List<Int>, images: Array<String>, author: String?, isCached: Boolean) :
        this(id, text, categories.toIntArray(), images, false, isCached) {
        this.author = author
    }

    override fun equals(other: Any?): Boolean =
        other is HistoryQuote && other.quoteId == quoteId && other.text == text &&
            other.categoryIds.contentEquals(categoryIds) && other.categoryNames.contentEquals(categoryNames) &&
            other.isInFavorite == isInFavorite && other.isDisplayedAsNotification == isDisplayedAsNotification

    override fun hashCode(): Int = quoteId

    override fun toString(): String =
        "HistoryQuote(quoteId=$quoteId, text=$text, categoryIds=${categoryIds.contentToString()}, isInFavorite=$isInFavorite, isDisplayedAsNotification=$isDisplayedAsNotification)"
}
