/*
 * Hands a Long inactivity time for hints to the AppStateRepository and returns its Result
 * unchanged; zero or negative values pass through unchecked.
 */
package usecases

import domain.repository.AppStateRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class SetInactivityTimeForHintUseCase(
    private val appConfigRepository: AppStateRepository,
) : ResultUseCase<SetInactivityTimeForHintUseCase.Params, Unit>() {

    override suspend fun run(params: Params): Result<Unit> =
        appConfigRepository.setInactivityTimeForHint(params.time)

    data class Params(val time: Long) : UseCase.Params
}
