/*
 * Takes no parameters and delegates to the AppStateRepository's skipTutorial, returning its Unit
 * Result unchanged.
 */
package usecases

import domain.repository.AppStateRepository
import usecase.result.ResultNoneParamsUseCase

class SkipTutorialUseCase(
    private val appConfigRepository: AppStateRepository,
) : ResultNoneParamsUseCase<Unit>() {

    override suspend fun run(): Result<Unit> =
        appConfigRepository.skipTutorial()
}
