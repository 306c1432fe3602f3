/*
 * Calls the catalog repository's deleteYourQuotes with no parameters and returns its Result
 * unchanged.
 */
package app.quote.usecase

import domain.repository.CatalogRepository
import usecase.result.ResultNoneParamsUseCase

internal class DeleteYourQuotesUseCase(
    private val quotesRepository: CatalogRepository
) : ResultNoneParamsUseCase<Unit>() {

    override suspend fun run(): Result<Unit> = quotesRepository.deleteYourQuotes()
}
