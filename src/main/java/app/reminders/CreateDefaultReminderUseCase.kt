/*
 * Rebuilds the reminder whose id is the repository's notification count: it removes the stored
 * one, reads that id again and saves what comes back.
 */
package app.reminders

import domain.repository.ProfileRepository
import usecase.result.ResultNoneParamsUseCase

class CreateDefaultReminderUseCase(
    private val remindersRepository: ProfileRepository
) : ResultNoneParamsUseCase<Unit>() {

    override suspend fun run(): Result<Unit> {
        val id = remindersRepository.getNotificationCount()
        // Remove any reminder already stored under this id.
        remindersRepository.removeReminder(id)

        val defaultReminderResult = remindersRepository.getReminder(id)
        if (defaultReminderResult.isFailure) return Result.failure(defaultReminderResult.exceptionOrNull()!!)
        // The save result, success or failure, becomes the use case's result.
        return remindersRepository.saveReminder(defaultReminderResult.getOrNull()!!)
    }
}
