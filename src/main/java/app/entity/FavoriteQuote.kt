package app.entity

/**
 * A row of `FavoriteQuote`: a quote the user has seen (history), with its favourite and
 * shown-as-notification flags. Rows are deleted softly through [isDeleted].
 */
class FavoriteQuote(
    val quoteId: Int,
    var inFavorite: Boolean,
    var displayedAsNotification: Boolean,
    val isDeleted: Boolean = false
) {
    val id: Int get() = quoteId

    var isFavourite: Boolean
        get() = inFavorite
        set(value) {
            inFavorite = value
        }

    var isNotification: Boolean
        get() = displayedAsNotification
        set(value) {
            displayedAsNotification = value
        }

    override fun equals(other: Any?): Boolean =
        other is FavoriteQuote && other.quoteId == quoteId && other.inFavorite == inFavorite &&
            other.displayedAsNotification == displayedAsNotification && other.isDeleted == isDeleted

    override fun hashCode(): Int = quoteId

    override fun toString(): String =
        "FavoriteQuote(quoteId=$quoteId, inFavorite=$inFavorite, displayedAsNotification=$displayedAsNotification, isDeleted=$isDeleted)"
}

typealias HistoryEntity = FavoriteQuote
typealias BackgroundEntity = app.quotes.entity.BackgroundEntity
