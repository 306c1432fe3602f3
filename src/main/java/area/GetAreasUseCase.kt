package area

import app.core.contracts.ResourceProvider
import domain.repository.ItemRepository
import usecase.result.ResultNoneParamsUseCase

/**
 * Gets the areas from the repository
 */
class GetAreasUseCase(
    private val areaRepository: ItemRepository,
    private val resources: ResourceProvider,
) : ResultNoneParamsUseCase<List<Area>>() {

    /**
     * Every area with whether it is picked (getAreas holds the picked ones only); a failure passes
     * through unchanged. Each area gets its label, the string named "area_<key>".
     */
    override suspend fun run(): Result<List<Area>> = areaRepository.getAllItems().map { areas ->
        areas.map { Area(it.key, resources.getString("area_${it.key}"), it.isSelected) }
    }
}
