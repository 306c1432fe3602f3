package app.data.api;

import android.os.Bundle;

/**
 * Contract for logging named events, with one string value or with a Bundle of parameters, and for
 * setting user properties.
 */
public interface EventTracker {
    void logEvent(String name, String value);

    void logEventWithParams(String name, Bundle bundle);

    void setUserProperty(String name, String value);
}
