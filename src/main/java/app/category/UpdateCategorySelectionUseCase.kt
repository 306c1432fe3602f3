package app.category

import domain.repository.CatalogRepository
import domain.repository.ContentRepository
import domain.repository.HistoryRepository
import usecase.UseCase
import usecase.result.ResultUseCase

/**
 * [UpdateCategorySelectionUseCase] for selecting or deselecting the category.
 *
 * NOTE: This updates the widget quote to a new valid quote if the current quote no longer
 * has any selected categories.
 */
class UpdateCategorySelectionUseCase(
    private val categoryRepository: ContentRepository,
    private val quotesRepository: CatalogRepository,
    private val widgetRepository: HistoryRepository
) : ResultUseCase<UpdateCategorySelectionUseCase.Params, Unit>() {

    /**
     * Ensures that the widget has a valid quote if the current one has no selected [Category]s.
     */
    private suspend fun updateWidgetQuoteIfNeeded() {
        // If the current quote or the categories cannot be loaded, the widget is left unchanged.
        val currentQuote = quotesRepository.getCurrentQuote().getOrNull() ?: return
        val categories = categoryRepository.getCategories().getOrNull() ?: return
        val categoryIds = categories.map { it.id }
        // This is true when any id from getCategories appears in the quote's categoryIds; an empty
        // list gives false and forces a refresh.
        val isAnySelected = categoryIds.any { it in currentQuote.categoryIds }

        if (!isAnySelected) {
            quotesRepository.refreshQuote()
            widgetRepository.updateWidget()
        }
    }

    override suspend fun run(params: Params): Result<Unit> {
        val result = categoryRepository.updateCategorySelection(params.categoryId, params.isSelected)

        // The widget check runs only after a successful update. The repository's result is
        // returned unchanged.
        if (result.isSuccess) {
            updateWidgetQuoteIfNeeded()
        }

        return result
    }

    /**
     * Parameters for executing the [UpdateCategorySelectionUseCase].
     */
    data class Params(
        val categoryId: Int,
        val isSelected: Boolean
    ) : UseCase.Params
}
