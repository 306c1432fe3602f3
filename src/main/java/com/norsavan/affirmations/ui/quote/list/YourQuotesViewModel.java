/*
 * Holds the user's saved quotes and a one-shot event, each exposed read-only as LiveData.
 * loadQuotes posts a loading state and runs GetYourQuotesUseCase in viewModelScope, mapping its
 * result into a Resource through DataLoadedReference. toggleFavourite, deleteQuote and
 * deleteAllQuotes each run their use case and then call loadQuotes, whatever result came back.
 * checkCanAddQuotes maps its use-case result to an event on eventLiveData.
 */
package com.norsavan.affirmations.ui.quote.list;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;

import app.ui.base.AnalyticsViewModel;

import collections.Lambda;

import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.UiEvent;

import domain.ParamsUseCase;
import domain.UseCase;

import app.ui.extensions.ResourceMappersKt;

import favourites.UpdateFavouriteStatusUseCase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.motivation.model.SavedQuote;

import kotlin.internal.obf.Result;

import app.quote.usecase.DeleteYourQuoteUseCase;
import app.quote.usecase.DeleteYourQuotesUseCase;

import yourquotes.CanAddQuotesUseCase;
import yourquotes.GetYourQuotesUseCase;

public final class YourQuotesViewModel extends AnalyticsViewModel {
    private final CanAddQuotesUseCase canAddQuotesUseCase;
    private final DeleteYourQuoteUseCase deleteYourQuoteUseCase;
    private final DeleteYourQuotesUseCase deleteYourQuotesUseCase;
    /**
     * Receives the checkCanAddQuotes outcome wrapped as a UiEvent. Outside code reads it through
     * getEvents.
     */
    private final MutableLiveData<UiEvent<Boolean>> eventLiveData = new MutableLiveData<>();
    private final GetYourQuotesUseCase getYourQuotesUseCase;
    /**
     * Moves from loading to the mapped result on each loadQuotes call. Outside code reads it
     * through getQuotes.
     */
    private final MutableLiveData<Resource<List<SavedQuote>>> quotesLiveData = new MutableLiveData<>();
    private final UpdateFavouriteStatusUseCase updateFavouriteStatusUseCase;

    /**
     * Lets the local callback class in checkCanAddQuotes set the private event LiveData.
     */
    public static final MutableLiveData access$getEventLiveData$p(YourQuotesViewModel yourQuotesViewModel) {
        return yourQuotesViewModel.eventLiveData;
    }

    public static final void access$onDataLoaded(YourQuotesViewModel yourQuotesViewModel, Object result) {
        yourQuotesViewModel.onDataLoaded(result);
    }

    public final LiveData<Resource<List<SavedQuote>>> getQuotes() {
        return this.quotesLiveData;
    }

    public final LiveData<UiEvent<Boolean>> getEvents() {
        return this.eventLiveData;
    }

    public YourQuotesViewModel(CanAddQuotesUseCase canAddQuotes, GetYourQuotesUseCase getYourQuotes, UpdateFavouriteStatusUseCase updateFavouriteStatus, DeleteYourQuotesUseCase deleteYourQuotesUseCase, DeleteYourQuoteUseCase deleteYourQuoteUseCase, SetCurrentScreenUseCase setCurrentScreen, LogEventUseCase logEvent) {
        super(setCurrentScreen, logEvent);
        Intrinsics.checkNotNullParameter(canAddQuotes, "canAddQuotes");
        Intrinsics.checkNotNullParameter(getYourQuotes, "getYourQuotes");
        Intrinsics.checkNotNullParameter(updateFavouriteStatus, "updateFavouriteStatus");
        Intrinsics.checkNotNullParameter(deleteYourQuotesUseCase, "deleteYourQuotesUseCase");
        Intrinsics.checkNotNullParameter(deleteYourQuoteUseCase, "deleteYourQuoteUseCase");
        Intrinsics.checkNotNullParameter(setCurrentScreen, "setCurrentScreen");
        Intrinsics.checkNotNullParameter(logEvent, "logEvent");
        this.canAddQuotesUseCase = canAddQuotes;
        this.getYourQuotesUseCase = getYourQuotes;
        this.updateFavouriteStatusUseCase = updateFavouriteStatus;
        this.deleteYourQuotesUseCase = deleteYourQuotesUseCase;
        this.deleteYourQuoteUseCase = deleteYourQuoteUseCase;
    }

    public final void checkCanAddQuotes() {
        final class CanAddQuotesCallback extends Lambda implements Function1 {
            CanAddQuotesCallback() {
                super(1);
            }

            public final void onResult(Object result) {
                // toEvent turns the unwrapped result, success or failure, into the event sent to
                // observers.
                YourQuotesViewModel.access$getEventLiveData$p(YourQuotesViewModel.this).setValue(ResourceMappersKt.toEvent(result));
            }

            @Override
            public Object invoke(Object result) {
                onResult(((Result) result).getValue());
                return Unit.INSTANCE;
            }
        }
        // Mask 2 marks the second argument as omitted, so its default replaces the null after the
        // scope. The callback runs when the use case finishes.
        UseCase.invoke$default(this.canAddQuotesUseCase, ViewModelKt.getViewModelScope(this), null, new CanAddQuotesCallback(), 2, null);
    }

    public final void loadQuotes() {
        // Loading is set before the use case starts, so observers see it before the result.
        // setValue has to run on the main thread.
        this.quotesLiveData.setValue(Resource.Companion.loading$default(Resource.Companion, null, 1, null));
        UseCase.invoke$default(this.getYourQuotesUseCase, ViewModelKt.getViewModelScope(this), null, new DataLoadedReference(this), 2, null);
    }

    private final void onDataLoaded(Object result) {
        // Replaces the loading state with the mapped result, whether success or failure.
        this.quotesLiveData.setValue(ResourceMappersKt.toResource(result));
    }

    public final void toggleFavourite(SavedQuote yourQuote) {
        Intrinsics.checkNotNullParameter(yourQuote, "yourQuote");
        final class FavouriteUpdatedCallback extends Lambda implements Function1 {
            FavouriteUpdatedCallback() {
                super(1);
            }

            public final void onResult(Object result) {
                // The result is ignored. A failed update still reloads, so the list shows what is
                // stored.
                YourQuotesViewModel.this.loadQuotes();
            }

            @Override
            public Object invoke(Object result) {
                onResult(((Result) result).getValue());
                return Unit.INSTANCE;
            }
        }
        // Sends the inverse of the current flag: a quote with isFavourite() true yields Params(id,
        // false). Mask 4 marks the third argument as omitted, so its default replaces the null.
        ParamsUseCase.invoke$default(this.updateFavouriteStatusUseCase, new UpdateFavouriteStatusUseCase.Params(yourQuote.getId(), !yourQuote.isFavourite()), ViewModelKt.getViewModelScope(this), null, new FavouriteUpdatedCallback(), 4, null);
    }

    public final void deleteAllQuotes() {
        final class QuotesDeletedCallback extends Lambda implements Function1 {
            QuotesDeletedCallback() {
                super(1);
            }

            public final void onResult(Object result) {
                // Reloads after the bulk delete whatever its outcome. An empty store then yields
                // an empty list through the usual mapping.
                YourQuotesViewModel.this.loadQuotes();
            }

            @Override
            public Object invoke(Object result) {
                onResult(((Result) result).getValue());
                return Unit.INSTANCE;
            }
        }
        // Mask 2 lets the default replace the null second argument.
        UseCase.invoke$default(this.deleteYourQuotesUseCase, ViewModelKt.getViewModelScope(this), null, new QuotesDeletedCallback(), 2, null);
    }

    public final void deleteQuote(SavedQuote yourQuote) {
        Intrinsics.checkNotNullParameter(yourQuote, "yourQuote");
        final class QuoteDeletedCallback extends Lambda implements Function1 {
            QuoteDeletedCallback() {
                super(1);
            }

            public final void onResult(Object result) {
                // Reloads the whole list after the delete, success or not, instead of removing the
                // one item locally.
                YourQuotesViewModel.this.loadQuotes();
            }

            @Override
            public Object invoke(Object result) {
                onResult(((Result) result).getValue());
                return Unit.INSTANCE;
            }
        }
        // Only the quote's id is passed. Mask 4 marks the third argument as omitted.
        ParamsUseCase.invoke$default(this.deleteYourQuoteUseCase, new DeleteYourQuoteUseCase.Params(yourQuote.getId()), ViewModelKt.getViewModelScope(this), null, new QuoteDeletedCallback(), 4, null);
    }
}
