// Stand-in for the Mixpanel SDK (the service can't be had here): keeps the tracked event names in
// memory, where a test can read them.
package com.mixpanel.android.mpmetrics;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MixpanelAPI {
  private static final Map<String, MixpanelAPI> instances = new HashMap<>();
  private final List<String> events = new ArrayList<>();

  private MixpanelAPI() {
  }

  public static synchronized MixpanelAPI getInstance(Context context, String token, boolean trackAutomaticEvents) {
    MixpanelAPI api = instances.get(token);
    if (api == null) {
      api = new MixpanelAPI();
      instances.put(token, api);
    }
    return api;
  }

  public synchronized void track(String eventName) {
    events.add(eventName);
  }

  public synchronized List<String> getTrackedEvents() {
    return new ArrayList<>(events);
  }
}
