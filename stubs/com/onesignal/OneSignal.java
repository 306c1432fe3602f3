// Stand-in for the OneSignal SDK (the service can't be had here): keeps the tags it is sent in memory,
// where a test can read them.
package com.onesignal;

import java.util.HashMap;
import java.util.Map;

public final class OneSignal {
  private static final Map<String, String> tags = new HashMap<>();

  private OneSignal() {
  }

  public static synchronized void sendTag(String key, String value) {
    tags.put(key, value);
  }

  public static synchronized Map<String, String> getTags() {
    return new HashMap<>(tags);
  }
}
