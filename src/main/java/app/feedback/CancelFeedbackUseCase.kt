/*
 * Cancels feedback through the repository, taking no parameters and returning the repository's
 * Result unchanged.
 */
package app.feedback

import domain.repository.NotificationRepository
import usecase.result.ResultNoneParamsUseCase

class CancelFeedbackUseCase(
    private val feedbackRepository: NotificationRepository,
) : ResultNoneParamsUseCase<Unit>() {
    override suspend fun run(): Result<Unit> {
        return feedbackRepository.cancelFeedback()
    }
}
