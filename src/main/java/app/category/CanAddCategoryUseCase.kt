/*
 * Decides whether the user may add another category. It allows this when the purchased
 * subscription is active or the user has no categories yet.
 */
package app.category

import domain.repository.ContentRepository
import subscription.SubscriptionRepository
import usecase.result.ResultNoneParamsUseCase

class CanAddCategoryUseCase(
    private val subscriptionRepository: SubscriptionRepository,
    private val categoryRepository: ContentRepository
) : ResultNoneParamsUseCase<Boolean>() {
    override suspend fun run(): Result<Boolean> {
        val isSubscriptionActive = subscriptionRepository.getPurchasedSubscription().getOrNull()?.isActive() == true
        // A failed lookup counts as zero categories. So with no subscription and a failed call the
        // result is true, while an inactive subscription with two categories gives false.
        val hasNoUserCategories = (categoryRepository.getUserCategories().getOrNull()?.size ?: 0) < 1
        return Result.success(isSubscriptionActive || hasNoUserCategories)
    }
}
