/*
 * Resets the categories to their defaults and publishes each outcome as a one-shot UI event for
 * the dialog to observe. The fragment triggers resetCategoriesToDefault, the use case reports back
 * through a callback, and postResult turns that outcome into an event on resultEvents. Screen and
 * event logging are handled by the base class, which receives the two analytics use cases.
 */
package com.norsavan.affirmations.ui.main.dialog.categoryEmptyNoQuotesDialog;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;
import app.category.ResetCategoriesDefaultUseCase;
import app.ui.base.AnalyticsViewModel;
import app.ui.extensions.ResourceMappersKt;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.norsavan.affirmations.ui.core.UiEvent;

import kotlin.internal.obf.Result;
import kotlin.Unit;

import usecase.result.ResultNoneParamsUseCase;

public final class CategoryEmptyNoQuotesViewModel extends AnalyticsViewModel {
   private final ResetCategoriesDefaultUseCase resetCategoriesDefault;
   /**
    * Refers to the same object as resultEvents but is typed as read-only LiveData, so only this
    * class can post to it.
    */
   private final LiveData<UiEvent<Unit>> result;
   private final MutableLiveData<UiEvent<Unit>> resultEvents;

   public CategoryEmptyNoQuotesViewModel(ResetCategoriesDefaultUseCase resetCategoriesDefault, SetCurrentScreenUseCase setCurrentScreen, LogEventUseCase logEvent) {
      super(setCurrentScreen, logEvent);
      this.resetCategoriesDefault = resetCategoriesDefault;
      this.resultEvents = new MutableLiveData<>();
      this.result = this.resultEvents;
   }

   private final void postResult(Object value) {
      // postValue lets the use-case callback run off the main thread. If several outcomes are
      // posted before the main thread dispatches, observers receive only the latest.
      this.resultEvents.postValue(ResourceMappersKt.toEvent(value));
   }

   public final LiveData<UiEvent<Unit>> getResult() {
      return this.result;
   }

   public final void resetCategoriesToDefault() {
      // The use case runs in viewModelScope, so it is cancelled when this view model is cleared.
      // Each completed run passes its outcome's i() value to postResult as one event.
      ResultNoneParamsUseCase.invoke$default(this.resetCategoriesDefault, ViewModelKt.getViewModelScope(this), null, outcome -> {
         postResult(((Result) outcome).i());
         return Unit.INSTANCE;
      }, 2, null);
   }
}
