/*
 * Asks the repository to increment the favourites screen open count; run takes no parameters and
 * returns the repository's Result unchanged.
 */
package app.feedback

import domain.repository.NotificationRepository
import usecase.result.ResultNoneParamsUseCase

class IncrementNumberOfFavouritesScreenOpensUseCase(
    private val feedbackRepository: NotificationRepository,
) : ResultNoneParamsUseCase<Unit>() {
    override suspend fun run(): Result<Unit> {
        return feedbackRepository.incrementFavouritesScreenOpens()
    }
}
