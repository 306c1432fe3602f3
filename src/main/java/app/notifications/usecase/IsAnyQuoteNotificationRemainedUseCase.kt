/*
 * Answers through a Result whether the session repository still holds any quote notification,
 * passing the repository's result straight back.
 */
package app.notifications.usecase

import domain.repository.SessionRepository
import usecase.result.ResultNoneParamsUseCase

class IsAnyQuoteNotificationRemainedUseCase(
    private val notificationsRepository: SessionRepository
) : ResultNoneParamsUseCase<Boolean>() {

    override suspend fun run(): Result<Boolean> = notificationsRepository.isAnyQuoteNotificationRemained()
}
