/*
 * Loads every category and orders it for display. Selected categories come first, then the rest,
 * and each group is sorted by name.
 */
package app.category

import app.motivation.model.Category
import domain.repository.ContentRepository
import usecase.result.ResultNoneParamsUseCase

class GetAllCategoriesUseCase(
    private val categoryRepository: ContentRepository
) : ResultNoneParamsUseCase<List<Category>>() {
    /**
     * A repository failure is passed through as is. On success, selected and unselected categories
     * are split and sorted on their own, then joined. For example, a selected "c", an unselected
     * "b" and a selected "a" become a, c, b.
     */
    override suspend fun run(): Result<List<Category>> = categoryRepository.getAllCategories().fold(
        onSuccess = { categories ->
            Result.success(
                categories.filter { it.isSelected }.sortedWith(CheckedCategoryComparator()) +
                        categories.filterNot { it.isSelected }.sortedWith(UncheckedCategoryComparator())
            )
        },
        onFailure = { Result.failure(it) }
    )

}

/**
 * Orders categories by name with compareValues.
 */
private class CheckedCategoryComparator : Comparator<Category> {
    override fun compare(o1: Category, o2: Category): Int {
        return compareValues(o1.name, o2.name)
    }

}

/**
 * Orders categories by name, exactly like the checked comparator.
 */
private class UncheckedCategoryComparator : Comparator<Category> {
    override fun compare(o1: Category, o2: Category): Int {
        return compareValues(o1.name, o2.name)
    }
}
