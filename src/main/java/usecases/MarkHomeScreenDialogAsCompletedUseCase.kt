package usecases

import domain.repository.AppStateRepository
import usecase.UseCase
import usecase.result.ResultUseCase

/**
 * UseCase that marks the home screen dialog with the given id as completed.
 */
class MarkHomeScreenDialogAsCompletedUseCase(private val appConfigRepository: AppStateRepository) :
    ResultUseCase<MarkHomeScreenDialogAsCompletedUseCase.Params, Unit>() {

    /**
     * The id names the home screen dialog to mark; it reaches the repository unchanged.
     */
    data class Params(val id: String) : UseCase.Params

    override suspend fun run(params: Params): Result<Unit> {
        return appConfigRepository.markHomeScreenDialogAsCompleted(params.id)
    }
}
