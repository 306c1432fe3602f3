/*
 * Asks the profile repository to decrement the notification frequency and returns its Result
 * unchanged, passing along any failure.
 */
package app.reminders.configure

import domain.repository.ProfileRepository
import usecase.result.ResultNoneParamsUseCase

class DecrementNumberOfNotificationsUseCase(
    private val remindersRepository: ProfileRepository
) : ResultNoneParamsUseCase<Unit>() {
    override suspend fun run(): Result<Unit> {
        return remindersRepository.decrementFrequency()
    }
}
