/*
 * Reports whether a single category has no quotes, by asking the catalog repository for that
 * category's quotes.
 */
package app.category

import domain.repository.CatalogRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class IsCategoryEmptyUseCase(
    private val quotesRepository: CatalogRepository
) : ResultUseCase<IsCategoryEmptyUseCase.Params, Boolean>() {

    data class Params(val categoryId: Int) : UseCase.Params

    override suspend fun run(params: Params): Result<Boolean> {
        // A failed lookup is treated as an empty list, so the use case then returns success(true).
        return quotesRepository.getQuotesByCategories(listOf(params.categoryId)).getOrNull().orEmpty().isEmpty().let {
            Result.success(it)
        }
    }
}
