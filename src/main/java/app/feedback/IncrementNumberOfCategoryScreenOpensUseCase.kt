/*
 * Asks the repository to increment the category screen open count, taking no parameters and
 * returning its Result unchanged.
 */
package app.feedback

import domain.repository.NotificationRepository
import usecase.result.ResultNoneParamsUseCase

class IncrementNumberOfCategoryScreenOpensUseCase(
    private val feedbackRepository: NotificationRepository,
) : ResultNoneParamsUseCase<Unit>() {
    override suspend fun run(): Result<Unit> {
        return feedbackRepository.incrementCategoryScreenOpens()
    }
}
