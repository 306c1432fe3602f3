/*
 * A base view model that forwards screen-tracking and event-logging requests to two use cases,
 * each run in the view model's coroutine scope. The outcome of each call is unwrapped, mapped by
 * toEvent and posted to its own LiveData. The static access methods let the anonymous callbacks
 * reach those private LiveData fields.
 */
package app.ui.base;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;
import app.ui.extensions.ResourceMappersKt;

import com.norsavan.affirmations.ui.core.UiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.internal.obf.n_2;
import usecase.result.ResultUseCase;

public abstract class AnalyticsViewModel extends androidx.lifecycle.ViewModel {
   private final LogEventUseCase logEventUseCase;
   private final MutableLiveData<UiEvent<Unit>> logEventResult;
   private final MutableLiveData<UiEvent<Unit>> setScreenResult;
   private final SetCurrentScreenUseCase setCurrentScreenUseCase;

   public AnalyticsViewModel(SetCurrentScreenUseCase setCurrentScreen, LogEventUseCase logEvent) {
      Intrinsics.checkNotNullParameter(setCurrentScreen, "setCurrentScreen");
      Intrinsics.checkNotNullParameter(logEvent, "logEvent");
      this.setCurrentScreenUseCase = setCurrentScreen;
      this.logEventUseCase = logEvent;
      // Each use case has its own LiveData, so a screen result never replaces a logging result.
      this.setScreenResult = new MutableLiveData();
      this.logEventResult = new MutableLiveData();
   }

   public static final MutableLiveData access$getLogEventResult$p(AnalyticsViewModel viewModel) {
      return viewModel.logEventResult;
   }

   public static final MutableLiveData access$getSetScreenResult$p(AnalyticsViewModel viewModel) {
      return viewModel.setScreenResult;
   }

   public final void logEvent(String event) {
      Intrinsics.checkNotNullParameter(event, "event");
      // The work runs in viewModelScope, so it is tied to this view model's lifetime. The callback
      // receives an n_2 and unwraps it with i() before mapping.
      ResultUseCase.invoke$default(this.logEventUseCase, new LogEventUseCase.Params(event, null, 2, null), ViewModelKt.getViewModelScope(this), null, new Function1<Object, Unit>() {
         public final void handleResult(Object result) {
            // postValue can be called from any thread. If several results are posted before the
            // main thread handles them, observers receive only the last one.
            AnalyticsViewModel.access$getLogEventResult$p(AnalyticsViewModel.this).postValue(ResourceMappersKt.toEvent(result));
         }

         public Unit invoke(Object result) {
            this.handleResult(((n_2)result).i());
            return Unit.INSTANCE;
         }
      }, 4, null);
   }

   /**
    * Follows the same path as logEvent. Both names must be non-null, and the result goes to
    * setScreenResult.
    */
   public final void setCurrentScreen(String screenName, String className) {
      Intrinsics.checkNotNullParameter(screenName, "screenName");
      Intrinsics.checkNotNullParameter(className, "className");
      ResultUseCase.invoke$default(this.setCurrentScreenUseCase, new SetCurrentScreenUseCase.Params(screenName, className), ViewModelKt.getViewModelScope(this), null, new Function1<Object, Unit>() {
         public final void handleResult(Object result) {
            AnalyticsViewModel.access$getSetScreenResult$p(AnalyticsViewModel.this).postValue(ResourceMappersKt.toEvent(result));
         }

         public Unit invoke(Object result) {
            this.handleResult(((n_2)result).i());
            return Unit.INSTANCE;
         }
      }, 4, null);
   }
}
