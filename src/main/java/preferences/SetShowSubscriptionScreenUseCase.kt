package preferences

import domain.repository.AppStateRepository
import usecase.UseCase
import usecase.result.ResultUseCase

/**
 * Stores whether the splash still opens the subscription screen once onboarding is done.
 */
class SetShowSubscriptionScreenUseCase(
    private val appConfigRepository: AppStateRepository,
) : ResultUseCase<SetShowSubscriptionScreenUseCase.Params, Unit>() {

    override suspend fun run(params: Params): Result<Unit> =
        appConfigRepository.setShowSubscriptionScreen(params.show)

    data class Params(val show: Boolean) : UseCase.Params
}
