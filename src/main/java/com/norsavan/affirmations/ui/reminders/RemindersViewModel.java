/*
 * Holds the state of the reminders list: each public action runs a use case with the view model's
 * scope and, when it passes a callback, posts the mapped result to one of four MutableLiveData
 * fields that the screen reads through read-only LiveData getters. loadReminders fills the list
 * resource, checkCanAddReminder and createNewTemporaryReminder emit one-shot UiEvents, and
 * setReminderEnabled posts a notification event once a toggle completes. prepareTemporaryReminder
 * and scheduleReminders pass no callback, so nothing here changes when they finish. Subscription
 * validity is a Flow built on first access and reused after that.
 */
package com.norsavan.affirmations.ui.reminders;

import kotlin.LazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;

import app.ui.base.AnalyticsViewModel;
import app.ui.base.OneTimeEvent;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.internal.obf.n_2;

import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.UiEvent;

import app.reminders.configure.ToggleReminderUseCase;

import app.ui.extensions.ResourceMappersKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import app.motivation.model.Reminder;

import app.notifications.usecase.ScheduleRemindersNotificationsUseCase;

import app.reminders.CanAddReminderUseCase;
import app.reminders.CreateNewTemporaryReminderUseCase;
import app.reminders.GetRemindersUseCase;
import app.reminders.PrepareTemporaryReminderUseCase;

import subscription.usecase.IsSubscriptionValidFlowUseCase;

import usecase.ParamsUseCase;
import usecase.UseCase;

public final class RemindersViewModel extends AnalyticsViewModel {
    private final ScheduleRemindersNotificationsUseCase scheduleReminders;
    private final GetRemindersUseCase getReminders;
    private final CreateNewTemporaryReminderUseCase createTemporaryReminder;
    private final ToggleReminderUseCase toggleReminder;
    private final PrepareTemporaryReminderUseCase prepareTemporaryReminder;
    private final CanAddReminderUseCase canAddReminder;
    private final IsSubscriptionValidFlowUseCase subscriptionValidFlow;

    /**
     * Each MutableLiveData is written only inside this class, by postValue from use-case
     * callbacks, and the LiveData field after it refers to the same object typed read-only for
     * observers.
     */
    private final MutableLiveData<Resource<List<Reminder>>> remindersResource;
    private final LiveData<Resource<List<Reminder>>> remindersLiveData;
    private final MutableLiveData<UiEvent<Reminder>> temporaryReminderEvents;
    private final LiveData<UiEvent<Reminder>> temporaryReminderLiveData;
    private final MutableLiveData<UiEvent<Boolean>> limitReachedEvents;
    private final LiveData<UiEvent<Boolean>> limitReachedLiveData;
    /**
     * Carries only Unit: observers learn that a reminder toggle finished, not its outcome.
     */
    private final MutableLiveData<OneTimeEvent<Unit>> notificationEvents;
    private final LiveData<OneTimeEvent<Unit>> notificationLiveData;

    /**
     * Created with LazyThreadSafetyMode.NONE, which does no locking, so the first
     * getSubscriptionValid call should come from a single thread; the Flow is then built once and
     * reused.
     */
    private final Lazy subscriptionValid;

    public RemindersViewModel(ScheduleRemindersNotificationsUseCase scheduleRemindersNotifications, GetRemindersUseCase getReminders, CreateNewTemporaryReminderUseCase createNewTemporaryReminder,
                          ToggleReminderUseCase toggleReminder, PrepareTemporaryReminderUseCase prepareTemporaryReminder, CanAddReminderUseCase canAddReminder,
                          IsSubscriptionValidFlowUseCase isSubscriptionValidFlowUseCase, SetCurrentScreenUseCase setCurrentScreen, LogEventUseCase logEvent) {
        super(setCurrentScreen, logEvent);

        this.scheduleReminders = scheduleRemindersNotifications;
        this.getReminders = getReminders;
        this.createTemporaryReminder = createNewTemporaryReminder;
        this.toggleReminder = toggleReminder;
        this.prepareTemporaryReminder = prepareTemporaryReminder;
        this.canAddReminder = canAddReminder;
        this.subscriptionValidFlow = isSubscriptionValidFlowUseCase;
        this.remindersResource = new MutableLiveData<>();
        MutableLiveData<Resource<List<Reminder>>> mutableLiveData = this.remindersResource;
        this.remindersLiveData = mutableLiveData;
        this.temporaryReminderEvents = new MutableLiveData<>();
        this.temporaryReminderLiveData = this.temporaryReminderEvents;
        this.limitReachedEvents = new MutableLiveData<>();
        this.limitReachedLiveData = this.limitReachedEvents;
        this.notificationEvents = new MutableLiveData<>();
        this.notificationLiveData = this.notificationEvents;
        // The initializer reaches the use case through the static accessor and returns the Flow
        // from its invoke; that call happens on the first getSubscriptionValid, not at
        // construction.
        this.subscriptionValid = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<Flow<? extends Boolean>>() {
            @Override
            public final Flow<Boolean> invoke() {
                return RemindersViewModel.getSubscriptionValidFlow(RemindersViewModel.this).invoke();
            }
        });
    }

    /**
     * Static accessors return the mutable fields, not the read-only views; the lazy initializer
     * above uses getSubscriptionValidFlow.
     */
    public static final MutableLiveData getLimitReachedEvents(RemindersViewModel remindersViewModel) {
        return remindersViewModel.limitReachedEvents;
    }

    public static final MutableLiveData getTemporaryReminderEvents(RemindersViewModel remindersViewModel) {
        return remindersViewModel.temporaryReminderEvents;
    }

    public static final MutableLiveData getRemindersResource(RemindersViewModel remindersViewModel) {
        return remindersViewModel.remindersResource;
    }

    public static final MutableLiveData getNotificationEvents(RemindersViewModel remindersViewModel) {
        return remindersViewModel.notificationEvents;
    }

    public static final IsSubscriptionValidFlowUseCase getSubscriptionValidFlow(RemindersViewModel remindersViewModel) {
        return remindersViewModel.subscriptionValidFlow;
    }

    /**
     * Sends the reminder's id with the new flag. Mask 4 defaults only the third argument, the
     * null, so the callback in the fourth place stays in effect.
     */
    public final void setReminderEnabled(Reminder reminder, boolean enable) {
        // The mask marks the arguments that take their default values
        ParamsUseCase.invoke$default(toggleReminder, new ToggleReminderUseCase.Params(reminder.getId(), enable), ViewModelKt.getViewModelScope(this), null, new Function1() {
            public final void handleResult(Object obj) {
                // The result is ignored, so the event is posted whether the toggle succeeded or
                // not. postValue lets this run off the main thread, but two posts made before the
                // main thread handles the first leave only the second.
                notificationEvents.postValue(new OneTimeEvent<>(Unit.INSTANCE));
            }

            @Override
            public Object invoke(Object result) {
                // Each callback in this class has this shape: cast the argument to n_2, pass its
                // i() to handleResult, and return Unit.INSTANCE because a Function1 must return a
                // value.
                handleResult(((n_2) result).i());
                return Unit.INSTANCE;
            }
        }, 4, null);
    }

    /**
     * Mask 2 defaults only the second argument, keeping the callback; the result is mapped with
     * toEvent and posted as a UiEvent<Boolean> to limitReachedEvents.
     */
    public final void checkCanAddReminder() {
        UseCase.invoke$default(canAddReminder, ViewModelKt.getViewModelScope(this), null, new Function1() {
            public final void handleResult(Object obj) {
                limitReachedEvents.postValue(ResourceMappersKt.toEvent(obj));
            }

            @Override
            public Object invoke(Object result) {
                handleResult(((n_2) result).i());
                return Unit.INSTANCE;
            }
        }, 2, null);
    }

    /**
     * Same call shape as checkCanAddReminder, but the mapped event carries the new Reminder and
     * goes to temporaryReminderEvents.
     */
    public final void createNewTemporaryReminder() {
        UseCase.invoke$default(createTemporaryReminder, ViewModelKt.getViewModelScope(this), null, new Function1() {
            public final void handleResult(Object obj) {
                temporaryReminderEvents.postValue(ResourceMappersKt.toEvent(obj));
            }

            @Override
            public Object invoke(Object result) {
                handleResult(((n_2) result).i());
                return Unit.INSTANCE;
            }
        }, 2, null);
    }

    public final LiveData<UiEvent<Boolean>> getLimitReachedState() {
        return this.limitReachedLiveData;
    }

    public final LiveData<UiEvent<Reminder>> getTemporaryReminderState() {
        return this.temporaryReminderLiveData;
    }

    public final LiveData<Resource<List<Reminder>>> getRemindersLiveData() {
        return this.remindersLiveData;
    }

    public final LiveData<OneTimeEvent<Unit>> getNotificationLiveData() {
        return this.notificationLiveData;
    }

    /**
     * The first call runs the lazy initializer; later calls return that same Flow.
     */
    public final Flow<Boolean> getSubscriptionValid() {
        return (Flow) this.subscriptionValid.getValue();
    }

    /**
     * Maps through toResource rather than toEvent, so the latest list is kept as state and a new
     * observer receives it when it subscribes.
     */
    public final void loadReminders() {
        UseCase.invoke$default(getReminders, ViewModelKt.getViewModelScope(this), null, new Function1() {
            public final void handleResult(Object obj) {
                remindersResource.postValue(ResourceMappersKt.toResource(obj));
            }

            @Override
            public Object invoke(Object result) {
                handleResult(((n_2) result).i());
                return Unit.INSTANCE;
            }
        }, 2, null);
    }

    /**
     * Mask 12 defaults the last two arguments, so no callback runs and this view model posts
     * nothing when the preparation ends.
     */
    public final void prepareTemporaryReminder(int reminderId) {
        ParamsUseCase.invoke$default(prepareTemporaryReminder, new PrepareTemporaryReminderUseCase.Params(reminderId), ViewModelKt.getViewModelScope(this), null, null, 12, null);
    }

    public final void scheduleReminders() {
        // Mask 6 defaults the second and third arguments, so scheduling runs with no callback and
        // its result is not observed here.
        UseCase.invoke$default(scheduleReminders, ViewModelKt.getViewModelScope(this), null, null, 6, null);
    }
}
