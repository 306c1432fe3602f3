/*
 * Marks the tutorial with the given id as shown through the AppStateRepository.
 */
package usecases

import domain.repository.AppStateRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class MarkTutorialAsShownUseCase(private val appConfigRepository: AppStateRepository) :
    ResultUseCase<MarkTutorialAsShownUseCase.Params, Unit>() {

    /**
     * The id names the tutorial to mark.
     */
    data class Params(val id: String) : UseCase.Params

    override suspend fun run(params: Params): Result<Unit> {
        return appConfigRepository.markTutorialAsShown(params.id)
    }
}
