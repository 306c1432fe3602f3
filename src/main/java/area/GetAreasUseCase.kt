package area

import domain.repository.ItemRepository
import usecase.result.ResultNoneParamsUseCase

/**
 * Gets the areas from the repository
 */
class GetAreasUseCase(
    private val areaRepository: ItemRepository,
) : ResultNoneParamsUseCase<List<Area>>() {

    /**
     * Passes the repository's Result through unchanged, including any failure.
     */
    override suspend fun run(): Result<List<Area>> = areaRepository.getAreas()
}
