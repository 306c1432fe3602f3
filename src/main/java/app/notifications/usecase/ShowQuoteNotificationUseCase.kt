/*
 * Shows a single quote notification by handing the Params quote and request code to the session
 * repository and returning its Result unchanged.
 */
package app.notifications.usecase

import app.motivation.model.QuoteWithBackground
import domain.repository.SessionRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class ShowQuoteNotificationUseCase(
    private val notificationsRepository: SessionRepository
) : ResultUseCase<ShowQuoteNotificationUseCase.Params, Unit>() {

    override suspend fun run(params: Params): Result<Unit> =
        notificationsRepository.showQuoteNotification(params.quoteWithBackground, params.requestCode)

    /**
     * Each field maps directly onto one argument of the repository call.
     */
    data class Params(
        val quoteWithBackground: QuoteWithBackground,
        val requestCode: Int
    ) : UseCase.Params
}
