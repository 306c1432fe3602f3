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

public interface SessionRepository {
    Object isSessionActive(Continuation<? super Result<Boolean>> continuation);

    Object isNotificationsEnabled(Continuation<? super Result<Boolean>> continuation);

    Object clearSession(Continuation<? super Result<Unit>> continuation);

    Object resetSession(Continuation<? super Result<Unit>> continuation);

    Object setSessionId(long sessionId, Continuation<? super Result<Unit>> continuation);

    Object setSessionCount(int count, Continuation<? super Result<Unit>> continuation);

    Object saveQuoteHistory(QuoteWithBackground quote, Continuation<? super Result<Unit>> continuation);

    /**
     * The reminder id is an int, while updateReminder takes quote ids as longs.
     */
    Object updateQuote(QuoteWithBackground quote, int reminderId, Continuation<? super Result<Unit>> continuation);

    Object updateReminder(Reminder reminder, List<Long> quoteIds, Continuation<? super Result<Unit>> continuation);

    /**
     * Start time, end time, weekdays, day count and layout are synchronous accessors.
     */
    NotificationTime getStartTime();

    NotificationTime getEndTime();

    Set<Weekday> getWeekdays();

    int getDayCount();

    LayoutType getLayoutType();

    void setLayoutType(LayoutType layoutType);
}
