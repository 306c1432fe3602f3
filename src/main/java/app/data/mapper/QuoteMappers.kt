package app.data.mapper

import app.category3.CategoryData
import app.category3.UserCategoryData
import app.data.model.DisplayedQuote
import app.data.model.HistoryItem
import app.data.model.HistoryQuote
import app.motivation.model.Quote
import app.motivation.model.QuoteHistory
import app.motivation.model.SavedQuote
import java.text.DateFormat

/**
 * Maps the quote stores' models (shipped quotes with their flags, the user's own quotes) to the
 * models of the catalog repository.
 */
fun HistoryQuote.toQuote(): Quote =
    Quote(quoteId, text.orEmpty(), author, categoryIds, categoryNames, isInFavorite, isDisplayedAsNotification)

fun List<HistoryQuote>.toQuotes(): List<Quote> = map { it.toQuote() }

/**
 * An own quote carries the names of those of [categories] that it belongs to.
 */
fun DisplayedQuote.toUserQuote(categories: List<CategoryData>): Quote = Quote(
    quoteId,
    text,
    author,
    categoryIds.toIntArray(),
    categories.filter { it.categoryId in categoryIds }.map { it.name }.toTypedArray(),
    isInFavorite,
    isDisplayedAsNotification
)

fun List<DisplayedQuote>.toUserQuotes(categories: List<CategoryData>): List<Quote> = map { it.toUserQuote(categories) }

fun DisplayedQuote.toSavedQuote(): SavedQuote = SavedQuote(
    id = quoteId,
    text = text,
    author = author,
    categoryIds = categoryIds.toList(),
    isFavourite = isInFavorite,
    date = DateFormat.getDateInstance(DateFormat.MEDIUM).format(createdDate),
    displayedAsNotification = isDisplayedAsNotification
)

fun List<HistoryItem>.toHistory(): List<QuoteHistory> =
    map { QuoteHistory(it.quoteId, it.isInFavorite, it.isDisplayedAsNotification) }

fun UserCategoryData.toCategoryData(): CategoryData = CategoryData(categoryId, name, isSelected)
