/*
 * Creates a category through the content repository from a name given in the parameters.
 */
package app.category

import app.motivation.model.QuoteCategory
import domain.repository.ContentRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class CreateCategoryUseCase(
    private val categoryRepository: ContentRepository
) : ResultUseCase<CreateCategoryUseCase.Params, QuoteCategory>() {

    data class Params(
        val name: String
    ) : UseCase.Params

    /**
     * The name is trimmed first, so "  Work " is stored as "Work". The repository's result,
     * success or failure, is returned unchanged.
     */
    override suspend fun run(params: Params) =
        categoryRepository.createCategory(params.name.trim())

}
