package app.notifications.usecase

import domain.repository.SessionRepository
import usecase.result.ResultNoneParamsUseCase

/**
 * Use case that schedules the show of the Net Promotion Score notification.
 * @property notificationsRepository the repository to manage notifications.
 */
class ScheduleNetPromotionScoreNotificationUseCase(
    private val notificationsRepository: SessionRepository
) : ResultNoneParamsUseCase<Unit>() {

    override suspend fun run(): Result<Unit> {
        // One week from now
        val millis = System.currentTimeMillis() + 604800000
        // 604800000 ms is 7 × 24 × 60 × 60 × 1000, an epoch-millisecond time one week past the
        // current clock.
        return notificationsRepository.scheduleNetPromotionScoreNotification(millis)
    }

}
