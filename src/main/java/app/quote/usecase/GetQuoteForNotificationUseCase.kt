package app.quote.usecase

import timber.log.Timber
import app.motivation.model.Quote
import app.motivation.model.QuoteWithBackground
import app.motivation.model.SavedQuote
import domain.repository.CatalogRepository
import domain.repository.ContentRepository
import domain.repository.ScheduleRepository
import usecase.UseCase
import usecase.result.ResultUseCase

internal class GetQuoteForNotificationUseCase(
    private val quotesRepository: CatalogRepository,
    private val categoryRepository: ContentRepository,
    private val backgroundsRepository: ScheduleRepository
) : ResultUseCase<GetQuoteForNotificationUseCase.Params, QuoteWithBackground>() {

    override suspend fun run(params: Params): Result<QuoteWithBackground> {
        val categoriesIds = params.categoriesIds.toList()
        val backgrounds = if (params.includeImage) {
            // A failed background fetch yields an empty list, so the quote is still returned, just
            // with no background.
            backgroundsRepository.getBackgroundSources().getOrNull().orEmpty()
        } else {
            emptyList()
        }
        val categoriesIdsToRequest: List<Int> = if (isAllCategories(categoriesIds)) {
            // If getUnlockedCategories fails, this is an empty list and quotes are requested
            // with no category ids.
            getUnlockedCategoryIds()
        } else {
            categoriesIds
        }

        // 1. Main quotes
        val quotes = mutableListOf<Quote>()

        // Add main quotes, but only those, which are not displayed before.
        // So clear status if only displayed quotes.
        quotesRepository.getQuotesByCategories(categoriesIdsToRequest).getOrNull().orEmpty()
            .filter { !it.isDisplayedAsNotification }
            .let { quotes.addAll(it) }

        // Reached when every matching quote was already shown, or none matched; flags are reset
        // and the list refetched without the filter so the cycle starts over.
        if (quotes.isEmpty()) {
            quotesRepository.clearDisplayedStatus()
            quotesRepository.getQuotesByCategories(categoriesIdsToRequest).getOrNull().orEmpty()
                .let { quotes.addAll(it) }
        }

        // 2. Saved quotes (user quotes, favorites quotes).

        // 2.1. User (Yours) saved quotes.
        if (params.showYourQuotes) {
            // Add user quotes not displayed before. Important: skip those whose id is already in the list.
            quotesRepository.getYourQuotes().getOrNull().orEmpty()
                .filter { yourQuote ->
                    quotes.none { it.quoteId == yourQuote.quoteId } &&
                            !yourQuote.displayedAsNotification
                }
                // inFavorite is carried over to Quote.
                .map { it.toQuote() }
                .let { quotes.addAll(it) }
        }

        // 2.2. Favorites saved quotes.
        if (params.showFavoriteQuotes) {
            // Include favorite quotes not displayed before whose id is not in the list yet.
            quotesRepository.getFavoriteQuotes().getOrNull().orEmpty()
                .filter { favQuote ->
                    quotes.none { it.quoteId == favQuote.quoteId } &&
                            !favQuote.isDisplayedAsNotification
                }
                .let { quotes.addAll(it) }
        }

        // 4. Get random quote.
        val quoteForNotification: Quote = try {
            // random() throws NoSuchElementException on an empty list, which happens only when
            // every source came back empty; that case is returned as a failure.
            quotes.random()
        } catch (e: NoSuchElementException) {
            Timber.d(e)
            return Result.failure(e)
        }

        // 5. Get background
        val background = if (backgrounds.isNotEmpty() && backgrounds.size != 1) {
            // Reached only for two or more backgrounds; one gives that single item, none gives
            // null.
            backgrounds.random()
        } else {
            backgrounds.singleOrNull()
        }

        return Result.success(QuoteWithBackground(quoteForNotification, background))
    }

    // A single -1 id stands for all categories.
    private fun isAllCategories(list: List<Int>): Boolean {
        return list.size == 1 && list[0] == -1
    }

    private suspend fun getUnlockedCategoryIds(): List<Int> {
        return categoryRepository.getUnlockedCategories().getOrNull().orEmpty().map { it.id }
    }

    private fun SavedQuote.toQuote(): Quote {
        // Tags are set empty; displayedAsNotification carries over unchanged.
        return Quote(
            quoteId,
            text,
            author,
            categoryIds.toIntArray(),
            emptyArray(),
            inFavorite,
            displayedAsNotification
        )
    }

    internal data class Params(
        val categoriesIds: IntArray,
        val showYourQuotes: Boolean,
        val showFavoriteQuotes: Boolean,
        val includeImage: Boolean
    ) : UseCase.Params
}
