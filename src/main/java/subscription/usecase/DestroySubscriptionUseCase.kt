/*
 * Takes no parameters and hands back the repository's destroySubscription Result<Unit> unchanged,
 * with no logic of its own.
 */
package subscription.usecase

import subscription.repository.SubscriptionRepository
import usecase.result.ResultNoneParamsUseCase

internal class DestroySubscriptionUseCase(private val repository: SubscriptionRepository) : ResultNoneParamsUseCase<Unit>() {

    override suspend fun run(): Result<Unit> {
        return repository.destroySubscription()
    }
}
