/*
 * Logs an analytics event named after the score, then sends the score through the preference
 * repository and returns that send's result.
 */
package app.usecases.nps

import domain.repository.PreferenceRepository
import analytics.EventLoggerRepository
import usecase.UseCase
import usecase.result.ResultUseCase

internal class SendNetPromoterScoreUseCase(
    private val netPromoterScoreRepository: PreferenceRepository,
    private val eventLoggerRepository: EventLoggerRepository
) : ResultUseCase<SendNetPromoterScoreUseCase.Params, Unit>() {

    override suspend fun run(params: Params): Result<Unit> {
        // A score of 9 logs the event "nps_score_9" with null parameters.
        eventLoggerRepository.logEvent("nps_score_${params.score}", null)

        return netPromoterScoreRepository.sendNetPromoterScore(params.score)
    }

    internal data class Params(val score: Int) : UseCase.Params
}
