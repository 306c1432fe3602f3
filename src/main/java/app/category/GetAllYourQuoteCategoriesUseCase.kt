/*
 * Returns quote categories with user categories placed before the others.
 */
package app.category

import app.motivation.model.QuoteCategory
import domain.repository.ContentRepository
import usecase.result.ResultNoneParamsUseCase

class GetAllYourQuoteCategoriesUseCase(
    private val categoryRepository: ContentRepository
) : ResultNoneParamsUseCase<List<QuoteCategory>>() {

    override suspend fun run(): Result<List<QuoteCategory>> {
        // Filtering keeps the repository's order inside each group. For example, [x built-in, y
        // user, z built-in] becomes [y, x, z]. A failure is passed on unchanged.
        return categoryRepository.getQuoteCategories().fold(
                onSuccess = {
                    Result.success(
                        it.filter { category ->
                            category.isUserCategory
                        } + it.filter { category ->
                            !category.isUserCategory
                        }
                    )
                },
                onFailure = {
                    Result.failure(it)
                }
        )
    }
}
