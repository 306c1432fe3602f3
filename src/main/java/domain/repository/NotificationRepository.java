package domain.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Result;

import app.motivation.model.ContentSection;

/**
 * Every call suspends and reports through a Result.
 */
public interface NotificationRepository {
    Object showNotification(String title, Continuation<? super Result<Unit>> continuation);

    Object scheduleNotifications(Continuation<? super Result<Unit>> continuation);

    Object cancelNotifications(Continuation<? super Result<Unit>> continuation);

    Object clearNotifications(Continuation<? super Result<Unit>> continuation);

    /**
     * The enabled state is asked per ContentSection, not globally.
     */
    Object isNotificationEnabled(ContentSection section, Continuation<? super Result<Boolean>> continuation);
}
