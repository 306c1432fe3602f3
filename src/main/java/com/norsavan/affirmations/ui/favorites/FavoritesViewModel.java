/*
 * Backs the favourites screen by running the favourite use cases in the view model's coroutine
 * scope and exposing the results as LiveData. On creation it counts one more opening of the screen
 * and asks once whether feedback should be requested for the FAVOURITES section, posting the
 * answer to feedbackEvent. loadFavourites posts a loading state, then the mapped result through
 * OnDataLoadedFunction. updateFavourite and unfavouriteAll both call loadFavourites from their
 * callbacks, so the list is fetched again after each change.
 */
package com.norsavan.affirmations.ui.favorites;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;

import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.UiEvent;

import app.ui.extensions.ResourceMappersKt;

import favourite.AllFavouritesUseCase;
import favourite.UnfavouriteAllUseCase;
import favourites.UpdateFavouriteStatusUseCase;

import app.feedback.IncrementNumberOfFavouritesScreenOpensUseCase;
import app.feedback.NeedToShowFeedbackUseCase;

import java.util.List;

import kotlin.Unit;

import app.motivation.model.ContentSection;
import app.motivation.model.Quote;

import kotlin.internal.obf.Result;

import usecase.result.ResultNoneParamsUseCase;
import usecase.result.ResultUseCase;

import app.ui.base.AnalyticsViewModel;

public final class FavoritesViewModel extends AnalyticsViewModel {

    private final AllFavouritesUseCase allFavouritesUseCase;

    private final UpdateFavouriteStatusUseCase updateFavouriteStatusUseCase;

    private final UnfavouriteAllUseCase unfavouriteAllUseCase;

    private final NeedToShowFeedbackUseCase needToShowFeedbackUseCase;

    /**
     * Written only with postValue from use-case callbacks and read through getFavourites.
     */
    private final MutableLiveData<Resource<List<Quote>>> favouritesResult = new MutableLiveData<>();

    /**
     * Set from the single feedback check that the constructor starts.
     */
    private final MutableLiveData<UiEvent<Boolean>> feedbackEvent = new MutableLiveData<>();

    public FavoritesViewModel(AllFavouritesUseCase getAllFavourite,
                              UpdateFavouriteStatusUseCase updateFavouriteStatus,
                              UnfavouriteAllUseCase unfavouriteAll,
                              NeedToShowFeedbackUseCase needToShowFeedback,
                              IncrementNumberOfFavouritesScreenOpensUseCase incrementNumberOfFavouritesScreenOpens,
                              SetCurrentScreenUseCase setCurrentScreen,
                              LogEventUseCase logEvent) {
        super(setCurrentScreen, logEvent);

        allFavouritesUseCase = getAllFavourite;
        updateFavouriteStatusUseCase = updateFavouriteStatus;
        unfavouriteAllUseCase = unfavouriteAll;
        needToShowFeedbackUseCase = needToShowFeedback;
        // mask 6: dispatcher and callback keep their defaults
        ResultNoneParamsUseCase.invoke$default(incrementNumberOfFavouritesScreenOpens,
                ViewModelKt.getViewModelScope(this), null, null, 6, null);
        // Called last because it reads needToShowFeedbackUseCase, which must already be assigned
        // above.
        observeFeedbackNeed();
    }

    /**
     * Public static entry point that lets OnDataLoadedFunction, a separate class, reach the
     * private onDataLoaded.
     */
    public static final void handleDataLoaded(FavoritesViewModel model, Object resultObject) {
        model.onDataLoaded(resultObject);
    }

    private void observeFeedbackNeed() {
        NeedToShowFeedbackUseCase.Params params =
                new NeedToShowFeedbackUseCase.Params(ContentSection.FAVOURITES);

        // mask 4: the dispatcher keeps its default
        ResultUseCase.invoke$default(needToShowFeedbackUseCase, params, ViewModelKt.getViewModelScope(this), null,
                resultObject -> {
                    // unbox recovers the value held in the boxed Result before toEvent maps it
                    // into a UiEvent.
                    feedbackEvent.postValue(ResourceMappersKt.toEvent(((Result) resultObject).unbox()));
                    return Unit.INSTANCE;
                }, 4, null);
    }

    public LiveData<Resource<List<Quote>>> getFavourites() {
        return favouritesResult;
    }

    public LiveData<UiEvent<Boolean>> getFeedbackEvent() {
        return feedbackEvent;
    }

    public void loadFavourites() {
        // postValue keeps only the latest pending value, so observers may see only the result if
        // it is posted before the main thread delivers the loading state.
        favouritesResult.postValue(Resource.Companion.loading$default(Resource.Companion, null, 1, null));
        // mask 2: the dispatcher keeps its default
        ResultNoneParamsUseCase.invoke$default(allFavouritesUseCase, ViewModelKt.getViewModelScope(this), null,
                new OnDataLoadedFunction(this), 2, null);
    }

    private void onDataLoaded(Object resultObject) {
        favouritesResult.postValue(ResourceMappersKt.toResource(resultObject));
    }

    /**
     * inFavorite is the current state and the use case receives its negation; for example,
     * updateFavourite(7, true) asks to mark quote 7 as not favourite.
     */
    public void updateFavourite(int id, boolean inFavorite) {
        UpdateFavouriteStatusUseCase.Params params =
                new UpdateFavouriteStatusUseCase.Params(id, !inFavorite);

        ResultUseCase.invoke$default(updateFavouriteStatusUseCase, params, ViewModelKt.getViewModelScope(this),
                null, resultObject -> {
                    // The result value is ignored, so the list is reloaded after both success and
                    // failure.
                    loadFavourites();
                    return Unit.INSTANCE;
                }, 4, null);
    }

    public void unfavouriteAll() {
        ResultNoneParamsUseCase.invoke$default(unfavouriteAllUseCase, ViewModelKt.getViewModelScope(this), null,
                resultObject -> {
                    // Also reloads whatever the outcome, leaving favouritesResult to show the list
                    // as it stands after the call.
                    loadFavourites();
                    return Unit.INSTANCE;
                }, 2, null);
    }
}
