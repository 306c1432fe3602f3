/*
 * Removes a category after first deleting every quote whose category ids include it, and returns
 * the result of the category removal alone.
 */
package app.category

import domain.repository.CatalogRepository
import domain.repository.ContentRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class RemoveCategoryUseCase(
    private val categoryRepository: ContentRepository,
    private val quotesRepository: CatalogRepository,
) : ResultUseCase<RemoveCategoryUseCase.Params, Unit>() {

    data class Params(val categoryId: Int) : UseCase.Params

    override suspend fun run(params: Params): Result<Unit> {
        // A failed quote read counts as no quotes; the category is still removed.
        val quotes = quotesRepository.getQuotes().getOrNull().orEmpty()
        for (it in quotes) {
            // A quote tagged with several categories is removed whole.
            val contains = it.categoryIds.contains(params.categoryId)
            if (contains) {
                quotesRepository.removeQuote(it.quoteId)
            }
        }
        return categoryRepository.removeCategory(params.categoryId)
    }

}
