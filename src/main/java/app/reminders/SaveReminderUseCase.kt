/*
 * Stores the reminder passed in Params through the profile repository.
 */
package app.reminders

import app.motivation.model.Reminder
import domain.repository.ProfileRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class SaveReminderUseCase(
    private val remindersRepository: ProfileRepository,
) : ResultUseCase<SaveReminderUseCase.Params, Unit>() {

    /**
     * The repository's Result is returned unchanged, and the reminder is not checked first.
     */
    override suspend fun run(params: Params): Result<Unit> = remindersRepository.saveReminder(params.reminder)

    data class Params(val reminder: Reminder) : UseCase.Params
}
