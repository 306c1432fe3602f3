/*
 * Wraps a MeasurementApi and forwards events and user properties to it only after a chain of
 * static checks on origin, name and parameters pass; a failed check makes the call return quietly.
 * Listener objects live in a concurrent map keyed by origin, with at most one per origin, and only
 * the "fiam" and "clx" origins get one. getInstance builds one shared instance with double-checked
 * locking. When e_2.t() is true it also subscribes to DataCollectionConfig events, which push the
 * enabled flag into the shared instance's MeasurementApi.
 */
package analytics.connector;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.y2_2;
import com.google.firebase.analytics.connector.internal.b_2;
import com.google.firebase.analytics.connector.internal.d_2;
import com.google.firebase.analytics.connector.internal.f_2;

import common.Checks;

import events.EventBus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import measurement.MeasurementApi;

import z6.DataCollectionConfig;
import z6.e_2;

/** Firebase Analytics Connector implementation. */
public class FirebaseAnalyticsConnector implements AnalyticsConnector {

  /**
   * Volatile so that the unlocked read in getInstance sees a fully built connector once another
   * thread has published it.
   */
  private static volatile AnalyticsConnector instance;
  final MeasurementApi measurementApi;

  /**
   * Maps an origin string to the listener object built for it in registerListener, which is the
   * only method that writes to it.
   */
  final Map listeners;

  FirebaseAnalyticsConnector(MeasurementApi measurementApi) {
    Checks.checkNotNull(measurementApi);
    this.measurementApi = measurementApi;
    listeners = new ConcurrentHashMap();
  }

  @NonNull
  @Override
  public Map<String, Object> getUserProperties(boolean internal) {
    return measurementApi.getUserProperties(null, null, internal);
  }

  @NonNull
  @Override
  public ListenerRegistration registerListener(
      @NonNull String origin, @NonNull AnalyticsListener listener) {
    Checks.checkNotNull(listener);
    // A rejected origin yields null rather than an exception, so callers must cope with a null
    // registration.
    if (!b_2.d(origin)) {
      return null;
    }
    // If the same event listener mechanism is already exists, we do nothing.
    if (hasListener(origin)) {
      return null;
    }
    MeasurementApi measurementApi = this.measurementApi;
    Object eventListener;
    // Only these two origins map to a listener class; for any other origin the null check below
    // returns null and nothing is stored.
    if ("fiam".equals(origin)) {
      eventListener = new d_2(measurementApi, listener);
    } else if ("clx".equals(origin)) {
      eventListener = new f_2(measurementApi, listener);
    } else {
      eventListener = null;
    }
    if (eventListener == null) {
      return null;
    }
    listeners.put(origin, eventListener);
    // The returned handle carries no state and is not linked to the stored entry.
    return new ListenerRegistration() {};
  }

  private final boolean hasListener(@NonNull String origin) {
    // An empty origin is always reported as unregistered.
    boolean empty = origin.isEmpty();
    boolean registered = false;
    if (!empty) {
      if (listeners.containsKey(origin)) {
        if (listeners.get(origin) != null) {
          registered = true;
        }
      }
    }
    return registered;
  }

  @Override
  public void logEvent(@NonNull String origin, @NonNull String name, @NonNull Bundle bundle) {
    Bundle params = bundle;
    // A null bundle is replaced with an empty one so the checks below always get a Bundle.
    if (bundle == null) {
      params = new Bundle();
    }
    // If the origin is invalid, we do nothing
    if (!b_2.d(origin)) {
      return;
    }
    if (!b_2.b(name, params)) {
      return;
    }
    if (!b_2.a(origin, name, params)) {
      return;
    }
    // When bundle is non-null, params is the caller's own Bundle, so this extra "_r" entry is also
    // visible to the caller.
    if ("clx".equals(origin) && "_ae".equals(name)) {
      params.putLong("_r", 1L);
    }
    measurementApi.logEvent(origin, name, params);
  }

  @Override
  public void setUserProperty(
      @NonNull String origin, @NonNull String name, @NonNull Object value) {
    // If the origin is invalid, we do nothing;
    if (!b_2.d(origin)) {
      return;
    }
    if (!b_2.e(origin, name)) {
      return;
    }
    measurementApi.setUserProperty(origin, name, value);
  }

  /**
   * Returns the shared {@link AnalyticsConnector}, creating it on first use.
   */
  @NonNull
  public static AnalyticsConnector getInstance(
      @NonNull e_2 firebaseApp,
      @NonNull Context context,
      @NonNull EventBus subscriber) {
    Checks.checkNotNull(firebaseApp);
    Checks.checkNotNull(context);
    Checks.checkNotNull(subscriber);
    // Also requires the context to have a non-null application context.
    Checks.checkNotNull(context.getApplicationContext());
    if (instance == null) {
      synchronized (FirebaseAnalyticsConnector.class) {
        if (instance == null) {
          // Capacity 1 because at most one entry, the default flag, is ever added.
          Bundle bundle = new Bundle(1);
          if (firebaseApp.t()) {
            // Runnable::run delivers each event on the publishing thread, with no executor hop.
            subscriber.subscribe(
                DataCollectionConfig.class,
                Runnable::run,
                event -> {
                  boolean enabled = ((DataCollectionConfig) event.getData()).enabled;
                  // Takes the same class lock used during creation, then casts the shared instance
                  // back to this class to reach its MeasurementApi.
                  synchronized (FirebaseAnalyticsConnector.class) {
                    Checks.checkNotNull(instance);
                    FirebaseAnalyticsConnector analyticsConnector =
                        (FirebaseAnalyticsConnector) instance;
                    analyticsConnector.measurementApi.setDataCollectionEnabled(enabled);
                  }
                });
            bundle.putBoolean(
                "dataCollectionDefaultEnabled", firebaseApp.s());
          }
          // The bundle, which is empty when e_2.t() is false, is handed to y2_2.u to obtain the
          // MeasurementApi.
          instance =
              new FirebaseAnalyticsConnector(y2_2.u(context, null, null, null, bundle)
                  .r());
        }
      }
    }
    return instance;
  }
}
