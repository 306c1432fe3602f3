/*
 * Validates a category name typed in a dialog and either creates the category or reports why it
 * can't. On creation the view model loads the existing categories once in the background. Each
 * submitName call then checks the trimmed name against that list and sets one UiEvent on result. A
 * success carries Unit, and an error carries a message and an exception.
 */
package com.norsavan.affirmations.ui.categories.dialog.createCategory

import app.analytics.LogEventUseCase
import app.analytics.SetCurrentScreenUseCase
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.AnalyticsViewModel
import app.category.CreateCategoryUseCase
import app.category.GetAllCategoriesUseCase
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.core.UiEvent
import app.error.ConfigurationException
import app.error.StorageException
import kotlinx.coroutines.launch
import app.motivation.model.Category

class CreateCategoryViewModel(
    private val context: Context,
    private val createCategory: CreateCategoryUseCase,
    getAllCategories: GetAllCategoriesUseCase,
    setCurrentScreen: SetCurrentScreenUseCase,
    logEvent: LogEventUseCase
) : AnalyticsViewModel(setCurrentScreen, logEvent) {

    private val mutableResult: MutableLiveData<UiEvent<Unit>> = MutableLiveData()
    val result: LiveData<UiEvent<Unit>> = mutableResult

    /**
     * This list is filled once by init. It stays empty until the load finishes, so a name
     * submitted before then matches nothing.
     */
    private var categories: List<Category> = listOf()

    init {
        viewModelScope.launch {
            // If loading fails, getOrNull gives null, and the let turns that into an empty list.
            getAllCategories.await(viewModelScope)
                .getOrNull()
                .let { categories = it ?: listOf() }
        }
    }

    fun submitName(name: String) {
        val newName = name.trim()

        // Names are compared case-insensitively
        val category = categories
            .find { it.name.lowercase() == newName.lowercase() }

        // A blank name wins over any match. For example, "   " trims to "" and gets the enter-name
        // error.
        if (newName.isBlank()) {
            context.getString(R.string.enter_category_name).let {
                UiEvent.UiErrorEvent(it, StorageException(it))
            }.run {
                mutableResult.value = this
            }
        } else if (category == null) {
            createCategory(
                CreateCategoryUseCase.Params(newName),
                viewModelScope
            ) {
                // The use case reports success or failure, and this maps it to a success event or
                // a message-less error event.
                mutableResult.value = it.fold(
                    onSuccess = { UiEvent.UiSuccessEvent(Unit) },
                    onFailure = { failure -> UiEvent.UiErrorEvent(null, failure) }
                )
            }
        } else {
            // For example, "work " matches an existing "Work". A user category gets the
            // already-created message, and any other category gets the can't-create message.
            val message = if (category.isUserCategory) {
                context.getString(R.string.sorry_you_already_created_a_category_with_this_name)
            } else {
                    context.getString(R.string.sorry_you_cant_create_a_category_with_this_name)
                }.run {
                UiEvent.UiErrorEvent(
                    this,
                    ConfigurationException(this)
                )
            }
            mutableResult.value = message
        }
    }
}
