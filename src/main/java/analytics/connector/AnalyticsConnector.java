package analytics.connector;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.Map;

/** Connects the app with the analytics measurement service. */
public interface AnalyticsConnector {

  /** Listener to register event callbacks */
  interface AnalyticsListener {
    /**
     * Event which is triggered when a new event has been logged
     *
     * @param i event code
     * @param bundle bundle
     */
    void onEvent(int i, Bundle bundle);
  }

  /** Handle returned for a registered listener */
  interface ListenerRegistration {}

  /**
   * Send an event to Analytics from the origin
   *
   * @param origin the origin
   * @param name the name of the event
   * @param bundle bundle
   */
  void logEvent(@NonNull String origin, @NonNull String name, Bundle bundle);

  /**
   * Register an event listener for an origin
   *
   * @param origin the origin
   * @param analyticsListener the listener
   * @return the instance of ListenerRegistration
   */
  ListenerRegistration registerListener(
      @NonNull String origin, @NonNull AnalyticsListener analyticsListener);

  /**
   * Returns a {@link Map} of user properties.
   *
   * @param internal true if including internal
   * @return the map of user properties
   */
  @NonNull
  Map<String, Object> getUserProperties(boolean internal);

  /**
   * Set a user property to a given value
   *
   * @param origin the origin
   * @param name the name
   * @param value object
   */
  void setUserProperty(@NonNull String origin, @NonNull String name, @NonNull Object value);
}
