// Stand-in for the AppsFlyer SDK (the service can't be had here): keeps the events it is given in
// memory, where a test can read them.
package com.appsflyer;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppsFlyerLib {
  private static final AppsFlyerLib instance = new AppsFlyerLib();
  private final List<Pair<String, Map<String, Object>>> events = new ArrayList<>();

  private AppsFlyerLib() {
  }

  public static AppsFlyerLib getInstance() {
    return instance;
  }

  public synchronized void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    events.add(new Pair<>(eventName, eventValues == null ? null : new HashMap<>(eventValues)));
  }

  /** The events logged so far, oldest first: name and values. */
  public synchronized List<Pair<String, Map<String, Object>>> getLoggedEvents() {
    return new ArrayList<>(events);
  }
}
