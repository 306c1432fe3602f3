/*
 * Asks the repository for a new reminder, stores it as the temporary reminder and returns it; a
 * creation failure is returned before anything is stored.
 */
package app.reminders

import app.motivation.model.Reminder
import domain.repository.ProfileRepository
import usecase.result.ResultNoneParamsUseCase

class CreateNewTemporaryReminderUseCase(
    private val remindersRepository: ProfileRepository
) : ResultNoneParamsUseCase<Reminder>() {

    override suspend fun run(): Result<Reminder> {
        val temporaryReminderResult = remindersRepository.createNewReminder()
        if (temporaryReminderResult.isFailure) return Result.failure(temporaryReminderResult.exceptionOrNull()!!)
        remindersRepository.storeTemporaryReminder(temporaryReminderResult.getOrNull()!!)
        // The instance returned here is the same one that was stored.
        return Result.success(temporaryReminderResult.getOrNull()!!)
    }
}
