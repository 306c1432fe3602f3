/*
 * Loads the list of areas for onboarding and saves the chosen areas, then finishes setup through a
 * fixed chain of use cases. Saving runs updateSelectedAreas, then selectCategoriesByAreas, then
 * createDefaultReminder, each started from the previous one's callback in the view model's
 * coroutine scope. The last step posts to completionEvent. No callback inspects its result, so
 * each later step starts once the earlier one reports, whatever its outcome. Area loading is
 * separate and publishes to areasResult.
 */
package com.norsavan.affirmations.ui.onboarding.items.areas;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;
import app.ui.base.AnalyticsViewModel;
import app.ui.base.OneTimeEvent;
import app.category.SelectCategoriesByAreasUseCase;
import app.ui.extensions.ResourceMappersKt;
import app.motivation.model.AreaChipItem;
import app.reminders.CreateDefaultReminderUseCase;
import usecase.UseCase;
import usecase.UseCaseWithParams;

import area.GetAreasUseCase;
import area.UpdateSelectedAreasUseCase;

import com.norsavan.affirmations.ui.core.Resource;

import java.util.List;
import java.util.Set;

import kotlin.internal.obf.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnboardingAreasViewModel extends AnalyticsViewModel {

    private final GetAreasUseCase getAreas;
    private final UpdateSelectedAreasUseCase updateSelectedAreas;
    private final SelectCategoriesByAreasUseCase selectCategoriesByAreas;
    private final CreateDefaultReminderUseCase createDefaultReminder;

    /**
     * Only loadAreas writes this, and no loading state is posted first, so it has no value until
     * the first result arrives.
     */
    private final MutableLiveData<Resource<List<AreaChipItem>>> areasResult;
    /**
     * Receives one OneTimeEvent for each save chain that reaches its end.
     */
    private final MutableLiveData<OneTimeEvent<Unit>> completionEvent;

    public final LiveData<Resource<List<AreaChipItem>>> getAreasResult() {
        return this.areasResult;
    }

    public OnboardingAreasViewModel(GetAreasUseCase getAreas, UpdateSelectedAreasUseCase updateSelectedAreas, SelectCategoriesByAreasUseCase selectCategoriesByAreas, CreateDefaultReminderUseCase createDefaultReminder, SetCurrentScreenUseCase setCurrentScreen, LogEventUseCase logEvent) {
        super(setCurrentScreen, logEvent);
        this.getAreas = getAreas;
        this.updateSelectedAreas = updateSelectedAreas;
        this.selectCategoriesByAreas = selectCategoriesByAreas;
        this.createDefaultReminder = createDefaultReminder;
        this.areasResult = new MutableLiveData();
        this.completionEvent = new MutableLiveData();
    }

    /**
     * Static accessors that let the chained callbacks, including the separate
     * CreateDefaultReminderCallback class, reach private fields.
     */
    public static final CreateDefaultReminderUseCase access$getCreateDefaultReminder$p(OnboardingAreasViewModel model) {
        return model.createDefaultReminder;
    }

    public static final SelectCategoriesByAreasUseCase access$getSelectCategoriesByAreas$p(OnboardingAreasViewModel model) {
        return model.selectCategoriesByAreas;
    }

    public static final MutableLiveData access$getAreasResult$p(OnboardingAreasViewModel model) {
        return model.areasResult;
    }

    public static final MutableLiveData access$getCompletionEvent$p(OnboardingAreasViewModel model) {
        return model.completionEvent;
    }

    public final void loadAreas() {
        UseCase.invoke$default(this.getAreas, ViewModelKt.getViewModelScope(this), null, new Function1() {
            @Override
            public Object invoke(Object result) {
                // Unwraps the callback argument with Result.i() and maps it with toResource before
                // posting.
                OnboardingAreasViewModel.access$getAreasResult$p(OnboardingAreasViewModel.this).postValue(ResourceMappersKt.toResource(((Result) result).i()));
                return Unit.INSTANCE;
            }
        }, 2, null);
    }

    public final LiveData<OneTimeEvent<Unit>> getCompletionEvent() {
        return this.completionEvent;
    }

    // Once the selection is saved, categories are selected by area and a default reminder is created.
    public final void saveSelectedAreas(Set<String> selectedAreasIds) {
        // Each call starts a fresh chain, so two quick calls run two chains and can post two
        // completion events.
        UseCaseWithParams.invoke$default(this.updateSelectedAreas, new UpdateSelectedAreasUseCase.Params(selectedAreasIds), ViewModelKt.getViewModelScope(this), null, new Function1() {
            @Override
            public Object invoke(Object result) {
                // The save result is not checked: category selection starts as soon as the update
                // reports, and CreateDefaultReminderCallback then takes over.
                UseCase.invoke$default(OnboardingAreasViewModel.access$getSelectCategoriesByAreas$p(OnboardingAreasViewModel.this), ViewModelKt.getViewModelScope(OnboardingAreasViewModel.this), null, new CreateDefaultReminderCallback(OnboardingAreasViewModel.this), 2, null);
                return Unit.INSTANCE;
            }
        }, 4, null);
    }

}
