/*
 * Backs the editing of one temporary reminder: each action runs a use case with the view model's
 * scope, and most of them call loadReminder on completion, so reminderResource is refreshed with
 * the reminder as the use case left it. Start- and end-time changes also post a UiEvent to
 * startTimeEvents or endTimeEvents before that reload; day toggles and notification-count changes
 * only reload, and setReminderName neither reloads nor posts. The four setters that take an hour,
 * minute or AM/PM flag read the current reminder from reminderLiveData and edit its Calendar, so
 * loadReminder must have delivered a reminder first or they do nothing. saveReminder posts a
 * one-shot event to saveEvents depending on its result.
 */
package com.norsavan.affirmations.ui.reminders.reminder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;

import app.ui.base.AnalyticsViewModel;
import app.ui.base.OneTimeEvent;

import kotlin.internal.obf.n_2;

import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.UiEvent;

import app.reminders.configure.DecrementEndTimeUseCase;
import app.reminders.configure.DecrementNumberOfNotificationsUseCase;
import app.reminders.configure.DecrementStartTimeUseCase;
import app.reminders.configure.IncrementEndTimeUseCase;
import app.reminders.configure.IncrementNumberOfNotificationsUseCase;
import app.reminders.configure.IncrementStartTimeUseCase;
import app.reminders.configure.SetNameUseCase;
import app.reminders.configure.ToggleDayUseCase;
import app.reminders.configure.UpdateEndTimeUseCase;
import app.reminders.configure.UpdateStartTimeUseCase;

import app.ui.extensions.ResourceMappersKt;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.motivation.model.NotificationTime;
import app.motivation.model.Reminder;

import app.reminders.GetTemporaryReminderUseCase;
import app.reminders.SaveTemporaryReminderUseCase;

import usecase.ParamsUseCase;
import usecase.UseCase;

public final class ReminderViewModel extends AnalyticsViewModel {
    private final DecrementEndTimeUseCase decrementEndTimeUseCase;
    private final DecrementNumberOfNotificationsUseCase decrementNotificationsUseCase;
    private final DecrementStartTimeUseCase decrementStartTimeUseCase;
    private final IncrementEndTimeUseCase incrementEndTimeUseCase;
    private final IncrementNumberOfNotificationsUseCase incrementNotificationsUseCase;
    private final IncrementStartTimeUseCase incrementStartTimeUseCase;
    private final ToggleDayUseCase toggleDayUseCase;
    /**
     * updateStartTimeUseCase and updateEndTimeUseCase each serve two setters: the hour-and-minute
     * setter and the AM/PM setter for the same end of the range.
     */
    private final UpdateEndTimeUseCase updateEndTimeUseCase;
    private final UpdateStartTimeUseCase updateStartTimeUseCase;
    private final GetTemporaryReminderUseCase getTemporaryReminderUseCase;
    private final SetNameUseCase setNameUseCase;
    private final SaveTemporaryReminderUseCase saveTemporaryReminderUseCase;
    /**
     * reminderResource and saveEvents each get a read-only LiveData twin below; endTimeEvents and
     * startTimeEvents do not, and their getters return them typed as LiveData.
     */
    private final MutableLiveData<Resource<Reminder>> reminderResource;
    private final LiveData<Resource<Reminder>> reminderLiveData;
    private final MutableLiveData<UiEvent<Unit>> endTimeEvents;
    private final MutableLiveData<UiEvent<Unit>> startTimeEvents;
    private final MutableLiveData<OneTimeEvent<Unit>> saveEvents;
    private final LiveData<OneTimeEvent<Unit>> saveLiveData;

    /**
     * Takes twelve use cases; the last two parameters go to AnalyticsViewModel.
     */
    public ReminderViewModel(DecrementEndTimeUseCase decrementEndTime, DecrementNumberOfNotificationsUseCase decrementNumberOfNotifications, DecrementStartTimeUseCase decrementStartTime,
                             IncrementEndTimeUseCase incrementEndTime, IncrementNumberOfNotificationsUseCase incrementNumberOfNotifications, IncrementStartTimeUseCase incrementStartTime, ToggleDayUseCase toggleDay,
                             UpdateEndTimeUseCase updateEndTime, UpdateStartTimeUseCase updateStartTime, GetTemporaryReminderUseCase getTemporaryReminder, SetNameUseCase setName, SaveTemporaryReminderUseCase saveTemporaryReminder,
                             SetCurrentScreenUseCase setCurrentScreen, LogEventUseCase logEvent) {
        super(setCurrentScreen, logEvent);

        this.decrementEndTimeUseCase = decrementEndTime;
        this.decrementNotificationsUseCase = decrementNumberOfNotifications;
        this.decrementStartTimeUseCase = decrementStartTime;
        this.incrementEndTimeUseCase = incrementEndTime;
        this.incrementNotificationsUseCase = incrementNumberOfNotifications;
        this.incrementStartTimeUseCase = incrementStartTime;
        this.toggleDayUseCase = toggleDay;
        this.updateEndTimeUseCase = updateEndTime;
        this.updateStartTimeUseCase = updateStartTime;
        this.getTemporaryReminderUseCase = getTemporaryReminder;
        this.setNameUseCase = setName;
        this.saveTemporaryReminderUseCase = saveTemporaryReminder;
        // reminderResource starts with no value, so getValue returns null until the first
        // loadReminder result is posted, and the time setters treat that as nothing to do.
        this.reminderResource = new MutableLiveData<>();
        MutableLiveData<Resource<Reminder>> mutableLiveData = this.reminderResource;
        this.reminderLiveData = mutableLiveData;
        this.endTimeEvents = new MutableLiveData<>();
        this.startTimeEvents = new MutableLiveData<>();
        this.saveEvents = new MutableLiveData<>();
        this.saveLiveData = this.saveEvents;
    }

    /**
     * Static accessors return the mutable fields for an instance; the callbacks in this class
     * write the fields directly.
     */
    public static final MutableLiveData getReminderResource(ReminderViewModel reminderViewModel) {
        return reminderViewModel.reminderResource;
    }

    public static final MutableLiveData getSaveEvents(ReminderViewModel reminderViewModel) {
        return reminderViewModel.saveEvents;
    }

    public static final MutableLiveData getStartTimeEvents(ReminderViewModel reminderViewModel) {
        return reminderViewModel.startTimeEvents;
    }

    public static final MutableLiveData getEndTimeEvents(ReminderViewModel reminderViewModel) {
        return reminderViewModel.endTimeEvents;
    }

    /**
     * A save event fires only when the save succeeded.
     */
    public final void saveReminder() {
        // The mask marks the arguments that take their default values
        UseCase.invoke$default(saveTemporaryReminderUseCase, ViewModelKt.getViewModelScope(this), null, new Function1() {
            public final void handleResult(Object obj) {
                // Posts only when n_2.f(obj) returns false. Unlike the editing actions, it does
                // not call loadReminder, so reminderResource keeps its last value after a save.
                if (!n_2.f(obj)) {
                    saveEvents.postValue(new OneTimeEvent<>(Unit.INSTANCE));
                }
            }

            @Override
            public Object invoke(Object result) {
                // As in every callback here, the argument is cast to n_2 and its i() is what
                // handleResult receives.
                handleResult(((n_2) result).i());
                return Unit.INSTANCE;
            }
        }, 2, null);
    }

    public final void setReminderName(String name) {
        // Mask 12 defaults the callback too, so nothing reloads: reminderResource keeps the old
        // name until a later action calls loadReminder.
        ParamsUseCase.invoke$default(setNameUseCase, new SetNameUseCase.Params(name), ViewModelKt.getViewModelScope(this), null, null, 12, null);
    }

    public final void toggleDay(String code) {
        // The day code goes to the use case unchanged; the callback ignores the result and
        // reloads, so the screen shows whatever the use case stored. Mask 4 keeps the callback.
        ParamsUseCase.invoke$default(toggleDayUseCase, new ToggleDayUseCase.Params(code), ViewModelKt.getViewModelScope(this), null, new Function1() {
            public final void handleResult(Object obj) {
                loadReminder();
            }

            @Override
            public Object invoke(Object result) {
                handleResult(((n_2) result).i());
                return Unit.INSTANCE;
            }
        }, 4, null);
    }

    public final void setStartAmPm(boolean isAm) {
        // Nothing happens when no reminder has been loaded yet, or when the resource, its data,
        // the start time or its Calendar is null; no event is posted in that case either.
        Resource<Reminder> resource = this.reminderLiveData.getValue();
        if (resource != null) {
            Reminder reminder = resource.getData();
            if (reminder != null) {
                NotificationTime notificationTimeFactory = reminder.getStartTime();
                if (notificationTimeFactory != null) {
                    Calendar calendar = notificationTimeFactory.getCalendar();
                    if (calendar != null) {
                        // Calendar.AM_PM: 0 for AM, 1 for PM
                        calendar.set(9, !isAm ? 1 : 0);
                        // isAm true writes 0 and false writes 1; only AM_PM is set, so the hour
                        // and minute keep their loaded values, and the Calendar is passed to the
                        // use case as edited.
                        UpdateStartTimeUseCase.Params params = new UpdateStartTimeUseCase.Params(calendar);
                        ParamsUseCase.invoke$default(updateStartTimeUseCase, params, ViewModelKt.getViewModelScope(this), null, new Function1() {
                            public final void handleResult(Object obj) {
                                // The event is posted before loadReminder starts, so an observer
                                // of startTimeEvents sees it while reminderResource still holds
                                // the previous reminder.
                                startTimeEvents.postValue(ResourceMappersKt.toEvent(obj));
                                // The reload stores the reminder again, so the next setter call
                                // reads the Calendar as the use case left it.
                                loadReminder();
                            }

                            @Override
                            public Object invoke(Object result) {
                                handleResult(((n_2) result).i());
                                return Unit.INSTANCE;
                            }
                        }, 4, null);
                    }
                }
            }
        }
    }

    public final void setEndAmPm(boolean isAm) {
        // Mirrors setStartAmPm for the end time: the same null guard applies, and the callback
        // posts to endTimeEvents before reloading.
        Resource<Reminder> resource = this.reminderLiveData.getValue();
        if (resource != null) {
            Reminder reminder = resource.getData();
            if (reminder != null) {
                NotificationTime notificationTimeFactory = reminder.getEndTime();
                if (notificationTimeFactory != null) {
                    Calendar calendar = notificationTimeFactory.getCalendar();
                    if (calendar != null) {
                        // Calendar.AM_PM: 0 for AM, 1 for PM
                        calendar.set(9, !isAm ? 1 : 0);
                        // As in setStartAmPm, false writes 1 (PM) and true writes 0 (AM) before
                        // the Calendar goes to the end-time use case.
                        UpdateEndTimeUseCase.Params params = new UpdateEndTimeUseCase.Params(calendar);
                        ParamsUseCase.invoke$default(updateEndTimeUseCase, params, ViewModelKt.getViewModelScope(this), null, new Function1() {
                            public final void handleResult(Object obj) {
                                endTimeEvents.postValue(ResourceMappersKt.toEvent(obj));
                                loadReminder();
                            }

                            @Override
                            public Object invoke(Object result) {
                                handleResult(((n_2) result).i());
                                return Unit.INSTANCE;
                            }
                        }, 4, null);
                    }
                }
            }
        }
    }

    public final void setStartTime(int hour, int minute) {
        // hour is set into HOUR_OF_DAY, so it is read on the 0–23 clock: 14 and 30 give 14:30,
        // which is 2:30 PM; no range check is done here.
        Resource<Reminder> resource = this.reminderLiveData.getValue();
        if (resource != null) {
            Reminder reminder = resource.getData();
            if (reminder != null) {
                NotificationTime notificationTimeFactory = reminder.getStartTime();
                if (notificationTimeFactory != null) {
                    Calendar calendar = notificationTimeFactory.getCalendar();
                    if (calendar != null) {
                        // Calendar.HOUR_OF_DAY and Calendar.MINUTE
                        calendar.set(11, hour);
                        // The minute is set after the hour and no other field is touched, so the
                        // seconds keep their loaded value.
                        calendar.set(12, minute);
                        UpdateStartTimeUseCase.Params params = new UpdateStartTimeUseCase.Params(calendar);
                        ParamsUseCase.invoke$default(updateStartTimeUseCase, params, ViewModelKt.getViewModelScope(this), null, new Function1() {
                            public final void handleResult(Object obj) {
                                startTimeEvents.postValue(ResourceMappersKt.toEvent(obj));
                                loadReminder();
                            }

                            @Override
                            public Object invoke(Object result) {
                                handleResult(((n_2) result).i());
                                return Unit.INSTANCE;
                            }
                        }, 4, null);
                    }
                }
            }
        }
    }

    /**
     * Same null guard as setStartTime. Its callback emits an end-time event and then reloads.
     */
    public final void setEndTime(int hour, int minute) {
        Resource<Reminder> resource = this.reminderLiveData.getValue();
        if (resource != null) {
            Reminder reminder = resource.getData();
            if (reminder != null) {
                NotificationTime notificationTimeFactory = reminder.getEndTime();
                if (notificationTimeFactory != null) {
                    Calendar calendar = notificationTimeFactory.getCalendar();
                    if (calendar != null) {
                        // Calendar.HOUR_OF_DAY and Calendar.MINUTE
                        calendar.set(11, hour);
                        calendar.set(12, minute);
                        // Hour and minute go in unchecked, as in setStartTime, and the edited
                        // Calendar is what the end-time use case receives.
                        UpdateEndTimeUseCase.Params params = new UpdateEndTimeUseCase.Params(calendar);
                        ParamsUseCase.invoke$default(updateEndTimeUseCase, params, ViewModelKt.getViewModelScope(this), null, new Function1() {
                            public final void handleResult(Object obj) {
                                // End-time event first, reload second, matching the other end-time
                                // callbacks.
                                endTimeEvents.postValue(ResourceMappersKt.toEvent(obj));
                                loadReminder();
                            }

                            @Override
                            public Object invoke(Object result) {
                                handleResult(((n_2) result).i());
                                return Unit.INSTANCE;
                            }
                        }, 4, null);
                    }
                }
            }
        }
    }

    /**
     * Takes no parameters, so the use case works on the stored reminder; mask 2 defaults only the
     * second argument and keeps the callback, which posts to endTimeEvents and reloads.
     */
    public final void decrementEndTime() {
        UseCase.invoke$default(decrementEndTimeUseCase, ViewModelKt.getViewModelScope(this), null, new Function1() {
            public final void handleResult(Object obj) {
                endTimeEvents.postValue(ResourceMappersKt.toEvent(obj));
                loadReminder();
            }

            @Override
            public Object invoke(Object result) {
                handleResult(((n_2) result).i());
                return Unit.INSTANCE;
            }
        }, 2, null);
    }

    /**
     * Only reloads; no event is posted for the notification count, so observers see the new count
     * through reminderResource alone.
     */
    public final void decrementNotifications() {
        UseCase.invoke$default(decrementNotificationsUseCase, ViewModelKt.getViewModelScope(this), null, new Function1() {
            public final void handleResult(Object obj) {
                loadReminder();
            }

            @Override
            public Object invoke(Object result) {
                handleResult(((n_2) result).i());
                return Unit.INSTANCE;
            }
        }, 2, null);
    }

    /**
     * Same shape as decrementEndTime, but it posts to startTimeEvents.
     */
    public final void decrementStartTime() {
        UseCase.invoke$default(decrementStartTimeUseCase, ViewModelKt.getViewModelScope(this), null, new Function1() {
            public final void handleResult(Object obj) {
                startTimeEvents.postValue(ResourceMappersKt.toEvent(obj));
                loadReminder();
            }

            @Override
            public Object invoke(Object result) {
                handleResult(((n_2) result).i());
                return Unit.INSTANCE;
            }
        }, 2, null);
    }

    public final LiveData<Resource<Reminder>> getReminderLiveData() {
        return this.reminderLiveData;
    }

    public final LiveData<OneTimeEvent<Unit>> getSaveLiveData() {
        return this.saveLiveData;
    }

    public final LiveData<UiEvent<Unit>> getStartTimeLiveData() {
        return this.startTimeEvents;
    }

    public final LiveData<UiEvent<Unit>> getEndTimeLiveData() {
        return this.endTimeEvents;
    }

    /**
     * Same shape as decrementEndTime: end-time event, then reload.
     */
    public final void incrementEndTime() {
        UseCase.invoke$default(incrementEndTimeUseCase, ViewModelKt.getViewModelScope(this), null, new Function1() {
            public final void handleResult(Object obj) {
                endTimeEvents.postValue(ResourceMappersKt.toEvent(obj));
                loadReminder();
            }

            @Override
            public Object invoke(Object result) {
                handleResult(((n_2) result).i());
                return Unit.INSTANCE;
            }
        }, 2, null);
    }

    /**
     * Reload only, as in decrementNotifications.
     */
    public final void incrementNotifications() {
        UseCase.invoke$default(incrementNotificationsUseCase, ViewModelKt.getViewModelScope(this), null, new Function1() {
            public final void handleResult(Object obj) {
                loadReminder();
            }

            @Override
            public Object invoke(Object result) {
                handleResult(((n_2) result).i());
                return Unit.INSTANCE;
            }
        }, 2, null);
    }

    /**
     * Start-time event, then reload, as in decrementStartTime.
     */
    public final void incrementStartTime() {
        UseCase.invoke$default(incrementStartTimeUseCase, ViewModelKt.getViewModelScope(this), null, new Function1() {
            public final void handleResult(Object obj) {
                startTimeEvents.postValue(ResourceMappersKt.toEvent(obj));
                loadReminder();
            }

            @Override
            public Object invoke(Object result) {
                handleResult(((n_2) result).i());
                return Unit.INSTANCE;
            }
        }, 2, null);
    }

    /**
     * Every refresh goes through here, including the reloads chained from other callbacks. The
     * result is mapped with toResource and posted, so reminderLiveData.getValue, which the time
     * setters read, shows it only after the main thread handles the post.
     */
    public final void loadReminder() {
        UseCase.invoke$default(getTemporaryReminderUseCase, ViewModelKt.getViewModelScope(this), null, new Function1() {
            public final void handleResult(Object obj) {
                reminderResource.postValue(ResourceMappersKt.toResource(obj));
            }

            @Override
            public Object invoke(Object result) {
                handleResult(((n_2) result).i());
                return Unit.INSTANCE;
            }
        }, 2, null);
    }
}
