/*
 * Picks a random quote from the unlocked categories, may pair it with a random background, and
 * asks the session repository to show both as a notification. A failed or empty lookup ends the
 * run early with that failure, or with NoSuchElementException when the lookup succeeded but
 * returned nothing.
 */
package app.notifications.usecase

import app.motivation.model.QuoteWithBackground
import domain.repository.CatalogRepository
import domain.repository.ContentRepository
import domain.repository.ScheduleRepository
import domain.repository.SessionRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class ShowTestQuoteNotificationUseCase(
    private val notificationsRepository: SessionRepository,
    private val backgroundsRepository: ScheduleRepository,
    private val quotesRepository: CatalogRepository,
    private val categoryRepository: ContentRepository
) : ResultUseCase<ShowTestQuoteNotificationUseCase.Params, Unit>() {

    data class Params(val includeImage: Boolean) : UseCase.Params

    /**
     * A failed category lookup gives an empty id list rather than a failure, so the quote query
     * then receives no ids.
     */
    private suspend fun getUnlockedCategoryIds() =
        categoryRepository.getUnlockedCategories().getOrNull().orEmpty().map { it.id }

    override suspend fun run(params: Params): Result<Unit> {
        val quotesResult = quotesRepository.getQuotesByCategoryIds(getUnlockedCategoryIds())
        if (quotesResult.isFailure || quotesResult.getOrNull().isNullOrEmpty()) {
            return Result.failure(quotesResult.exceptionOrNull() ?: NoSuchElementException())
        }
        // The check above ensures a non-empty list here, so random() and the non-null assertion
        // cannot throw.
        val quote = quotesResult.getOrNull()?.random()!!

        val background = when {
            !params.includeImage -> null
            else -> {
                val backgroundsResult = backgroundsRepository.getBackgrounds()
                if (backgroundsResult.isFailure || backgroundsResult.getOrNull().isNullOrEmpty()) {
                    return Result.failure(backgroundsResult.exceptionOrNull() ?: NoSuchElementException())
                }
                backgroundsResult.getOrNull()?.random()
            }
        }

        return notificationsRepository.showQuoteNotification(QuoteWithBackground(quote, background))
    }
}
