/*
 * Passes a Boolean show flag for dialog swipes to the AppStateRepository and returns the
 * repository's Result as is, with no extra logic.
 */
package usecases

import domain.repository.AppStateRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class SetShowDialogSwipesUseCase(
    private val appConfigRepository: AppStateRepository,
) : ResultUseCase<SetShowDialogSwipesUseCase.Params, Unit>() {

    override suspend fun run(params: Params): Result<Unit> =
        appConfigRepository.setShowDialogSwipes(params.show)

    data class Params(val show: Boolean) : UseCase.Params
}
