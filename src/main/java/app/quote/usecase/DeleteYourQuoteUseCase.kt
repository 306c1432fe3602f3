/*
 * Deletes one quote by id through the catalog repository, and passes the repository's Result
 * straight back.
 */
package app.quote.usecase

import domain.repository.CatalogRepository
import usecase.UseCase
import usecase.result.ResultUseCase

internal class DeleteYourQuoteUseCase(
    private val quotesRepository: CatalogRepository
) : ResultUseCase<DeleteYourQuoteUseCase.Params, Unit>() {

    override suspend fun run(params: Params): Result<Unit> = quotesRepository.deleteQuote(params.quoteId)

    /**
     * Holds the id that run hands to deleteQuote.
     */
    internal data class Params(val quoteId: Int) : UseCase.Params
}
