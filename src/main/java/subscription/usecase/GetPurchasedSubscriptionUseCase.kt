/*
 * Takes no parameters and returns, unchanged, the PurchasedSubscription Result that the
 * repository's getPurchasedSubscription produces; the class adds nothing to it.
 */
package subscription.usecase

import billing.model.PurchasedSubscription
import subscription.repository.SubscriptionRepository
import usecase.result.ResultNoneParamsUseCase

class GetPurchasedSubscriptionUseCase(private val repository: SubscriptionRepository) : ResultNoneParamsUseCase<PurchasedSubscription>() {

    override suspend fun run(): Result<PurchasedSubscription> {
        return repository.getPurchasedSubscription()
    }
}
