/*
 * Backs the dialog that renames a category: loadCategory records the id and publishes that
 * category as a Resource, while saveCategory checks the typed name and posts the outcome as a
 * one-time UiEvent. The name is checked against the list of all categories, which is fetched once
 * when the model is created. loadCategory must run before any save so that the id being edited is
 * known. Both LiveData values are written from the use cases' callbacks, which run in
 * viewModelScope.
 */
package com.norsavan.affirmations.ui.categories.dialog.editCategory

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.LogEventUseCase
import app.analytics.SetCurrentScreenUseCase
import app.category.GetAllCategoriesUseCase
import app.category.LoadCategoryUseCase
import app.category.UpdateCategoryNameUseCase
import app.error.ConfigurationException
import app.error.StorageException
import app.motivation.model.Category
import app.ui.base.AnalyticsViewModel
import app.ui.extensions.toResource
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.core.Resource
import com.norsavan.affirmations.ui.core.UiEvent
import kotlinx.coroutines.launch
import java.util.Locale

class EditCategoryViewModel(
    private val context: Context,
    private val loadCategory: LoadCategoryUseCase,
    private val updateCategoryName: UpdateCategoryNameUseCase,
    getAllCategories: GetAllCategoriesUseCase,
    setCurrentScreen: SetCurrentScreenUseCase,
    logEvent: LogEventUseCase,
) : AnalyticsViewModel(setCurrentScreen, logEvent) {

    /**
     * Carries the outcome of each save attempt, success or error, for the dialog to handle once.
     */
    private val mutableMessage = MutableLiveData<UiEvent<Unit>>()
    val message: LiveData<UiEvent<Unit>> = mutableMessage

    private val mutableCategory = MutableLiveData<Resource<Category>>()
    val category: LiveData<Resource<Category>> = mutableCategory

    /**
     * Set only by loadCategory; it stays -1 until then, and a save made before that passes -1 as
     * the id to update.
     */
    private var categoryId: Int = -1
    /**
     * Empty until the init coroutine finishes, so a name saved before then counts as free.
     */
    private var categories: List<Category> = emptyList()

    init {
        viewModelScope.launch {
            // A failed load gives null from getOrNull, so the list stays empty and every non-blank
            // name is treated as free.
            categories = getAllCategories.await(viewModelScope).getOrNull().orEmpty()
        }
    }

    fun saveCategory(name: String) {
        val trimName = name.trim()
        // Matching ignores case after trimming: " Work " becomes "Work" and matches a stored
        // "work", and Locale.ROOT keeps the lowercasing independent of the device language.
        val category = categories.find {
            it.name.lowercase(Locale.ROOT) == trimName.lowercase(Locale.ROOT)
        }
        val event = when {
            trimName.isBlank() -> {
                val message = context.getString(R.string.enter_category_name)
                UiEvent.UiErrorEvent(message, StorageException(message))
            }
            // The name is free, or it already belongs to the category being edited
            category == null || category.id == categoryId -> {
                // Changing only the case of a category's own name also reaches this branch:
                // renaming "work" to "Work" on id 3 matches the category with id 3.
                updateCategoryName(
                    UpdateCategoryNameUseCase.Params(categoryId, trimName),
                    viewModelScope,
                ) { result ->
                    val event = if (result.isSuccess) {
                        UiEvent.UiSuccessEvent(Unit)
                    } else {
                        UiEvent.UiErrorEvent(null, requireNotNull(result.exceptionOrNull()))
                    }
                    mutableMessage.value = event
                }
                // The update posts its own event when it finishes, so the method returns here and
                // skips the shared post at the end.
                return
            }
            else -> {
                // A clash with a category the user created gets a different message from a clash
                // with any other category.
                val message = if (category.isUserCategory) {
                    context.getString(R.string.sorry_you_already_created_a_category_with_this_name)
                } else {
                    context.getString(R.string.sorry_you_cant_create_a_category_with_this_name)
                }
                UiEvent.UiErrorEvent(message, ConfigurationException(message))
            }
        }
        mutableMessage.value = event
    }

    fun loadCategory(id: Int) {
        categoryId = id

        // Success or failure is mapped to a Resource and published on category.
        loadCategory(LoadCategoryUseCase.Params(id), viewModelScope) { result ->
            mutableCategory.value = result.toResource()
        }
    }

}
