/*
 * Builds the layer list for the home feed: each available quote becomes a QuoteLayer on a randomly
 * chosen background, with the last seen quote moved to the front. Feeds longer than eight layers
 * also get two onboarding dialog layers inserted near the middle. The previous background pick is
 * kept in lastCategory, so with two or more backgrounds no two consecutive picks repeat, including
 * across calls on the same instance.
 */
package usecases

import app.motivation.model.BackgroundLayer
import app.motivation.model.BackgroundSource
import app.motivation.model.OnboardingFeature
import app.motivation.model.Quote
import domain.repository.AppStateRepository
import domain.repository.CatalogRepository
import domain.repository.ContentRepository
import domain.repository.ImageRepository
import domain.repository.ScheduleRepository
import domain.repository.SubscriptionRepository
import usecase.UseCase
import usecase.result.ResultUseCase
import kotlin.random.Random

class GetHomeItemsUseCase(
    private val quotesRepository: CatalogRepository,
    private val categoryRepository: ContentRepository,
    private val backgroundsRepository: ScheduleRepository,
    private val appConfigRepository: AppStateRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val textAppearanceRepository: ImageRepository
) : ResultUseCase<GetHomeItemsUseCase.Params, List<BackgroundLayer>>() {

    /**
     * Last background returned by pickCategory; kept between run calls and only set when there are
     * at least two backgrounds.
     */
    private var lastCategory: BackgroundSource? = null

    data class Params(
        val quoteIds: List<Int>
    ) : UseCase.Params


    /**
     * Returns the feature following dialogId in OnboardingFeature order, with PREMIUM left out for
     * premium users: a null id gives the last entry, the last entry stays last, and an id not in
     * the list gives index -1 and so the first entry.
     */
    private suspend fun findDialogAfter(dialogId: String?): OnboardingFeature {
        val onboardingFeatureList = OnboardingFeature.entries.toMutableList()

        if (subscriptionRepository.isPremium()) {
            onboardingFeatureList.removeAll { it.id == OnboardingFeature.PREMIUM.id }
        }

        if (dialogId == null) {
            return onboardingFeatureList.last()
        }

        val index = onboardingFeatureList
            .indexOfFirst { it.id == dialogId }


        return when (index) {
            onboardingFeatureList.size - 1 -> {
                onboardingFeatureList.last()
            }

            else -> {
                onboardingFeatureList[index + 1]
            }
        }

    }


    @Suppress("MagicNumber")
    override suspend fun run(params: Params): Result<List<BackgroundLayer>> {
        // A failed category or background lookup falls back to an empty list, while the text
        // appearance and quote lookups fail the whole call. Only the selected categories the
        // user may open give quotes.
        val categories = categoryRepository.getCategories()
            .getOrNull()
            .orEmpty()
            .filter { !it.isLocked }
            .map { it.id }

        val allBackgrounds = backgroundsRepository.getBackgrounds()
            .getOrNull()
            .orEmpty()

        // The text appearance is shared by every quote layer, so without it no layer can be built.
        val textAppearance = textAppearanceRepository.getTextAppearance()
            .getOrElse {
                return Result.failure(it)
            }

        val quotes: MutableList<Quote> = quotesRepository.getQuotesByCategories(categories)
            .getOrElse {
                return Result.failure(it)
            }
            .toMutableList()

        val allQuotes = quotesRepository.getQuotes()
            .getOrNull()
            .orEmpty()

        // Adds quotes the caller asked for by id that the category query did not already return;
        // the check relies on Quote equality.
        val additionalQuotes = allQuotes.mapNotNull {
            if (params.quoteIds.contains(it.quoteId)) {
                if (!quotes.contains(it)) {
                    return@mapNotNull it
                }
            }
            return@mapNotNull null
        }
        quotes.addAll(additionalQuotes)
        quotes.shuffle()

        val lastQuoteId = quotesRepository.getLastQuoteId()


        // After shuffling, the previously shown quote, when still present, is moved to index 0 so
        // the feed resumes on it; a failed lookup leaves the shuffled order.
        if (lastQuoteId.isSuccess) {
            val updatedQuotes = quotes.toMutableList()
            val lastQuoteIndex = updatedQuotes.indexOfFirst { it.quoteId == lastQuoteId.getOrNull() }

            if (lastQuoteIndex != -1) {
                val lastQuote = updatedQuotes[lastQuoteIndex]

                updatedQuotes.removeAt(lastQuoteIndex)
                updatedQuotes.add(0, lastQuote)
            }
            quotes.clear()
            quotes.addAll(updatedQuotes)
        }

        val quoteBackgrounds: MutableList<BackgroundLayer> = mutableListOf()
        // pickCategory is called once per quote, so each layer gets its own background and
        // lastCategory is updated in feed order.
        for (quote in quotes) {
            quoteBackgrounds.add(
                pickCategory(allBackgrounds)
                    .let { bg ->
                        BackgroundLayer.QuoteLayer(
                            quote = quote,
                            source = bg,
                            textAppearance = textAppearance
                        )
                    }
            )
        }

        // Eight layers or fewer get no dialogs and leave the dialog history untouched.
        if (quoteBackgrounds.size <= 8) {
            return Result.success(quoteBackgrounds)
        }

        // Dialogs are only added after the history is cleared; either failure aborts the call with
        // the first exception found, so requireNotNull always has one.
        val dialogHistory = appConfigRepository.clearDialogHistory()
        val dismissedDialogs = appConfigRepository.getDismissedDialogs()
        if (dialogHistory.isFailure || dismissedDialogs.isFailure) {
            return Result.failure(
                requireNotNull(dialogHistory.exceptionOrNull() ?: dismissedDialogs.exceptionOrNull())
            )
        }

        val lastFeatureId = appConfigRepository.getLastDialogId().getOrNull()

        // Inserted at size / 2 - 1: with 10 quote layers the first dialog goes to index 4, after
        // four quotes.
        quoteBackgrounds.add(
            quoteBackgrounds.size / 2 - 1,
            BackgroundLayer.HomeScreenDialogLayer(
                homeScreenDialog = findDialogAfter(lastFeatureId),
                source = pickCategory(allBackgrounds),
                relativePosition = BackgroundLayer.HomeScreenDialogLayer.RelativePosition.Behind
            )
        )

        // The size is now 11, so index 11 / 2 + 1 = 6 leaves one quote between the dialogs. The
        // only dialog layer so far is the one just inserted, so this one shows the feature after
        // it.
        quoteBackgrounds.add(
            quoteBackgrounds.size / 2 + 1,
            BackgroundLayer.HomeScreenDialogLayer(
                homeScreenDialog = findDialogAfter(
                    quoteBackgrounds.filterIsInstance<BackgroundLayer.HomeScreenDialogLayer>()
                        .last()
                        .homeScreenDialog.id
                ),
                source = pickCategory(allBackgrounds),
                relativePosition = BackgroundLayer.HomeScreenDialogLayer.RelativePosition.Ahead
            )
        )

        return Result.success(quoteBackgrounds)
    }

    private fun pickCategory(allBackgrounds: List<BackgroundSource>): BackgroundSource? {
        return when {
            // With zero or one background the result is null or that background, and lastCategory
            // is not touched.
            allBackgrounds.isEmpty() || allBackgrounds.size == 1 -> {
                allBackgrounds.singleOrNull()
            }

            else -> {
                val category = pickRandomCategory(allBackgrounds, lastCategory)
                lastCategory = category
                category
            }
        }
    }

    // Draws again while the pick repeats the previous background (the repository gives only
    // backgrounds the user may show)
    private fun pickRandomCategory(
        allBackgrounds: List<BackgroundSource>,
        previous: BackgroundSource?
    ): BackgroundSource? {
        val candidate = allBackgrounds.randomOrNull(Random)
        return if (candidate == previous && candidate != null) {
            pickRandomCategory(allBackgrounds, previous)
        } else {
            candidate
        }
    }


}
