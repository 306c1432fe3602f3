/*
 * Builds a shuffled list of quotes, each paired with a background, from the user's categories plus
 * any extra quotes whose ids the caller passes. If the id list contains -1, the unlocked
 * categories are used instead. Only a failed quote fetch for those categories ends the call with
 * an error; other failed lookups become empty lists or are ignored. The quote matching the saved
 * id is moved to the front.
 */
package app.quote.usecase

import app.motivation.model.BackgroundSource
import app.motivation.model.QuoteWithBackground
import domain.repository.CatalogRepository
import domain.repository.ContentRepository
import domain.repository.ScheduleRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class GetQuotesUseCase(
    private val quotesRepository: CatalogRepository,
    private val categoryRepository: ContentRepository,
    private val backgroundsRepository: ScheduleRepository,
) : ResultUseCase<GetQuotesUseCase.Params, List<QuoteWithBackground>>() {

    override suspend fun run(params: Params): Result<List<QuoteWithBackground>> {
        var categoryIds = categoryRepository
            .getCategories()
            .getOrNull()
            ?.map { it.id } ?: listOf()

        val backgrounds = backgroundsRepository.getBackgrounds().getOrNull() ?: listOf()

        if (categoryIds.containsNoneSentinel()) {
            categoryIds = getUnlockedCategoryIds()
        }

        var quotesResult = quotesRepository.getQuotes(categoryIds)

        if (quotesResult.isFailure) {
            return Result.failure(requireNotNull(quotesResult.exceptionOrNull()))
        }

        val quotes = quotesResult.getOrNull()?.toMutableList() ?: mutableListOf()
        val allQuotes = quotesRepository.getQuotes().getOrNull() ?: listOf()
        // Quotes from the full catalog are added only when their id is in params.quoteIds and an
        // equal quote object is not already in the category list.
        val newQuotes = allQuotes.filter {
            params.quoteIds.contains(it.quoteId) && !quotes.contains(it)
        }

        quotes.addAll(newQuotes)
        quotes.shuffle()

        // With zero or one background, every quote gets the same one, or null when there are none.
        val quotesWithBackgrounds = if (backgrounds.isEmpty() || backgrounds.size == 1) {
            quotes.map { quote -> QuoteWithBackground(quote, backgrounds.firstOrNull()) }
        } else {
            var lastBackground: BackgroundSource? = null
            // lastBackground carries each pick into the next call, so neighbouring quotes avoid
            // sharing a background where possible.
            quotes.map { quote ->
                lastBackground = pickRandomBackground(backgrounds, lastBackground)
                QuoteWithBackground(quote, lastBackground)
            }
        }
        val res = quotesRepository.getSavedQuoteId()

        // The quote with the saved id is moved to the front of the list
        return if (res.isSuccess) {
            val savedQuote = quotesWithBackgrounds.find { it.quote.quoteId == res.getOrNull() }
            val backgroundsList = quotesWithBackgrounds.toMutableList()
            if (savedQuote != null) {
                backgroundsList.remove(savedQuote)
                backgroundsList.add(0, savedQuote)
                Result.success(backgroundsList)
            } else {
                Result.success(quotesWithBackgrounds)
            }
        } else {
            Result.success(quotesWithBackgrounds)
        }
    }

    // Picks again while the pick repeats the previous background or is a default one
    private fun pickRandomBackground(
        backgrounds: List<BackgroundSource>,
        after: BackgroundSource?,
    ): BackgroundSource? =
        if (backgrounds.none { it != after && !it.isDefault() }) {
            // Reached when no background is both non-default and different from the previous one.
            // For example, with backgrounds [A, B], A default and after = B, this branch returns B
            // again. Defaults are used only when every background is default.
            backgrounds.filter { !it.isDefault() }.ifEmpty { backgrounds }.randomOrNull()
        } else backgrounds
            .randomOrNull()
            .let {
                // A repeat or default pick retries recursively. The branch above ensures a
                // qualifying background exists, so each retry has a real chance of ending.
                if ((it == after && it != null) || (it != null && it.isDefault())) {
                    pickRandomBackground(backgrounds, after)
                } else {
                    it
                }
            }

    private suspend fun getUnlockedCategoryIds(): List<Int> {
        return categoryRepository.getUnlockedCategories()
            .getOrNull()
            ?.map { it.id }
            ?: emptyList()
    }

    // A -1 entry makes the use case fall back to the unlocked categories
    private fun List<Int>.containsNoneSentinel(): Boolean {
        return this.contains(-1)
    }

    data class Params(
        val quoteIds: List<Int>,
    ) : UseCase.Params
}
