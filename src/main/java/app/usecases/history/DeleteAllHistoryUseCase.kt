/*
 * Clears all history through CatalogRepository.deleteAllHistory, taking no parameters and
 * returning the repository's Result unchanged.
 */
package app.usecases.history

import domain.repository.CatalogRepository
import usecase.result.ResultNoneParamsUseCase

class DeleteAllHistoryUseCase(private val quotesRepository: CatalogRepository) : ResultNoneParamsUseCase<Unit>() {
    override suspend fun run(): Result<Unit> = quotesRepository.deleteAllHistory()
}
