/*
 * Takes no parameters and returns the PurchaseStatus Result from the repository's initSubscription
 * unchanged, adding no checks or mapping of its own.
 */
package subscription.usecase

import billing.model.PurchaseStatus
import subscription.repository.SubscriptionRepository
import usecase.result.ResultNoneParamsUseCase

internal class InitSubscriptionUseCase(private val repository: SubscriptionRepository) : ResultNoneParamsUseCase<PurchaseStatus>() {

    override suspend fun run(): Result<PurchaseStatus> {
        return repository.initSubscription()
    }
}
