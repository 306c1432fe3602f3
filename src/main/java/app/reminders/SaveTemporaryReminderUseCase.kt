package app.reminders

import domain.repository.ProfileRepository
import usecase.result.ResultNoneParamsUseCase

/**
 * Takes no params; the reminder saved comes from the repository's temporary reminder, not the
 * caller.
 */
class SaveTemporaryReminderUseCase(
    private val remindersRepository: ProfileRepository,
) : ResultNoneParamsUseCase<Unit>() {

    // A failed read of the temporary reminder is passed on as is; otherwise it is stored.
    override suspend fun run(): Result<Unit> = remindersRepository.getTemporaryReminder()
        .getOrElse { return Result.failure(it) }
        .let { remindersRepository.saveReminder(it) }
}
