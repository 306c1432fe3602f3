// Stand-in for Firebase Analytics (the service can't be had here): keeps the events and user
// properties it is given in memory, where a test can read them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
  private static FirebaseAnalytics instance;
  private final List<Pair<String, Bundle>> events = new ArrayList<>();
  private final Map<String, String> userProperties = new HashMap<>();

  private FirebaseAnalytics() {
  }

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  public synchronized void logEvent(String name, Bundle params) {
    events.add(new Pair<>(name, params == null ? null : new Bundle(params)));
  }

  public synchronized void setUserProperty(String name, String value) {
    if (value == null) {
      userProperties.remove(name);
    } else {
      userProperties.put(name, value);
    }
  }

  /** The events logged so far, oldest first: name and parameters. */
  public synchronized List<Pair<String, Bundle>> getLoggedEvents() {
    return new ArrayList<>(events);
  }

  public synchronized Map<String, String> getUserProperties() {
    return new HashMap<>(userProperties);
  }
}
