/*
 * Backs the advanced reminder settings screen. It reads a temporary reminder through use cases and
 * publishes that reminder and its categories as LiveData. Setting changes are written back through
 * other use cases. Three of the four setters call loadReminder again when they finish, so
 * observers see the stored state. Failures that carry a message are published as one-time error
 * events.
 */
package com.norsavan.affirmations.ui.reminders.reminder.advanced

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.LogEventUseCase
import app.analytics.SetCurrentScreenUseCase
import app.motivation.model.Category
import app.motivation.model.Reminder
import app.notifications.usecase.ShowTestQuoteNotificationUseCase
import app.quote.usecase.IsAnyOfYourQuotesStoredUseCase
import app.reminders.GetCategoriesForReminderUseCase
import app.reminders.GetTemporaryReminderUseCase
import app.reminders.configure.SetIncludeFavoriteQuotesUseCase
import app.reminders.configure.SetIncludeImageToNotificationUseCase
import app.reminders.configure.SetIncludeYourQuotesUseCase
import app.reminders.configure.ToggleCategoryForReminderUseCase
import app.ui.base.AnalyticsViewModel
import app.ui.base.OneTimeEvent
import app.ui.extensions.toEvent
import app.ui.extensions.toResource
import com.norsavan.affirmations.ui.core.Resource
import com.norsavan.affirmations.ui.core.UiEvent
import kotlinx.coroutines.launch

class AdvancedReminderViewModel(
    private val getTemporaryReminder: GetTemporaryReminderUseCase,
    private val setIncludeImageToNotification: SetIncludeImageToNotificationUseCase,
    private val setIncludeYourQuotes: SetIncludeYourQuotesUseCase,
    private val setIncludeFavoriteQuotes: SetIncludeFavoriteQuotesUseCase,
    private val getCategoriesForReminder: GetCategoriesForReminderUseCase,
    private val toggleCategoryForReminder: ToggleCategoryForReminderUseCase,
    private val showTestQuoteNotification: ShowTestQuoteNotificationUseCase,
    private val isAnyOfYourQuotesStoredUseCase: IsAnyOfYourQuotesStoredUseCase,
    setCurrentScreen: SetCurrentScreenUseCase,
    logEvent: LogEventUseCase
) : AnalyticsViewModel(setCurrentScreen, logEvent) {
    /**
     * Holds the latest temporary reminder result, wrapped in Resource. The data inside may be
     * null.
     */
    private val _reminder = MutableLiveData<Resource<Reminder?>>()
    val reminder: LiveData<Resource<Reminder?>> = _reminder

    /**
     * Set only from within loadReminder, after a reminder with data has been published.
     */
    private val _categories = MutableLiveData<Resource<List<Category>>>()
    val categories: LiveData<Resource<List<Category>>> = _categories

    private val _anyOfYourQuotesStored = MutableLiveData<UiEvent<Boolean>>()
    val anyOfYourQuotesStored: LiveData<UiEvent<Boolean>> = _anyOfYourQuotesStored

    private val _errorMessage = MutableLiveData<OneTimeEvent<String>>()
    val errorMessage: LiveData<OneTimeEvent<String>> = _errorMessage

    /**
     * If the result has no reminder data, no categories query runs, and _categories keeps whatever
     * value it held before.
     */
    fun loadReminder() {
        getTemporaryReminder(viewModelScope) {
            _reminder.value = it.toResource()
            // Categories are loaded only once the temporary reminder is available
            _reminder.value?.data?.let { reminder ->
                getCategoriesForReminder(GetCategoriesForReminderUseCase.Params(reminder), viewModelScope) { categories -> _categories.value = categories.toResource() }
            }
        }
    }

    /**
     * Fetches the reminder again instead of reading the reminder LiveData, so the test uses the
     * latest stored settings.
     */
    fun sendTestNotification() {
        viewModelScope.launch {
            val reminder = getTemporaryReminder.await(viewModelScope).getOrNull()
            // A failed fetch yields a null reminder, and then includeImage is false, so the test
            // notification is sent without an image.
            showTestQuoteNotification(
                ShowTestQuoteNotificationUseCase.Params(
                    includeImage = reminder?.isIncludeImage == true
                ),
                viewModelScope
            )
        }
    }

    fun toggleCategory(categoryId: Int) {
        // The reminder is reloaded whether the toggle succeeds or fails, so the screen shows the
        // stored state. A failure with a null message publishes no error event.
        toggleCategoryForReminder(ToggleCategoryForReminderUseCase.Params(categoryId), viewModelScope) { result ->
            if (result.isFailure) {
                result.exceptionOrNull()?.message?.let { _errorMessage.value = OneTimeEvent(it) }
            }
            loadReminder()
        }
    }

    fun checkAnyOfYourQuotesStored() {
        // Every call publishes a new event holding the query result, even if the answer has not
        // changed.
        isAnyOfYourQuotesStoredUseCase(viewModelScope) { _anyOfYourQuotesStored.value = it.toEvent() }
    }

    fun setIncludeFavoriteQuotes(value: Boolean) {
        // Uses the same failure-then-reload sequence as toggleCategory.
        setIncludeFavoriteQuotes.invoke(SetIncludeFavoriteQuotesUseCase.Params(value), viewModelScope) { result ->
            if (result.isFailure) {
                result.exceptionOrNull()?.message?.let { _errorMessage.value = OneTimeEvent(it) }
            }
            loadReminder()
        }
    }

    fun setIncludeImageToNotification(value: Boolean) {
        // No callback is passed here, so this change triggers neither an error event nor a reload.
        // The reminder LiveData stays as it was until loadReminder runs again.
        setIncludeImageToNotification.invoke(SetIncludeImageToNotificationUseCase.Params(value), viewModelScope)
    }

    fun setIncludeYourQuotes(value: Boolean) {
        // Uses the same failure-then-reload sequence as toggleCategory.
        setIncludeYourQuotes.invoke(SetIncludeYourQuotesUseCase.Params(value), viewModelScope) { result ->
            if (result.isFailure) {
                result.exceptionOrNull()?.message?.let { _errorMessage.value = OneTimeEvent(it) }
            }
            loadReminder()
        }
    }
}
