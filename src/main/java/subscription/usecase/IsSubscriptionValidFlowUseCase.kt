package subscription.usecase

import com.norsavan.common.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import subscription.repository.SubscriptionRepository

/**
 * Emits the stored validity of the subscription each time it is written (by the purchase flow or
 * a validation against the store).
 */
class IsSubscriptionValidFlowUseCase(private val repository: SubscriptionRepository) : FlowUseCase<Boolean>() {

    override fun run(): Flow<Boolean> = repository.isSubscriptionValidFlow()
}
