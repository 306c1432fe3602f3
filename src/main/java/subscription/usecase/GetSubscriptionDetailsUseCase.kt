package subscription.usecase

import billing.model.SubscriptionDetails
import billing.model.SubscriptionType
import subscription.repository.SubscriptionRepository
import usecase.UseCase
import usecase.result.ResultUseCase

internal class GetSubscriptionDetailsUseCase(private val repository: SubscriptionRepository) : ResultUseCase<GetSubscriptionDetailsUseCase.GetSubscriptionDetailsParams, List<SubscriptionDetails>>() {

    override suspend fun run(params: GetSubscriptionDetailsParams): Result<List<SubscriptionDetails>> {
        // The types go to the repository as one array; with no types given, it gets an empty
        // array.
        return repository.getSubscriptionDetails(params.subscriptions)
    }

    /**
     * Vararg lets callers list any number of subscription types.
     */
    class GetSubscriptionDetailsParams(
            vararg val subscriptions: SubscriptionType
    ) : UseCase.Params
}
