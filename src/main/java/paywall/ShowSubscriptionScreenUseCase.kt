package paywall

import domain.repository.AppStateRepository
import usecase.result.ResultNoneParamsUseCase

/**
 * Whether the splash opens the subscription screen once onboarding is done: true until the user
 * skips or buys the subscription.
 */
class ShowSubscriptionScreenUseCase(
    private val appConfigRepository: AppStateRepository,
) : ResultNoneParamsUseCase<Boolean>() {

    override suspend fun run(): Result<Boolean> = appConfigRepository.isShowSubscriptionScreen()
}
