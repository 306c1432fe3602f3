package app.reminders

import domain.repository.ProfileRepository
import domain.repository.SessionRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class RemoveReminderUseCase(
    private val remindersRepository: ProfileRepository,
    private val notificationsRepository: SessionRepository,
) : ResultUseCase<RemoveReminderUseCase.Params, Unit>() {

    /**
     * The reminder's armed alarms are cancelled first: the re-schedule that follows cancels only
     * for the reminders still stored. The repository's result is returned unchanged; reminderId is
     * not checked here first.
     */
    override suspend fun run(params: Params): Result<Unit> {
        notificationsRepository.cancelReminderNotifications(params.reminderId)
        return remindersRepository.removeReminder(params.reminderId)
    }

    data class Params(val reminderId: Int) : UseCase.Params
}
