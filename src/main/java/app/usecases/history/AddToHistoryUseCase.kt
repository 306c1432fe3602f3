/*
 * Adds one quote to history by passing the quote id to CatalogRepository.addToHistory and
 * returning its Result unchanged.
 */
package app.usecases.history

import domain.repository.CatalogRepository
import app.usecases.history.AddToHistoryUseCase.Params
import usecase.UseCase
import usecase.result.ResultUseCase

class AddToHistoryUseCase(private val quotesRepository: CatalogRepository) : ResultUseCase<Params, Unit>() {
    override suspend fun run(params: Params): Result<Unit> = quotesRepository.addToHistory(params.quoteId)

    /**
     * Implements UseCase.Params so it can serve as ResultUseCase's input type.
     */
    data class Params(val quoteId: Int) : UseCase.Params
}
