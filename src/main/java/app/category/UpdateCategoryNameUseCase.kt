/*
 * Renames a category by passing its id and a trimmed name to the content repository and returning
 * whatever it reports.
 */
package app.category

import domain.repository.ContentRepository
import usecase.UseCase
import usecase.result.ResultUseCase

/**
 * [UpdateCategoryNameUseCase] implementation for updating a category.
 */
class UpdateCategoryNameUseCase(private val categoryRepository: ContentRepository) :
    ResultUseCase<UpdateCategoryNameUseCase.Params, Unit>() {
    /**
     * Trimming turns "  News " into "News"; a name of only spaces becomes empty and is still
     * passed on.
     */
    override suspend fun run(params: Params) =
        categoryRepository.updateCategoryName(params.categoryId, params.name.trim())


    /**
     * Parameters for executing the [UpdateCategoryNameUseCase].
     */
    data class Params(
        val categoryId: Int,
        val name: String
    ) : UseCase.Params
}
