package subscription.usecase

import kotlinx.coroutines.flow.first
import subscription.repository.SubscriptionRepository
import usecase.result.ResultNoneParamsUseCase

/**
 * The stored validity of the subscription as it is now: the first value of its flow.
 */
class IsSubscriptionValidUseCase(private val repository: SubscriptionRepository) : ResultNoneParamsUseCase<Boolean>() {

    override suspend fun run(): Result<Boolean> = Result.success(repository.isSubscriptionValidFlow().first())
}
