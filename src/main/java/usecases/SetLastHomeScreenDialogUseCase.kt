/*
 * Forwards a home-screen dialog id to the AppStateRepository setter and returns that call's Result
 * unchanged.
 */
package usecases

import domain.repository.AppStateRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class SetLastHomeScreenDialogUseCase(
    private val appConfigRepository: AppStateRepository,
) : ResultUseCase<SetLastHomeScreenDialogUseCase.Params, Unit>() {

    override suspend fun run(params: Params): Result<Unit> =
        appConfigRepository.setLastHomeScreenDialogId(params.homeScreenDialogId)

    /**
     * The id is passed on as given, with no validation here.
     */
    data class Params(val homeScreenDialogId: String) : UseCase.Params
}
