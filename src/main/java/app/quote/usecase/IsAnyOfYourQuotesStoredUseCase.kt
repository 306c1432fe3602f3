/*
 * Reports whether the catalog repository holds at least one stored quote and passes its failure on
 * unchanged; a null list on success counts as none.
 */
package app.quote.usecase

import domain.repository.CatalogRepository
import usecase.result.ResultNoneParamsUseCase

class IsAnyOfYourQuotesStoredUseCase(
    private val quotesRepository: CatalogRepository,
) : ResultNoneParamsUseCase<Boolean>() {

    override suspend fun run(): Result<Boolean> {
        val storedQuotes = quotesRepository.getStoredQuotes()
        return if (storedQuotes.isSuccess) {
            Result.success((storedQuotes.getOrNull()?.size ?: 0) > 0)
        } else {
            Result.failure(requireNotNull(storedQuotes.exceptionOrNull()))
        }
    }
}
