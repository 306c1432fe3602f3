/*
 * Fetches popular categories and returns them sorted by the comparator below, which orders by
 * name.
 */
package app.category

import app.motivation.model.Category
import domain.repository.ContentRepository
import usecase.result.ResultNoneParamsUseCase

class GetPopularCategoriesUseCase(
    private val categoryRepository: ContentRepository
) : ResultNoneParamsUseCase<List<Category>>() {
    override suspend fun run(): Result<List<Category>> {
        // Failures from the repository are passed through unchanged. Only a successful list is
        // sorted.
        return categoryRepository.getPopularCategories().fold(
            onSuccess = {
                Result.success(it.sortedWith(PopularCategoryRankComparator()))
            },
            onFailure = {
                Result.failure(it)
            }
        )
    }

}

/**
 * Orders categories by name with compareValues.
 */
private class PopularCategoryRankComparator : Comparator<Category> {
    override fun compare(o1: Category, o2: Category): Int {
        return compareValues(o1.name, o2.name)
    }

}
