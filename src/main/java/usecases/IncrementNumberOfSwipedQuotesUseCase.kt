package usecases

import domain.repository.AppStateRepository
import usecase.result.ResultNoneParamsUseCase

/**
 * Increments the stored swiped-quotes count and gives the new count; failures pass through in the Result.
 */
class IncrementNumberOfSwipedQuotesUseCase(private val appConfigRepository: AppStateRepository) :
    ResultNoneParamsUseCase<Int>() {
    override suspend fun run(): Result<Int> {
        return appConfigRepository.incrementNumberOfSwipedQuotes()
    }
}
