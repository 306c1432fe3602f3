/*
 * Loads all history from CatalogRepository.getAllHistory, taking no parameters and returning the
 * repository's Result as Result<Any>.
 */
package app.usecases.history

import domain.repository.CatalogRepository
import usecase.result.ResultNoneParamsUseCase

class GetAllHistoryUseCase(private val quotesRepository: CatalogRepository) : ResultNoneParamsUseCase<Any>() {
    override suspend fun run(): Result<Any> = quotesRepository.getAllHistory()
}
