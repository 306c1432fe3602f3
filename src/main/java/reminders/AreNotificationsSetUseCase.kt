/*
 * Returns the session repository's Result saying whether notifications are set, with no
 * parameters.
 */
package reminders

import domain.repository.SessionRepository
import usecase.result.ResultNoneParamsUseCase

class AreNotificationsSetUseCase(
    private val notificationsRepository: SessionRepository
) : ResultNoneParamsUseCase<Boolean>() {

    override suspend fun run(): Result<Boolean> =
        notificationsRepository.areNotificationsSet()
}
