package app.notifications.usecase

import domain.repository.SessionRepository
import usecase.result.ResultNoneParamsUseCase

/**
 * Use case that shows the Net Promotion Score notification.
 * @property notificationsRepository the repository to manage notifications.
 */
class ShowNetPromotionScoreNotificationUseCase(
    private val notificationsRepository: SessionRepository
) : ResultNoneParamsUseCase<Unit>() {

    /**
     * Shows the Net Promotion Score notification now and returns the repository's Result
     * unchanged.
     */
    override suspend fun run(): Result<Unit> = notificationsRepository.showNetPromotionScoreNotification()
}
