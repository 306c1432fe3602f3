package app.reminders

import usecase.UseCase
import domain.repository.ProfileRepository
import usecase.result.ResultUseCase

class PrepareTemporaryReminderUseCase(
    private val remindersRepository: ProfileRepository
) : ResultUseCase<PrepareTemporaryReminderUseCase.Params, Unit>() {

    override suspend fun execute(params: Params): Result<Unit> {
        val reminderResult = remindersRepository.getReminder(params.reminderId)
        // A failed load returns its exception and skips saving.
        if (reminderResult.isFailure) return Result.failure(reminderResult.exceptionOrNull()!!)
        // The loaded reminder becomes the temporary one that the edits work on; that result is returned.
        return remindersRepository.storeTemporaryReminder(reminderResult.getOrNull()!!)
    }

    data class Params(val reminderId: Int) : UseCase.Params
}
