package domain.repository;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Result;

import app.motivation.model.LayoutType;
import app.motivation.model.NotificationTime;
import app.motivation.model.QuoteWithBackground;
import app.motivation.model.Reminder;
import app.motivation.model.Weekday;

/**
 * Schedules and shows the app's notifications; also holds the legacy single-reminder settings
 * and the reminder migration status.
 */
public interface SessionRepository {
    Object isAnyQuoteNotificationRemained(Continuation<? super Result<Boolean>> continuation);

    Object areNotificationsSet(Continuation<? super Result<Boolean>> continuation);

    Object showSubscriptionNotification(Continuation<? super Result<Unit>> continuation);

    Object showNetPromotionScoreNotification(Continuation<? super Result<Unit>> continuation);

    Object scheduleNetPromotionScoreNotification(long timeInMillis, Continuation<? super Result<Unit>> continuation);

    /**
     * The test notification, under its own fixed id.
     */
    Object showQuoteNotification(QuoteWithBackground quote, Continuation<? super Result<Unit>> continuation);

    Object showQuoteNotification(QuoteWithBackground quote, int requestCode, Continuation<? super Result<Unit>> continuation);

    Object cancelReminderNotifications(int reminderId, Continuation<? super Result<Unit>> continuation);

    /**
     * The reminder id is an int, while the notification times are longs.
     */
    Object scheduleReminderNotifications(Reminder reminder, List<Long> timestamps, Continuation<? super Result<Unit>> continuation);

    /**
     * Start time, end time, selected days, repeat delay and status are synchronous accessors.
     */
    NotificationTime getStartTime();

    NotificationTime getEndTime();

    Set<Weekday> getSelectedDays();

    int getRepeatDelay();

    LayoutType getLayoutType();

    void updateStatus(LayoutType layoutType);
}
