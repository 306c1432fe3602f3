/*
 * Use case that passes one quote id and the wanted favourite flag straight to the catalog
 * repository and returns that repository's Result unchanged, adding no checks of its own.
 */
package favourites

import domain.repository.CatalogRepository
import usecase.UseCase
import usecase.result.ResultUseCase

/**
 * Sets the favourite flag of one quote to [Params.newFavoriteStatus].
 */
class UpdateFavouriteStatusUseCase(
    private val quotesRepository: CatalogRepository
) : ResultUseCase<UpdateFavouriteStatusUseCase.Params, Unit>() {

    override suspend fun run(params: Params): Result<Unit> =
        quotesRepository.updateFavouriteStatus(params.id, params.newFavoriteStatus)

    data class Params(val id: Int, val newFavoriteStatus: Boolean) : UseCase.Params
}
