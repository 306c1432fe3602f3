// Stand-in for Firebase Crashlytics (the service can't be had here): keeps the custom keys, log lines
// and recorded exceptions in memory, where a test can read them.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseCrashlytics {
  private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
  private final Map<String, Object> customKeys = new HashMap<>();
  private final List<String> logs = new ArrayList<>();
  private final List<Throwable> exceptions = new ArrayList<>();

  private FirebaseCrashlytics() {
  }

  public static FirebaseCrashlytics getInstance() {
    return instance;
  }

  public synchronized void setCustomKey(String key, int value) {
    customKeys.put(key, value);
  }

  public synchronized void setCustomKey(String key, String value) {
    customKeys.put(key, value);
  }

  public synchronized void log(String message) {
    logs.add(message);
  }

  public synchronized void recordException(Throwable throwable) {
    exceptions.add(throwable);
  }

  public synchronized Map<String, Object> getCustomKeys() {
    return new HashMap<>(customKeys);
  }

  public synchronized List<String> getLogs() {
    return new ArrayList<>(logs);
  }

  public synchronized List<Throwable> getRecordedExceptions() {
    return new ArrayList<>(exceptions);
  }
}
