package app.reminders.configure

import app.motivation.model.NotificationTime
import domain.repository.ProfileRepository
import usecase.result.ResultNoneParamsUseCase

class GetNotificationsTimeUseCase(
    private val remindersRepository: ProfileRepository
) : ResultNoneParamsUseCase<List<NotificationTime>>() {
    /**
     * The times of day at which the reminder being edited will notify, as the repository gives them.
     */
    override suspend fun run(): Result<List<NotificationTime>> {
        return remindersRepository.getTemporaryNotificationsTime()
    }
}
