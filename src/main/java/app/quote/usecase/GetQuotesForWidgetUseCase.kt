/*
 * Picks one random quote for a widget from the user's categories, skipping quotes already shown,
 * and marks the pick as shown so later calls rotate through the rest; the displayed flags kept by
 * the catalog repository are the state shared between calls.
 */
package app.quote.usecase

import app.motivation.model.Quote
import domain.repository.CatalogRepository
import domain.repository.ContentRepository
import timber.log.Timber
import usecase.result.ResultNoneParamsUseCase

class GetQuotesForWidgetUseCase(
    private val quotesRepository: CatalogRepository,
    private val categoryRepository: ContentRepository,
) : ResultNoneParamsUseCase<Quote>() {

    override suspend fun run(): Result<Quote> {
        // A failed category lookup gives an empty id list instead of an error, and that list is
        // still passed to getQuotes.
        var categories = categoryRepository.getCategories().getOrNull()?.map {
            it.id
        } ?: listOf()

        if (categories.isNoneSentinel()) {
            categories = getUnlockedCategoryIds()
        }

        val quotes = quotesRepository
            .getQuotes(categories)
            .getOrNull()
            ?.filter { !it.isDisplayedAsNotification() } ?: listOf()

        // Once every quote has been shown, reset the shown flags and start over
        val updatedQuotes = quotes.ifEmpty {
            quotesRepository.clearDisplayedStatus()
            quotesRepository.getQuotes(categories).getOrNull() ?: listOf()
        }

        // random() throws NoSuchElementException on an empty list, which happens when the
        // categories hold no quotes even after the reset or the fetch fails; that case becomes a
        // failed Result.
        return try {
            updatedQuotes
                .random()
                .also {
                    quotesRepository.setDisplayedAsNotification(it.quoteId, true)
                }
                .let { quote ->
                    Result.success(quote)
                }
        } catch (e: NoSuchElementException) {
            Timber.d(e)
            Result.failure(e)
        }
    }

    private suspend fun getUnlockedCategoryIds(): List<Int> {
        return categoryRepository.getUnlockedCategories()
            .getOrNull()
            ?.map { it.id }
            ?: emptyList()
    }

    // A single -1 entry makes the use case fall back to the unlocked categories
    private fun List<Int>.isNoneSentinel(): Boolean {
        return this.size == 1 && this[0] == -1
    }
}
