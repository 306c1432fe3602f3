/*
 * Bundles an Activity and a chosen SubscriptionDetails in LaunchBillingFlowParams, passes both to
 * the repository's launchBillingFlow, and returns its PurchaseStatus Result unchanged.
 */
package subscription.usecase

import android.app.Activity
import billing.model.PurchaseStatus
import billing.model.SubscriptionDetails
import subscription.repository.SubscriptionRepository
import usecase.UseCase
import usecase.result.ResultUseCase

internal class LaunchBillingFlowUseCase(private val repository: SubscriptionRepository) : ResultUseCase<LaunchBillingFlowUseCase.LaunchBillingFlowParams, PurchaseStatus>() {

    override suspend fun run(params: LaunchBillingFlowParams): Result<PurchaseStatus> {
        return repository.launchBillingFlow(params.activity, params.subscription)
    }

    /**
     * Both fields are non-null and set at construction, and the params object keeps a reference to
     * the Activity while it exists.
     */
    class LaunchBillingFlowParams(
            val activity: Activity,
            val subscription: SubscriptionDetails
    ) : UseCase.Params
}
