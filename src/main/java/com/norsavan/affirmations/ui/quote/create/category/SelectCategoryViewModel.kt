/*
 * Holds the category list for the category picker. On creation it loads all categories and marks
 * those whose ids arrived under "selected_categories_ids". It then publishes the list as a
 * Resource through categories. Selection changes publish a rebuilt list and allow only one
 * selected category at a time. An attempt to select a second category publishes an error Resource
 * that still carries the old list. createCategory forwards the add-permission check result as a
 * one-shot event.
 */
package com.norsavan.affirmations.ui.quote.create.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.LogEventUseCase
import app.analytics.SetCurrentScreenUseCase
import app.category.CanAddCategoryUseCase
import app.category.CreateCategoryUseCase
import app.category.GetAllYourQuoteCategoriesUseCase
import app.motivation.model.QuoteCategory
import app.ui.base.AnalyticsViewModel
import app.ui.extensions.toEvent
import app.ui.extensions.toResource
import error.ErrorException
import com.norsavan.affirmations.ui.core.Resource
import com.norsavan.affirmations.ui.core.UiEvent
import kotlinx.coroutines.launch

class SelectCategoryViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getAllCategories: GetAllYourQuoteCategoriesUseCase,
    private val createCategoryUseCase: CreateCategoryUseCase,
    private val checkCanAddCategory: CanAddCategoryUseCase,
    setCurrentScreen: SetCurrentScreenUseCase,
    logEvent: LogEventUseCase
) : AnalyticsViewModel(setCurrentScreen, logEvent) {
    private val _categories = MutableLiveData<Resource<List<QuoteCategory>>>()
    val categories: LiveData<Resource<List<QuoteCategory>>>
        get() = _categories

    private val _errorEvents = MutableLiveData<UiEvent<Boolean>>()
    val errorEvents: LiveData<UiEvent<Boolean>>
        get() = _errorEvents

    init {
        loadData()
    }

    fun loadData() {
        viewModelScope.launch {
            val categoriesResult = getAllCategories.await(viewModelScope).toResource()
            // A missing argument yields an empty array, so nothing is preselected.
            val selectedCategoryIds = savedStateHandle.get<IntArray>("selected_categories_ids") ?: intArrayOf()
            // Marking mutates the loaded objects in place before publishing. If the result carries
            // no data, nothing is marked.
            categoriesResult.data?.apply {
                this.filter { category ->
                    selectedCategoryIds.any { it == category.categoryId }
                }.forEach { it.isSelected = true }
            }
            // The list is published only after marking, so the first emission already shows the
            // preselection.
            _categories.value = categoriesResult
        }
    }

    fun getSelectedCategoryIds(): IntArray {
        // Error resources keep their data, so a rejected selection still returns the earlier ids.
        // An empty array comes back only when no list has loaded.
        return categories.value?.data?.filter { it.isSelected }?.map { it.categoryId }?.toIntArray()
            ?: intArrayOf()
    }

    fun selectCategory(category: QuoteCategory) {
        updateSelection(category, true)
    }

    fun deselectCategory(category: QuoteCategory) {
        updateSelection(category, false)
    }

    private fun updateSelection(category: QuoteCategory, isSelected: Boolean) {
        // Selection changes are ignored until a list has been loaded.
        val existingCategories = _categories.value?.data ?: return

        // Example: A is selected and B is chosen; the error keeps A's list unchanged, so B stays
        // unselected. Deselecting skips this check.
        val newCategoriesResource = if (isSelected && existingCategories.any { it.isSelected }) {
            Resource.errorWithData(data = _categories.value?.data, exception = ErrorException("Only one category per quote is allowed."))
        } else {
            // Only the item with a matching id takes the new flag. Every other item keeps its
            // current flag.
            Resource.loading(existingCategories.map { currentCategory ->
                currentCategory.copy(isSelected = if (currentCategory.categoryId == category.categoryId) isSelected else currentCategory.isSelected)
            })
        }
        _categories.value = newCategoriesResource
    }

    fun createCategory() {
        // The check receives the scope and a callback, and the callback wraps the result as a
        // one-shot UiEvent.
        checkCanAddCategory(viewModelScope) {
            _errorEvents.value = it.toEvent()
        }
    }
}
