/*
 * Loads the available notification times for the onboarding reminder step and publishes them as a
 * Resource list. loadReminders first posts a loading Resource, then runs the use case in the view
 * model's coroutine scope. It posts the mapped result when the use case callback fires.
 */
package com.norsavan.affirmations.ui.onboarding.items.reminder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;
import app.ui.base.AnalyticsViewModel;
import app.ui.extensions.ResourceMappersKt;
import app.motivation.model.NotificationTime;
import app.reminders.configure.GetNotificationsTimeUseCase;
import usecase.UseCase;

import com.norsavan.affirmations.ui.core.Resource;

import java.util.List;

import kotlin.internal.obf.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnboardingReminderViewModel extends AnalyticsViewModel {

    private final GetNotificationsTimeUseCase getNotificationsTime;

    /**
     * Written only by loadReminders through postValue, so observers get updates on the main
     * thread.
     */
    private final MutableLiveData<Resource<List<NotificationTime>>> remindersResult;

    public final LiveData<Resource<List<NotificationTime>>> getRemindersResult() {
        return this.remindersResult;
    }

    public OnboardingReminderViewModel(GetNotificationsTimeUseCase getNotificationsTime, SetCurrentScreenUseCase setCurrentScreen, LogEventUseCase logEvent) {
        super(setCurrentScreen, logEvent);
        this.getNotificationsTime = getNotificationsTime;
        this.remindersResult = new MutableLiveData();
    }

    public static final MutableLiveData access$getRemindersResult$p(OnboardingReminderViewModel model) {
        return model.remindersResult;
    }

    public final void loadReminders() {
        // Loading is posted before the request so observers see that state before the result. Each
        // call repeats this, so a reload passes through loading again.
        this.remindersResult.postValue(Resource.Companion.loading$default(Resource.Companion, null, 1, null));
        UseCase.invoke$default(this.getNotificationsTime, ViewModelKt.getViewModelScope(this), null, new Function1() {
            @Override
            public Object invoke(Object result) {
                // Unwraps with Result.i() and maps with toResource, replacing the loading state.
                OnboardingReminderViewModel.access$getRemindersResult$p(OnboardingReminderViewModel.this).postValue(ResourceMappersKt.toResource(((Result) result).i()));
                return Unit.INSTANCE;
            }
        }, 2, null);
    }

}
