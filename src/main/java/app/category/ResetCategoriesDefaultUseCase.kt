package app.category

import domain.repository.ContentRepository
import domain.repository.ItemRepository
import timber.log.Timber
import usecase.result.ResultNoneParamsUseCase

/**
 * Saves the default areas and selects every category whose id is among them,
 * system categories first, then custom ones
 */
class ResetCategoriesDefaultUseCase(
    private val areaRepository: ItemRepository,
    private val categoryRepository: ContentRepository,
) : ResultNoneParamsUseCase<Unit>() {

    override suspend fun run(): Result<Unit> {
        try {
            // get the default areas
            val areas = areaRepository.getAreas().getOrNull()
                ?: throw IllegalStateException("There is no default categories. Select new categories")
            // Selection is decided by what the save returns, not by the fetched areas.
            val saveAreas = categoryRepository.saveAreas(areas).getOrNull()
                ?: throw IllegalStateException("There is no default categories. Select new categories")

            val categories = categoryRepository.getAllCategories().getOrNull()
                ?: throw IllegalStateException("There is no default categories. Select new categories")

            // partition keeps the original order within each group, so system categories are
            // updated first, then custom ones, each in repository order.
            val (systemCat, customCat) = categories.partition { !it.isUserCategory }

            val allCategories = systemCat + customCat

            // select a category only if its id is among the saved areas
            allCategories.forEach { category ->
                val isSelected = saveAreas.any { area -> area.id == category.id }
                categoryRepository.setSelected(category.id, isSelected)
            }
        } catch (e: Exception) {
            Timber.d(e)
            return Result.failure(e)
        }

        return Result.success(Unit)
    }

}
