/*
 * Looks up the TutorialDetails for one tutorial id through the AppStateRepository and returns its
 * Result as it is.
 */
package usecases

import app.motivation.model.TutorialDetails
import domain.repository.AppStateRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class GetTutorialDetailsUseCase(private val appConfigRepository: AppStateRepository) :
    ResultUseCase<GetTutorialDetailsUseCase.Params, TutorialDetails>() {

    /**
     * Carries the tutorial id that is passed to the repository lookup.
     */
    data class Params(val id: String) : UseCase.Params

    override suspend fun run(params: Params): Result<TutorialDetails> {
        return appConfigRepository.getTutorialDetails(params.id)
    }
}
