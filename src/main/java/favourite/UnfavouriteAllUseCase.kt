package favourite

import domain.repository.CatalogRepository
import usecase.result.ResultNoneParamsUseCase

/**
 * Takes every quote, shipped and own, out of the favourites.
 */
class UnfavouriteAllUseCase(private val quotesRepository: CatalogRepository) : ResultNoneParamsUseCase<Unit>() {
    override suspend fun run(): Result<Unit> = quotesRepository.unfavouriteAll()
}
