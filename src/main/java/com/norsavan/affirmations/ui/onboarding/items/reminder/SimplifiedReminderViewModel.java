/*
 * Backs an onboarding screen where the user configures a reminder: start and end time, number of
 * notifications, active days and AM/PM. Each UI action launches a reminder use case in the view
 * model's coroutine scope. When that use case finishes, its callback may post a one-shot start- or
 * end-time event, and then always calls refreshReminder. refreshReminder reloads the temporary
 * reminder into the shared reminder LiveData, enables it and saves it, so every single change is
 * saved right away. The set* methods read the calendar from that LiveData, so they do nothing
 * until a refresh has posted a reminder with data.
 */
package com.norsavan.affirmations.ui.onboarding.items.reminder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.reminders.GetTemporaryReminderUseCase;
import app.reminders.SaveReminderUseCase;
import app.reminders.configure.DecrementEndTimeUseCase;
import app.reminders.configure.DecrementNumberOfNotificationsUseCase;
import app.reminders.configure.DecrementStartTimeUseCase;
import app.reminders.configure.IncrementEndTimeUseCase;
import app.reminders.configure.IncrementNumberOfNotificationsUseCase;
import app.reminders.configure.IncrementStartTimeUseCase;
import app.reminders.configure.ToggleDayUseCase;
import app.reminders.configure.UpdateEndTimeUseCase;
import app.reminders.configure.UpdateStartTimeUseCase;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;

import app.motivation.model.NotificationTime;
import app.motivation.model.Reminder;

import app.ui.base.AnalyticsViewModel;
import extensions.Mappers;

import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.UiEvent;

import java.util.Calendar;

import kotlin.Unit;

import kotlin.internal.obf.Result;

import usecase.ResultNoneParamsUseCaseKt;
import usecase.ResultUseCaseKt;

/**
 * The screen-tracking and event-logging use cases go only to AnalyticsViewModel; every other
 * dependency is kept here for the reminder actions.
 */
public final class SimplifiedReminderViewModel extends AnalyticsViewModel {

    /**
     * Parameter order differs from field order; the increment-notifications use case arrives as
     * numberOfNotificationsUseCase and is stored in incrementNotificationsUseCase.
     */
    public SimplifiedReminderViewModel(DecrementEndTimeUseCase decrementEndTimeUseCase,
                                       DecrementNumberOfNotificationsUseCase decrementNumberOfNotificationsUseCase,
                                       DecrementStartTimeUseCase decrementStartTimeUseCase,
                                       IncrementEndTimeUseCase incrementEndTimeUseCase,
                                       IncrementNumberOfNotificationsUseCase numberOfNotificationsUseCase,
                                       IncrementStartTimeUseCase incrementStartTimeUseCase,
                                       ToggleDayUseCase toggleDayUseCase,
                                       UpdateEndTimeUseCase updateEndTimeUseCase,
                                       UpdateStartTimeUseCase updateStartTimeUseCase,
                                       GetTemporaryReminderUseCase getTemporaryReminderUseCase,
                                       SaveReminderUseCase saveReminderUseCase,
                                       SetCurrentScreenUseCase setCurrentScreenUseCase,
                                       LogEventUseCase logEventUseCase) {
        super(setCurrentScreenUseCase, logEventUseCase);
        this.updateStartTimeUseCase = updateStartTimeUseCase;
        this.decrementStartTimeUseCase = decrementStartTimeUseCase;
        this.incrementStartTimeUseCase = incrementStartTimeUseCase;
        this.updateEndTimeUseCase = updateEndTimeUseCase;
        this.decrementEndTimeUseCase = decrementEndTimeUseCase;
        this.incrementEndTimeUseCase = incrementEndTimeUseCase;
        this.incrementNotificationsUseCase = numberOfNotificationsUseCase;
        this.decrementNotificationsUseCase = decrementNumberOfNotificationsUseCase;
        this.toggleDayUseCase = toggleDayUseCase;
        this.getTemporaryReminderUseCase = getTemporaryReminderUseCase;
        this.saveReminderUseCase = saveReminderUseCase;
    }

    private final UpdateStartTimeUseCase updateStartTimeUseCase;
    private final DecrementStartTimeUseCase decrementStartTimeUseCase;
    private final IncrementStartTimeUseCase incrementStartTimeUseCase;
    private final UpdateEndTimeUseCase updateEndTimeUseCase;
    private final DecrementEndTimeUseCase decrementEndTimeUseCase;
    private final IncrementEndTimeUseCase incrementEndTimeUseCase;
    private final IncrementNumberOfNotificationsUseCase incrementNotificationsUseCase;
    private final DecrementNumberOfNotificationsUseCase decrementNotificationsUseCase;
    private final ToggleDayUseCase toggleDayUseCase;
    private final GetTemporaryReminderUseCase getTemporaryReminderUseCase;
    private final SaveReminderUseCase saveReminderUseCase;

    /**
     * Only this class writes reminderMutable; reminder is the same object typed as read-only
     * LiveData, so reads through either see the value the latest refresh posted, or null before
     * the first refresh completes.
     */
    private final MutableLiveData<Resource<Reminder>> reminderMutable = new MutableLiveData<>();
    private final LiveData<Resource<Reminder>> reminder = reminderMutable;

    /**
     * These carry the result value of a time-changing use case, wrapped by Mappers.toEvent for the
     * UI; notification-count and day changes never post here.
     */
    private final MutableLiveData<UiEvent<Unit>> startTimeEventsMutable = new MutableLiveData<>();    
    private final MutableLiveData<UiEvent<Unit>> endTimeEventsMutable = new MutableLiveData<>();    

    public final LiveData<Resource<Reminder>> getReminder() {
        return reminder;
    }

    public final LiveData<UiEvent<Unit>> getEndTimeEvents() {
        return endTimeEventsMutable;
    }

    public final LiveData<UiEvent<Unit>> getStartTimeEvents() {
        return startTimeEventsMutable;
    }

    public final void incrementStartTime() {
        // The trailing mask and null make the helper use its default arguments
        ResultNoneParamsUseCaseKt.invoke(
            incrementStartTimeUseCase,
            ViewModelKt.getViewModelScope(this),
            null,
                (result) -> {
                // refreshReminder only launches a reload, so observers get this start-time event
                // first and the updated reminder later.
                startTimeEventsMutable.setValue(Mappers.toEvent(((Result) result).getValue()));
                refreshReminder();
                return Unit.INSTANCE;
            },
            2,
            null
        );
    }

    /**
     * Same flow as incrementStartTime, with the decrement use case: post a start-time event, then
     * refresh.
     */
    public final void decrementStartTime() {
        ResultNoneParamsUseCaseKt.invoke(
            decrementStartTimeUseCase,
            ViewModelKt.getViewModelScope(this),
            null,
                (result) -> {
                startTimeEventsMutable.setValue(Mappers.toEvent(((Result) result).getValue()));
                refreshReminder();
                return Unit.INSTANCE;
            },
            2,
            null
        );
    }

    /**
     * End-time changes post to endTimeEventsMutable instead of the start-time stream; otherwise
     * the flow matches the start-time methods.
     */
    public final void incrementEndTime() {
        ResultNoneParamsUseCaseKt.invoke(
            incrementEndTimeUseCase,
            ViewModelKt.getViewModelScope(this),
            null,
                (result) -> {
                endTimeEventsMutable.setValue(Mappers.toEvent(((Result) result).getValue()));
                refreshReminder();
                return Unit.INSTANCE;
            },
            2,
            null
        );
    }

    public final void decrementEndTime() {
        ResultNoneParamsUseCaseKt.invoke(
            decrementEndTimeUseCase,
            ViewModelKt.getViewModelScope(this),
            null,
                (result) -> {
                endTimeEventsMutable.setValue(Mappers.toEvent(((Result) result).getValue()));
                refreshReminder();
                return Unit.INSTANCE;
            },
            2,
            null
        );
    }

    /**
     * Changing the notification count posts no event; the result is ignored and only the refresh
     * runs, so the UI learns the new count from the reloaded reminder.
     */
    public final void incrementNotifications() {
        ResultNoneParamsUseCaseKt.invoke(
            incrementNotificationsUseCase,
            ViewModelKt.getViewModelScope(this),
            null,
                (result) -> {
                refreshReminder();
                return Unit.INSTANCE;
            },
            2,
            null
        );
    }

    /**
     * Same as incrementNotifications but with the decrement use case; any failure result is also
     * ignored here.
     */
    public final void decrementNotifications() {
        ResultNoneParamsUseCaseKt.invoke(
            decrementNotificationsUseCase,
            ViewModelKt.getViewModelScope(this),
            null,
                (result) -> {
                refreshReminder();
                return Unit.INSTANCE;
            },
            2,
            null
        );
    }

    /**
     * The day code is passed unchanged in ToggleDayUseCase.Params; this overload of the helper
     * takes the params before the scope, unlike the no-params helper used above.
     */
    public final void toggleDay(String code) {
        ResultUseCaseKt.invoke(
            toggleDayUseCase,
            new ToggleDayUseCase.Params(code),
            ViewModelKt.getViewModelScope(this),
            null,
                (result) -> {
                refreshReminder();
                return Unit.INSTANCE;
            },
            4,
            null
        );
    }

    /**
     * The new time is built on top of the current reminder's start-time Calendar, so its date and
     * seconds stay as they were. Example: a 09:15 start with hourOfDay 14 and minute 30 becomes
     * 14:30 on the same date. If no reminder, start time or calendar is loaded yet, the call is
     * silently dropped.
     */
    public final void setStartTime(int hourOfDay, int minute) {
        NotificationTime startTime;
        Calendar calendar;
        Resource<Reminder> r = reminder.getValue();
        Reminder reminder;
        if (r != null && (reminder = r.getData()) != null && (startTime = reminder.getStartTime()) != null) {
            if (startTime != null && (calendar = startTime.getCalendar()) != null) {
                // Calendar is lenient by default, so an out-of-range value is not rejected:
                // hourOfDay 25 rolls the date forward to 01:00 on the next day.
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                
                ResultUseCaseKt.invoke(updateStartTimeUseCase, new UpdateStartTimeUseCase.Params(calendar), 
                    ViewModelKt.getViewModelScope(this),
                    null,
                    (result) -> {
                        startTimeEventsMutable.setValue(Mappers.toEvent(((Result) result).getValue()));
                        refreshReminder();
                        return Unit.INSTANCE;
                    },
                    4,
                    null);
            }
        }
    }
    /**
     * Mirrors setStartTime for the end time; the local named startTime holds the end time here,
     * and the result goes to the end-time event stream.
     */
    public final void setEndTime(int hourOfDay, int minute) {
        NotificationTime startTime;
        Calendar calendar;
        Resource<Reminder> r = reminder.getValue();
        Reminder reminder;
        if (r != null && (reminder = r.getData()) != null && (startTime = reminder.getEndTime()) != null) {
            if (startTime != null && (calendar = startTime.getCalendar()) != null) {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                
                ResultUseCaseKt.invoke(updateEndTimeUseCase, new UpdateEndTimeUseCase.Params(calendar), 
                    ViewModelKt.getViewModelScope(this),
                    null,
                    (result) -> {
                        endTimeEventsMutable.setValue(Mappers.toEvent(((Result) result).getValue()));
                        refreshReminder();
                        return Unit.INSTANCE;
                    },
                    4,
                    null);
            }
        }
    }
    /**
     * Only AM_PM changes; the hour is resolved from the 12-hour HOUR field together with AM_PM,
     * because AM_PM is the field set last. Example: a 14:30 start (HOUR 2, PM) with isAm true
     * becomes 02:30, and with isAm false it stays 14:30.
     */
    public final void setStartAmPm(boolean isAm) {
        NotificationTime startTime;
        Calendar calendar;
        Resource<Reminder> r = reminder.getValue();
        Reminder reminder;
        if (r != null && (reminder = r.getData()) != null && (startTime = reminder.getStartTime()) != null) {
            if (startTime != null && (calendar = startTime.getCalendar()) != null) {
                calendar.set(Calendar.AM_PM, 
                        isAm ? Calendar.AM : Calendar.PM);
                
                ResultUseCaseKt.invoke(updateStartTimeUseCase, new UpdateStartTimeUseCase.Params(calendar), 
                    ViewModelKt.getViewModelScope(this),
                    null,
                    (result) -> {
                        startTimeEventsMutable.setValue(Mappers.toEvent(((Result) result).getValue()));
                        refreshReminder();
                        return Unit.INSTANCE;
                    },
                    4,
                    null);
            }
        }
    }
    /**
     * End-time counterpart of setStartAmPm, sending the changed calendar through the end-time
     * update use case and event stream.
     */
    public final void setEndAmPm(boolean isAm) {
        NotificationTime startTime;
        Calendar calendar;
        Resource<Reminder> r = reminder.getValue();
        Reminder reminder;
        if (r != null && (reminder = r.getData()) != null && (startTime = reminder.getEndTime()) != null) {
            if (startTime != null && (calendar = startTime.getCalendar()) != null) {
                calendar.set(Calendar.AM_PM, 
                        isAm ? Calendar.AM : Calendar.PM);
                
                ResultUseCaseKt.invoke(updateEndTimeUseCase, new UpdateEndTimeUseCase.Params(calendar), 
                    ViewModelKt.getViewModelScope(this),
                    null,
                    (result) -> {
                        endTimeEventsMutable.setValue(Mappers.toEvent(((Result) result).getValue()));
                        refreshReminder();
                        return Unit.INSTANCE;
                    },
                    4,
                    null);
            }
        }
    }

    // Reloads the temporary reminder, marks it enabled and saves it
    public final void refreshReminder() {
        // Every other action in this class ends here, so each edit causes a reload and a save
        // rather than one save at the end of onboarding.
        ResultNoneParamsUseCaseKt.invoke(
            getTemporaryReminderUseCase,
            ViewModelKt.getViewModelScope(this),
            null,
                (result) -> {reminderMutable.setValue(Mappers.toResource(((Result) result).getValue()));
                // The enabled flag is set on the object already held by the LiveData, after
                // setValue has posted it, so the reminder saved below is that same enabled
                // instance.
                Resource<Reminder> r1 = reminderMutable.getValue();
                Reminder reminder1 = r1 != null ? r1.getData() : null;
                if (reminder1 != null) {
                    reminder1.setEnabled(true);
                }
                
                // getReminder() returns the same LiveData, so r2 is the resource posted just
                // above; nothing is saved when loading produced no data.
                Resource<Reminder> r2 = getReminder().getValue();
                if (r2 != null) {
                    Reminder reminder2 = r2.getData();
                    if (reminder2 != null) {
                        // The save call gets no result callback, so the outcome of the save is
                        // never reported to the UI or retried.
                        ResultUseCaseKt.invoke(saveReminderUseCase, 
                                    new SaveReminderUseCase.Params(
                                        reminder2
                                    ), 
                                    ViewModelKt.getViewModelScope(this), null, null, 12, null);
                    }
                }
                // A failed load still posts whatever resource Mappers.toResource builds from the
                // failure and then returns normally; nothing here throws.
                return Unit.INSTANCE;
            },
            2,
            null
        );
    }
}
