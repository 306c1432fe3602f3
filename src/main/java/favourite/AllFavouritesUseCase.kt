/*
 * Use case with no parameters whose run hands back the catalog repository's favourite-quotes
 * Result as it comes, unfiltered.
 */
package favourite

import app.motivation.model.Quote
import domain.repository.CatalogRepository
import usecase.result.ResultNoneParamsUseCase

/**
 * The favourite quotes, shipped and own ones.
 */
class AllFavouritesUseCase(private val quotesRepository: CatalogRepository) : ResultNoneParamsUseCase<List<Quote>>() {
    override suspend fun run(): Result<List<Quote>> = quotesRepository.getFavoriteQuotes()
}
