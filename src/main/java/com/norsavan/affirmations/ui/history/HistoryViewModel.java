/*
 * Holds the history list as LiveData of Resource and runs the history use cases with the view
 * model scope, which is cancelled when the view model is cleared. Loading starts in the
 * constructor. Each mutation (delete one, delete all, favourite toggle) passes a callback that
 * ignores the outcome and calls loadHistory, so the list is refetched even after a failed
 * mutation. setCurrentScreen comes from the AnalyticsViewModel base.
 */
package com.norsavan.affirmations.ui.history;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import favourites.UpdateFavouriteStatusUseCase;

import com.norsavan.affirmations.ui.core.Resource;

import app.usecases.history.DeleteAllHistoryUseCase;
import app.usecases.history.DeleteHistoryUseCase;
import app.usecases.history.GetAllHistoryUseCase;

import app.ui.base.AnalyticsViewModel;
import app.ui.extensions.ResourceMappersKt;

import java.util.List;

import kotlin.Unit;
import kotlin.internal.obf.Result;
import kotlin.jvm.functions.Function1;


import app.motivation.model.Quote;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;

import usecase.result.ResultNoneParamsUseCase;
import usecase.result.ResultUseCase;

public final class HistoryViewModel extends AnalyticsViewModel {
    private final GetAllHistoryUseCase getAllHistoryUseCase;
    private final UpdateFavouriteStatusUseCase updateFavouriteUseCase;

    private final DeleteHistoryUseCase deleteHistoryUseCase;

    private final DeleteAllHistoryUseCase deleteAllHistoryUseCase;

    /**
     * Only this class posts values; the fragment reads it through getHistory as plain LiveData.
     */
    private final MutableLiveData<Resource<List<Quote>>> _historyLiveData;

    public HistoryViewModel(GetAllHistoryUseCase getAllHistory,
                            UpdateFavouriteStatusUseCase updateFavouriteStatus,
                            DeleteHistoryUseCase deleteHistory,
                            DeleteAllHistoryUseCase deleteAllHistory,
                            SetCurrentScreenUseCase setCurrentScreen,
                            LogEventUseCase logEvent) {
        super(setCurrentScreen, logEvent);
        Intrinsics.checkNotNullParameter(getAllHistory, "getAllHistory");
        Intrinsics.checkNotNullParameter(updateFavouriteStatus, "updateFavouriteStatus");
        Intrinsics.checkNotNullParameter(deleteHistory, "deleteHistory");
        Intrinsics.checkNotNullParameter(deleteAllHistory, "deleteAllHistory");
        Intrinsics.checkNotNullParameter(setCurrentScreen, "setCurrentScreen");
        Intrinsics.checkNotNullParameter(logEvent, "logEvent");
        this.getAllHistoryUseCase = getAllHistory;
        this.updateFavouriteUseCase = updateFavouriteStatus;
        this.deleteHistoryUseCase = deleteHistory;
        this.deleteAllHistoryUseCase = deleteAllHistory;
        this._historyLiveData = new MutableLiveData<>();
        // Called last, so every use case field is already set before the first load starts.
        this.loadHistory();
    }

    private final void loadHistory() {
        // A loading resource with no data is posted first, so observers see the load begin.
        // postValue works from any thread; if several posts land before the main thread runs, only
        // the latest is delivered.
        this._historyLiveData.postValue(Resource.Companion.loading$default(Resource.Companion, null, 1, null));
        Function1 callback = result -> {
            // The finished use case result is mapped by toResource and replaces the loading value.
            this._historyLiveData.postValue(ResourceMappersKt.toResource(((Result) result).i()));
            return Unit.INSTANCE;
        };
        ResultNoneParamsUseCase.invoke$default(this.getAllHistoryUseCase, ViewModelKt.getViewModelScope(this), null, callback, 2, null);
    }


    public final void deleteAllHistory() {
        Function1 callback = result -> {
            // The outcome is ignored: history is refetched whether or not the delete succeeded.
            this.loadHistory();
            return Unit.INSTANCE;
        };
        ResultNoneParamsUseCase.invoke$default(this.deleteAllHistoryUseCase, ViewModelKt.getViewModelScope(this), null, callback, 2, null);
    }


    public final void deleteQuote(Quote quote) {
        Intrinsics.checkNotNullParameter(quote, "quote");
        Function1 callback = result -> {
            this.loadHistory();
            return Unit.INSTANCE;
        };
        // The params carry only the quote id, not the whole quote.
        ResultUseCase.invoke$default(this.deleteHistoryUseCase, new DeleteHistoryUseCase.Params(quote.getQuoteId()), ViewModelKt.getViewModelScope(this), null, callback, 4, null);
    }

    public final LiveData<Resource<List<Quote>>> getHistory() {
        return this._historyLiveData;
    }

    public final void updateFavourite(int quoteId, boolean isInFavorite) {
        Function1 callback = result -> {
            this.loadHistory();
            return Unit.INSTANCE;
        };
        // The requested state is the inverse of the one passed in. For example, isInFavorite true
        // gives Params(quoteId, false).
        ResultUseCase.invoke$default(this.updateFavouriteUseCase, new UpdateFavouriteStatusUseCase.Params(quoteId,
                !isInFavorite), ViewModelKt.getViewModelScope(this), null, callback, 4, null);
    }

}
