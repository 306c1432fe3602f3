/*
 * Removes one quote from history by passing the quote id to CatalogRepository.deleteFromHistory
 * and returning its Result unchanged.
 */
package app.usecases.history

import domain.repository.CatalogRepository
import app.usecases.history.DeleteHistoryUseCase.Params
import usecase.UseCase
import usecase.result.ResultUseCase

class DeleteHistoryUseCase(private val quotesRepository: CatalogRepository) : ResultUseCase<Params, Unit>() {
    override suspend fun run(params: Params): Result<Unit> = quotesRepository.deleteFromHistory(params.quoteId)

    /**
     * Implements UseCase.Params so it can serve as ResultUseCase's input type.
     */
    data class Params(val quoteId: Int) : UseCase.Params
}
