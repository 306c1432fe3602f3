/*
 * Returns success with true when the subscription is active, otherwise only while no reminders are
 * stored.
 */
package app.reminders

import domain.repository.ProfileRepository
import subscription.SubscriptionRepository
import usecase.result.ResultNoneParamsUseCase

class CanAddReminderUseCase(
    private val subscriptionRepository: SubscriptionRepository,
    private val remindersRepository: ProfileRepository
) : ResultNoneParamsUseCase<Boolean>() {

    override suspend fun run(): Result<Boolean> {
        val isSubscribed = subscriptionRepository.getSubscription().getOrNull()?.isActive() == true
        val reminders = remindersRepository.getReminders().getOrNull()

        // A failed reminders read counts as zero reminders, which allows adding.
        return Result.success(isSubscribed || (reminders?.size ?: 0) < 1)
    }
}
