package app.data.model

/**
 * The user's flags for one quote, without its text.
 */
data class HistoryItem(val quoteId: Int, val isInFavorite: Boolean, val isDisplayedAsNotification: Boolean)
