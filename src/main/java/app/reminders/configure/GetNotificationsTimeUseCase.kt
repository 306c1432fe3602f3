package app.reminders.configure

import domain.repository.ProfileRepository
import usecase.result.ResultNoneParamsUseCase

class GetNotificationsTimeUseCase(
    private val remindersRepository: ProfileRepository
) : ResultNoneParamsUseCase<Unit>() {
    /**
     * Returns the repository's Result<Unit> unchanged, and needs no parameters.
     */
    override suspend fun run(): Result<Unit> {
        return remindersRepository.getNotificationsTime()
    }
}
