package usecases

import domain.repository.AppStateRepository
import usecase.result.ResultNoneParamsUseCase

/**
 * Increments the stored swiped-quotes count; failures pass through in the Result.
 */
class IncrementNumberOfSwipedQuotesUseCase(private val appConfigRepository: AppStateRepository) :
    ResultNoneParamsUseCase<Unit>() {
    override suspend fun run(): Result<Unit> {
        return appConfigRepository.incrementNumberOfSwipedQuotes()
    }
}
