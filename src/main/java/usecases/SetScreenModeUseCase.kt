/*
 * Forwards a ThemeMode chosen by the caller to the AppStateRepository's setScreenMode and returns
 * the repository's Result, so any failure there reaches the caller unchanged.
 */
package usecases

import app.motivation.model.ThemeMode
import domain.repository.AppStateRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class SetScreenModeUseCase(
    private val appConfigRepository: AppStateRepository,
) : ResultUseCase<SetScreenModeUseCase.Params, Unit>() {

    override suspend fun run(params: Params): Result<Unit> =
        appConfigRepository.setScreenMode(params.screenMode)

    data class Params(val screenMode: ThemeMode) : UseCase.Params
}
