/*
 * Finds a category by id among all stored categories, returning it as success or a
 * ValidationException failure when none matches.
 */
package app.category

import app.error.ValidationException
import app.motivation.model.Category
import domain.repository.ContentRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class LoadCategoryUseCase(
    private val categoryRepository: ContentRepository,
) : ResultUseCase<LoadCategoryUseCase.Params, Category>() {

    data class Params(val categoryId: Int) : UseCase.Params

    override suspend fun run(params: Params): Result<Category> {
        // A failed read counts as empty and so ends in the not-found failure.
        val categories = categoryRepository.getAllCategories().getOrNull().orEmpty()
        // With duplicate ids the last match in list order wins.
        val category = categories.findLast { it.id == params.categoryId }
        return if (category != null) {
            Result.success(category)
        } else {
            Result.failure(ValidationException("Category with id ${params.categoryId} does not found"))
        }
    }

}
