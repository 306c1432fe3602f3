/*
 * Carries one own quote whose category ids are an Array, which compares and prints by reference,
 * so equality and text form are written by hand over the array's contents.
 */
package app.data.model

import java.util.Date

/**
 * A quote the user wrote, with its favourite and shown-as-notification flags.
 */
class DisplayedQuote(
    val quoteId: Int,
    val text: String,
    val author: String,
    val categoryIds: Array<Int>,
    val createdDate: Date,
    val isInFavorite: Boolean,
    val isDisplayedAsNotification: Boolean
) {
    /**
     * Two quotes are equal only when all seven fields match, the ids array element by element.
     */
    override fun equals(other: Any?): Boolean =
        other is DisplayedQuote && other.quoteId == quoteId && other.text == text && other.author == author &&
            other.categoryIds.contentEquals(categoryIds) && other.createdDate == createdDate &&
            other.isInFavorite == isInFavorite && other.isDisplayedAsNotification == isDisplayedAsNotification

    /**
     * Equal quotes share a quoteId, so this hash agrees with equals.
     */
    override fun hashCode(): Int = quoteId

    override fun toString(): String =
        "DisplayedQuote(quoteId=$quoteId, text=$text, author=$author, categoryIds=${categoryIds.contentToString()}, createdDate=$createdDate, isInFavorite=$isInFavorite)"
}
