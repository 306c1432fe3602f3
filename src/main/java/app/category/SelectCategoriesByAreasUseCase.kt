package app.category

import domain.repository.ContentRepository
import domain.repository.ItemRepository
import usecase.result.ResultNoneParamsUseCase

/**
 * Mark as available only that categories which is contains in
 * list of areas
 */
class SelectCategoriesByAreasUseCase(
    private val categoryRepository: ContentRepository,
    private val areaRepository: ItemRepository,
) : ResultNoneParamsUseCase<Unit>() {

    override suspend fun run(): Result<Unit> {
        val areas = areaRepository.getAreas().getOrNull().orEmpty()

        // fall back to all areas when none are set
        val selectedAreas = areas.takeIf { it.isNotEmpty() } ?: areaRepository.getAllAreas()

        // If the save fails, the failure is returned and no category is changed.
        val saveAreas = categoryRepository.saveAreas(selectedAreas).getOrElse { return Result.failure(it) }
        // every category, not only the selected ones (getCategories), so that the areas' ones get selected
        val categories = categoryRepository.getAllCategories().getOrNull().orEmpty()

        categories.forEach { category ->
            val isSelected = saveAreas.any { area -> area.id == category.id }
            categoryRepository.setSelected(category.id, isSelected)
        }

        // The result is success even when reading areas or categories failed.
        return Result.success(Unit)
    }

}
