/*
 * Use case that first sets the score dialog flag to false, then sends the feedback message through
 * the preference repository and returns the send's result.
 */
package app.usecases.nps

import domain.repository.PreferenceRepository
import usecase.UseCase
import usecase.result.ResultUseCase

internal class SendNetPromoterScoreFeedbackUseCase(
    private val netPromoterScoreRepository: PreferenceRepository
) : ResultUseCase<SendNetPromoterScoreFeedbackUseCase.Params, Unit>() {

    override suspend fun run(params: Params): Result<Unit> {
        netPromoterScoreRepository.setShowNetPromoterScoreDialog(false)
        return netPromoterScoreRepository.sendNetPromoterScoreFeedback(params.message)
    }

    /**
     * Holds the free-text feedback passed unchanged to the repository.
     */
    internal data class Params(val message: String) : UseCase.Params
}
