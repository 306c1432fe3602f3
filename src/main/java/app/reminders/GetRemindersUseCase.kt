/*
 * Returns the stored reminders as the repository's Result unchanged, so failures reach the caller
 * as they are.
 */
package app.reminders

import app.motivation.model.Reminder
import domain.repository.ProfileRepository
import usecase.result.ResultNoneParamsUseCase

class GetRemindersUseCase(
    private val remindersRepository: ProfileRepository
) : ResultNoneParamsUseCase<List<Reminder>>() {

    override suspend fun run(): Result<List<Reminder>> {
        return remindersRepository.getReminders()
    }
}
