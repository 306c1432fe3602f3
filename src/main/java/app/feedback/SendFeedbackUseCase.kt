/*
 * Passes the email from Params to the repository's sendFeedback and returns that Result unchanged.
 */
package app.feedback

import domain.repository.NotificationRepository
import usecase.result.ResultUseCase
import usecase.UseCase

class SendFeedbackUseCase(
    private val feedbackRepository: NotificationRepository,
) : ResultUseCase<SendFeedbackUseCase.Params, Unit>() {
    override suspend fun run(params: Params): Result<Unit> {
        return feedbackRepository.sendFeedback(params.email)
    }

    /**
     * The email string is forwarded as is, with no checks here.
     */
    data class Params(
        val email: String,
    ) : UseCase.Params
}
