/*
 * Drives a step-by-step widget setup tutorial: observers read tutorial, and the screen calls
 * loadFirst or loadNext to change the shown step. Each load runs a use case in the view model
 * scope, and its callback maps the unwrapped outcome with ResourceMappersKt.toResource and posts
 * it into the one MutableLiveData behind tutorial. loadNext reads the position of the item
 * currently held there. That means it depends on an earlier load having posted data; with nothing
 * usable held, it starts over through loadFirst.
 */
package com.norsavan.affirmations.ui.settings.widget.howSetup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;

import app.ui.base.AnalyticsViewModel;

import com.norsavan.affirmations.ui.core.Resource;

import app.ui.extensions.ResourceMappersKt;

import kotlin.internal.obf.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.motivation.model.TutorialItem;

import usecase.result.ResultNoneParamsUseCase;
import usecase.result.ResultUseCase;

import app.widget.usecases.GetFirstWidgetTutorialUseCase;
import app.widget.usecases.GetNextWidgetTutorialUseCase;

public final class HowSetupWidgetViewModel extends AnalyticsViewModel {
    private final GetFirstWidgetTutorialUseCase getFirstTutorial;
    private final GetNextWidgetTutorialUseCase getNextTutorial;
    /**
     * The only writer of tutorial state; both load callbacks post into it, each replacing the
     * previous item.
     */
    private final MutableLiveData<Resource<TutorialItem>> mutableTutorial;
    /**
     * The same instance as mutableTutorial, typed read-only so that observers cannot post into it.
     */
    private final LiveData<Resource<TutorialItem>> tutorial;

    public HowSetupWidgetViewModel(GetNextWidgetTutorialUseCase getNextWidgetTutorial, GetFirstWidgetTutorialUseCase getFirstWidgetTutorial, SetCurrentScreenUseCase setCurrentScreen, LogEventUseCase logEvent) {
        super(setCurrentScreen, logEvent);
        Intrinsics.checkNotNullParameter(getNextWidgetTutorial, "getNextWidgetTutorial");
        Intrinsics.checkNotNullParameter(getFirstWidgetTutorial, "getFirstWidgetTutorial");
        Intrinsics.checkNotNullParameter(setCurrentScreen, "setCurrentScreen");
        Intrinsics.checkNotNullParameter(logEvent, "logEvent");
        this.getNextTutorial = getNextWidgetTutorial;
        this.getFirstTutorial = getFirstWidgetTutorial;
        MutableLiveData<Resource<TutorialItem>> mutableLiveData = new MutableLiveData<>();
        this.mutableTutorial = mutableLiveData;
        this.tutorial = mutableLiveData;
    }

    /**
     * Any null in the chain sends the call to loadFirst: no value yet, a value without data (such
     * as after a failure), or an item without a position. Otherwise it asks for the item after
     * that position.
     */
    public final void loadNext() {
        TutorialItem data;
        Integer position;
        Resource<TutorialItem> value = this.mutableTutorial.getValue();
        if (value == null || (data = value.getData()) == null || (position = data.getPosition()) == null) {
            loadFirst();
        } else {
            // Invoked by the use case with its outcome; success and failure both become a
            // Resource, so observers also see errors.
            final class NextTutorialCallback extends Lambda implements Function1 {
                NextTutorialCallback() {
                    super(1);
                }

                public final void accept(Object it) {
                    // postValue lets this callback run off the main thread; observers receive the
                    // value on the main thread, and values posted close together may be merged so
                    // that only the last is delivered.
                    HowSetupWidgetViewModel.this.mutableTutorial.postValue(ResourceMappersKt.toResource(it));
                }

                @Override
                public Object invoke(Object obj) {
                    // Unboxes the Result passed by the use case
                    accept(((Result) obj).i());
                    return Unit.INSTANCE;
                }
            }
            // position was checked non-null in the condition above, so intValue cannot throw here.
            // Using the view model scope ties the request to this view model's lifetime.
            ResultUseCase.invoke$default(this.getNextTutorial, new GetNextWidgetTutorialUseCase.Params(position.intValue()), ViewModelKt.getViewModelScope(this), null, new NextTutorialCallback(), 4, null);
        }
    }

    /**
     * Takes no parameters and ignores the current item, so it both starts the tutorial and
     * restarts it from any step.
     */
    public final void loadFirst() {
        final class FirstTutorialCallback extends Lambda implements Function1 {
            FirstTutorialCallback() {
                super(1);
            }

            public final void accept(Object it) {
                HowSetupWidgetViewModel.this.mutableTutorial.postValue(ResourceMappersKt.toResource(it));
            }

            @Override
            public Object invoke(Object obj) {
                accept(((Result) obj).i());
                return Unit.INSTANCE;
            }
        }
        // As in loadNext, the result is posted whether it succeeded or failed.
        ResultNoneParamsUseCase.invoke$default(this.getFirstTutorial, ViewModelKt.getViewModelScope(this), null, new FirstTutorialCallback(), 2, null);
    }

    public final LiveData<Resource<TutorialItem>> getTutorial() {
        return this.tutorial;
    }
}
