package eventlogger;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Analytics (app/repository/AnalyticsRepositoryImpl): events, user properties and screen views.
 * Each call returns a kotlin.Result of Unit.
 */
public interface EventLoggerRepository {
    Object logEvent(String event, Map<String, ?> params);

    Object setUserProperty(String name, String value);

    Object setCurrentScreen(String screenName, String className);

    /**
     * The string-valued form callers use for a user property (e.g. "is_subscription_active").
     */
    default Object logEvent(String name, @NonNull String value) {
        return setUserProperty(name, value);
    }

    default Object logScreenView(String screenName, String className) {
        return setCurrentScreen(screenName, className);
    }
}
