package app.reminders

import domain.repository.ProfileRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class RemoveReminderUseCase(
    private val remindersRepository: ProfileRepository,
) : ResultUseCase<RemoveReminderUseCase.Params, Unit>() {

    /**
     * The repository's result is returned unchanged; reminderId is not checked here first.
     */
    override suspend fun run(params: Params): Result<Unit> = remindersRepository.removeReminder(params.reminderId)

    data class Params(val reminderId: Int) : UseCase.Params
}
