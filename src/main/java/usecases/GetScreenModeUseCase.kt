/*
 * Reads the ThemeMode from the AppStateRepository and takes no parameters.
 */
package usecases

import app.motivation.model.ThemeMode
import domain.repository.AppStateRepository
import usecase.result.ResultNoneParamsUseCase

class GetScreenModeUseCase(private val appConfigRepository: AppStateRepository) :
    ResultNoneParamsUseCase<ThemeMode>() {
    override suspend fun run(): Result<ThemeMode> {
        // Any failure stays inside the returned Result.
        return appConfigRepository.getScreenMode()
    }
}
