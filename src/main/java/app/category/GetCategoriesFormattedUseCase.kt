/*
 * Builds a comma-separated, name-sorted string of the quote categories whose ids appear in the
 * given array.
 */
package app.category

import app.motivation.model.QuoteCategory
import domain.repository.ContentRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class GetCategoriesFormattedUseCase(
    private val categoryRepository: ContentRepository
) : ResultUseCase<GetCategoriesFormattedUseCase.GetCategoriesFormattedParams, String>() {

    class GetCategoriesFormattedParams(
        val selectedCategories: Array<Int>
    ) : UseCase.Params

    override suspend fun run(params: GetCategoriesFormattedParams): Result<String> {
        // This always returns success. If the repository call fails, the filter finds no match, or
        // the array is empty, the result is an empty string.
        return Result.success(
            categoryRepository.getQuoteCategories().getOrNull()
                ?.filter {
                    // With selected ids [3, 1], where id 1 is "Zen" and id 3 is "Art", the output
                    // is "Art, Zen". Ids that match no category are ignored.
                    params.selectedCategories.contains(it.categoryId)
                }?.sortedWith(CategoryNameComparator())
                ?.joinToString(", ") { it.name }.orEmpty()
        )
    }
}

/**
 * Orders quote categories by name with compareValues.
 */
private class CategoryNameComparator : Comparator<QuoteCategory> {
    override fun compare(o1: QuoteCategory, o2: QuoteCategory): Int {
        return compareValues(o1.name, o2.name)
    }

}
