/*
 * Loads every quote once when the view model is created, then runs each debounced search query
 * against that loaded list and publishes the outcome as a UI event. `searchQuote` pushes text into
 * a shared flow, and the `init` coroutine collects that flow only after loading succeeds. A failed
 * load posts one error event, and no searches run after it.
 */
package com.norsavan.affirmations.ui.searchQuote

import app.analytics.LogEventUseCase
import app.analytics.SetCurrentScreenUseCase
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.AnalyticsViewModel
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.core.UiEvent
import app.ui.extensions.isDarkMode
import app.ui.extensions.toEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import app.motivation.model.FoundQuote
import app.quote.usecase.GetQuotesUseCase
import quote.SearchQuotesUseCase
import usecase.await

class SearchQuoteViewModel(
    getQuotes: GetQuotesUseCase,
    searchQuotes: SearchQuotesUseCase,
    setCurrentScreen: SetCurrentScreenUseCase,
    logEvent: LogEventUseCase,
    context: Context,
) : AnalyticsViewModel(setCurrentScreen, logEvent) {

    private val mutableResult: MutableLiveData<UiEvent<List<FoundQuote>>> = MutableLiveData()
    val result: LiveData<UiEvent<List<FoundQuote>>> = mutableResult

    /**
     * Carries raw search text from `searchQuote` to the collector started in `init`.
     */
    private val searchQueries = MutableSharedFlow<String>()

    init {
        viewModelScope.launch {
            // The loaded list is captured once and reused by every later search.
            val quotesResult = getQuotes.await(GetQuotesUseCase.Params(emptyList()), viewModelScope)
            if (quotesResult.isFailure) {
                // The message falls back to fixed text when the exception has none.
                mutableResult.value = UiEvent.UiErrorEvent(
                    quotesResult.exceptionOrNull()?.message ?: "Can't load quotes",
                    requireNotNull(quotesResult.exceptionOrNull()),
                )
            } else {
                val quotes = quotesResult.getOrNull()?.map { it.quote } ?: emptyList()

                // The color is resolved from the theme once at load time and passed unchanged to
                // every search.
                val color = ContextCompat.getColor(
                    context,
                    if (context.isDarkMode()) R.color.jungle_green else R.color.sea_foam_green
                )

                // Searches only after 250 ms pass with no new query, so typing "a", "ab", "abc"
                // quickly searches just "abc". Collecting a shared flow never completes on its
                // own, so this runs until `viewModelScope` is cancelled.
                searchQueries
                    .debounce(250)
                    .collect { query ->
                        val searchResult = searchQuotes.await(
                            SearchQuotesUseCase.Params(
                                quotes,
                                query,
                                color
                            ),
                            viewModelScope
                        )
                        // Each search result replaces the previous value.
                        mutableResult.value = searchResult.toEvent()
                    }
            }
        }
    }

    fun searchQuote(text: String) {
        viewModelScope.launch {
            // Emitting happens inside a coroutine, so callers need not suspend.
            searchQueries.emit(text)
        }
    }
}
