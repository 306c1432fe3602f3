package usecases

import domain.repository.AppStateRepository
import usecase.result.ResultNoneParamsUseCase

/**
 * UseCase that retrieves the inactivity time required before showing a hint.
 *
 * This function fetches the current inactivity time threshold from
 * the [AppStateRepository].
 */
class GetInactivityTimeForHintUseCase(private val appConfigRepository: AppStateRepository) :
    ResultNoneParamsUseCase<Long>() {
    /**
     * Returns the repository's Result as is, so a failure reaches the caller instead of a default
     * value.
     */
    override suspend fun run(): Result<Long> {
        return appConfigRepository.getInactivityTimeForHint()
    }
}
