/*
 * Hands a set of chosen area ids straight to the item repository and returns its Result unchanged.
 */
package area

import domain.repository.ItemRepository
import usecase.result.ResultUseCase
import usecase.UseCase

/**
 * Updates the selected areas
 */
class UpdateSelectedAreasUseCase(
    private val areaRepository: ItemRepository,
) : ResultUseCase<UpdateSelectedAreasUseCase.Params, Unit>() {

    /**
     * A Set, so repeated ids collapse into one.
     */
    data class Params(val selectedAreasIds: Set<String>) : UseCase.Params

    override suspend fun run(params: Params): Result<Unit> = areaRepository.updateSelectedAreas(params.selectedAreasIds)
}
