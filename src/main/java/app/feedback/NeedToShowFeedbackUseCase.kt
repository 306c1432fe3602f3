/*
 * Asks the repository whether feedback should be shown for a given content section, which the
 * caller passes in Params, and returns the repository's Boolean Result unchanged.
 */
package app.feedback

import app.motivation.model.ContentSection
import domain.repository.NotificationRepository
import usecase.result.ResultUseCase
import usecase.UseCase

class NeedToShowFeedbackUseCase(
    private val feedbackRepository: NotificationRepository,
) : ResultUseCase<NeedToShowFeedbackUseCase.Params, Boolean>() {
    override suspend fun run(params: Params): Result<Boolean> {
        return feedbackRepository.needToShowFeedback(params.feedbackScreen)
    }

    data class Params(
        val feedbackScreen: ContentSection
    ) : UseCase.Params
}
