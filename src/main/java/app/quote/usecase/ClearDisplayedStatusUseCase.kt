/*
 * Clears the displayed-status flag by delegating to the catalog repository's clearDisplayedStatus
 * and returning its Result unchanged.
 */
package app.quote.usecase

import domain.repository.CatalogRepository
import usecase.result.ResultNoneParamsUseCase

class ClearDisplayedStatusUseCase(
    private val quotesRepository: CatalogRepository
) : ResultNoneParamsUseCase<Unit>() {

    override suspend fun run(): Result<Unit> = quotesRepository.clearDisplayedStatus()
}
