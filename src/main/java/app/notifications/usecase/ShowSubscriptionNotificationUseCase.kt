/*
 * Asks the session repository to show the subscription notification and returns its Result
 * unchanged; it takes no parameters.
 */
package app.notifications.usecase

import domain.repository.SessionRepository
import usecase.result.ResultNoneParamsUseCase

class ShowSubscriptionNotificationUseCase(
    private val notificationsRepository: SessionRepository
) : ResultNoneParamsUseCase<Unit>() {

    override suspend fun run(): Result<Unit> =
        notificationsRepository.showSubscriptionNotification()
}
