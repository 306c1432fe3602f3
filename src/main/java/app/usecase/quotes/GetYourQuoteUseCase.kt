/*
 * Loads one own quote by id from the catalog repository, passing its Result through with no
 * mapping or fallback.
 */
package app.usecase.quotes

import app.motivation.model.SavedQuote
import domain.repository.CatalogRepository
import usecase.UseCase
import usecase.UseCaseWithParams

/**
 * One of the user's own quotes, to edit it.
 */
class GetYourQuoteUseCase(
    private val quotesRepository: CatalogRepository
) : UseCaseWithParams<GetYourQuoteUseCase.Params, SavedQuote>() {

    override suspend fun run(params: Params): Result<SavedQuote> = quotesRepository.getYourQuote(params.yourQuoteId)

    /**
     * A data class, so equal ids make equal Params.
     */
    data class Params(val yourQuoteId: Int) : UseCase.Params
}
