/*
 * Returns the repository's temporary reminder Result unchanged; its value type is nullable, so
 * callers must handle a missing reminder.
 */
package app.reminders

import app.motivation.model.Reminder
import domain.repository.ProfileRepository
import usecase.result.ResultNoneParamsUseCase

class GetTemporaryReminderUseCase(
    private val remindersRepository: ProfileRepository
) : ResultNoneParamsUseCase<Reminder?>() {

    override suspend fun run(): Result<Reminder?> {
        return remindersRepository.getTemporaryReminder()
    }
}
