/*
 * Loads the category lists for the screen and turns taps, removals and checks into LiveData
 * values. Each use case runs in viewModelScope and reports through a callback that writes one
 * private MutableLiveData, which a public read-only field exposes. Selection and removal both
 * finish by calling loadCategories, so the lists are reloaded after an action whether it succeeded
 * or failed.
 */
package com.norsavan.affirmations.ui.categories

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.analytics.LogEventUseCase
import app.analytics.SetCurrentScreenUseCase
import app.category.CanAddCategoryUseCase
import app.category.GetAllCategoriesUseCase
import app.category.GetPopularCategoriesUseCase
import app.category.IsCategoryEmptyUseCase
import app.category.RemoveCategoryUseCase
import app.category.UpdateCategorySelectionUseCase
import app.feedback.IncrementNumberOfCategoryScreenOpensUseCase
import app.feedback.NeedToShowFeedbackUseCase
import app.motivation.model.Category
import app.motivation.model.ContentSection
import app.ui.base.AnalyticsViewModel
import app.ui.extensions.toEvent
import com.norsavan.affirmations.ui.core.Resource
import com.norsavan.affirmations.ui.core.UiEvent
import kotlinx.coroutines.flow.Flow
import subscription.usecase.IsSubscriptionValidFlowUseCase
import usecases.IsShowSelectCategoryHintDialogUseCase

/**
 * The categories screen: all categories and the popular ones, selection (an empty category is not
 * selected but opens its empty dialog), removal, the can-add check for a new own category, and on
 * each opening of the screen the feedback prompt, else the select-categories hint.
 */
class CategoriesViewModel(
    private val getAllCategories: GetAllCategoriesUseCase,
    private val getPopularCategories: GetPopularCategoriesUseCase,
    private val updateCategorySelection: UpdateCategorySelectionUseCase,
    private val isCategoryEmpty: IsCategoryEmptyUseCase,
    private val removeCategory: RemoveCategoryUseCase,
    private val canAddCategory: CanAddCategoryUseCase,
    private val isShowSelectCategoryHint: IsShowSelectCategoryHintDialogUseCase,
    private val needToShowFeedback: NeedToShowFeedbackUseCase,
    incrementCategoryScreenOpens: IncrementNumberOfCategoryScreenOpensUseCase,
    isSubscriptionValidFlow: IsSubscriptionValidFlowUseCase,
    setCurrentScreen: SetCurrentScreenUseCase,
    logEvent: LogEventUseCase,
) : AnalyticsViewModel(setCurrentScreen, logEvent) {

    /**
     * Success holds the list; a failure becomes Resource.errorWithData built from the failure.
     */
    private val allCategories = MutableLiveData<Resource<List<Category>>>()
    val allCategoriesLive: LiveData<Resource<List<Category>>> = allCategories

    private val popularCategories = MutableLiveData<Resource<List<Category>>>()
    val popularCategoriesLive: LiveData<Resource<List<Category>>> = popularCategories

    /** Failures of the screen's actions, shown as a toast. */
    private val actionResult = MutableLiveData<UiEvent<Unit>>()
    /**
     * Only failures are posted here; a successful selection or removal posts nothing.
     */
    val closeScreenLive: LiveData<UiEvent<Unit>> = actionResult

    /** A tapped category has no quotes: its empty dialog opens (once per tap). */
    private val emptyCategory = OneShotLiveData<Unit>()
    val premiumEventLive: LiveData<Unit> = emptyCategory

    private val feedback = MutableLiveData<UiEvent<Boolean>>()
    val feedbackLive: LiveData<UiEvent<Boolean>> = feedback

    private val canAdd = MutableLiveData<UiEvent<Boolean>>()
    val canAddCategoryLive: LiveData<UiEvent<Boolean>> = canAdd

    private val selectHint = MutableLiveData<UiEvent<Boolean>>()
    val selectHintLive: LiveData<UiEvent<Boolean>> = selectHint

    val subscriptionFlow: Flow<Boolean> = isSubscriptionValidFlow()

    init {
        // The feedback check runs inside the increment's callback, so it sees a count that already
        // includes this opening.
        incrementCategoryScreenOpens(viewModelScope) {
            needToShowFeedback(NeedToShowFeedbackUseCase.Params(ContentSection.CATEGORIES), viewModelScope) { result ->
                feedback.value = result.toEvent()
            }
        }
    }

    fun loadCategories() {
        getAllCategories(viewModelScope) { result ->
            allCategories.value = result.fold({ Resource.success(it) }, { Resource.errorWithData(it) })
        }
        // Loaded independently of all categories, so one list can show an error while the other
        // shows data.
        getPopularCategories(viewModelScope) { result ->
            popularCategories.value = result.fold({ Resource.success(it) }, { Resource.errorWithData(it) })
        }
    }

    /** [click] is the category's selection state before the tap: the tap turns it around. */
    fun onCategoryClicked(category: Category, click: Boolean) {
        // Example: tapping a selected category (click = true) deselects it at once, with no
        // emptiness check.
        if (click) {
            select(category.id, false)
            return
        }
        // If the emptiness check itself fails, getOrDefault gives false and the category is
        // selected anyway.
        isCategoryEmpty(IsCategoryEmptyUseCase.Params(category.id), viewModelScope) { result ->
            if (result.getOrDefault(false)) emptyCategory.value = Unit else select(category.id, true)
        }
    }

    /** The category of a quote just created from its empty dialog. */
    fun enableCategory(categoryId: Int) = select(categoryId, true)

    private fun select(categoryId: Int, isSelected: Boolean) {
        // Failures are posted and successes are not; both reload the lists so the shown selection
        // matches what was stored.
        updateCategorySelection(UpdateCategorySelectionUseCase.Params(categoryId, isSelected), viewModelScope) { result ->
            result.exceptionOrNull()?.let { actionResult.value = result.toEvent() }
            loadCategories()
        }
    }

    fun removeCategoryById(categoryId: Int) {
        removeCategory(RemoveCategoryUseCase.Params(categoryId), viewModelScope) { result ->
            result.exceptionOrNull()?.let { actionResult.value = result.toEvent() }
            loadCategories()
        }
    }

    fun observeCanAddCategory() {
        canAddCategory(viewModelScope) { result -> canAdd.value = result.toEvent() }
    }

    fun observeSelectHint() {
        isShowSelectCategoryHint(viewModelScope) { result -> selectHint.value = result.toEvent() }
    }

    /** A LiveData whose value reaches an observer once, so a recreated view doesn't act on it again. */
    private class OneShotLiveData<T> : MutableLiveData<T>() {
        /**
         * One flag serves all observers: the first one dispatched clears it, so with two observers
         * only one receives a new value.
         */
        private var pending = false

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            // A value that arrives while pending is false is dropped; for example, the last value
            // redelivered when a view subscribes again after consuming it.
            super.observe(owner) { value ->
                if (pending) {
                    pending = false
                    observer.onChanged(value)
                }
            }
        }

        override fun setValue(value: T?) {
            // Set before super.setValue, which dispatches synchronously to the wrapped observers
            // that read the flag.
            pending = true
            super.setValue(value)
        }
    }
}
