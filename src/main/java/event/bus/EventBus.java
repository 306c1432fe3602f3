/*
 * Publish/subscribe registry keyed by event name. register appends a callback to a concurrent
 * queue for that name, emit calls each queued callback in insertion order with the given
 * arguments, and unregister removes the first matching entry. registerOnce wraps a callback in
 * OnceCallback, which unregisters itself on its first call, and matches lets unregister find such
 * a wrapper by the original callback. Each mutator returns this for chaining.
 */
package event.bus;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;

public class EventBus {

  private ConcurrentMap<String, ConcurrentLinkedQueue<Callback>> callbacks;

  public EventBus() {
    this.callbacks = new ConcurrentHashMap();
  }

  private static boolean matches(Callback callback, Callback callback2) {
    if (callback.equals(callback2)) {
      return true;
    }
    // Example: after registerOnce("a", cb), unregister("a", cb) still removes the wrapper, because
    // the stored OnceCallback's inner callback equals cb.
    return (callback2 instanceof OnceCallback) && callback.equals(((OnceCallback) callback2).callback);
  }

  public EventBus emit(String str, Object... objArr) {
    ConcurrentLinkedQueue<Callback> concurrentLinkedQueue = this.callbacks.get(str);
    if (concurrentLinkedQueue != null) {
      // ConcurrentLinkedQueue iterators allow removal during the loop, so a OnceCallback that
      // unregisters itself mid-emit throws no ConcurrentModificationException.
      Iterator<Callback> it2 = concurrentLinkedQueue.iterator();
      while (it2.hasNext()) {
        it2.next().call(objArr);
      }
    }
    return this;
  }

  public EventBus clear() {
    this.callbacks.clear();
    return this;
  }

  public EventBus removeAll(String str) {
    this.callbacks.remove(str);
    return this;
  }

  public EventBus unregister(String str, Callback callback) {
    ConcurrentLinkedQueue<Callback> concurrentLinkedQueue = this.callbacks.get(str);
    if (concurrentLinkedQueue != null) {
      Iterator<Callback> it2 = concurrentLinkedQueue.iterator();
      while (true) {
        if (it2.hasNext()) {
          if (matches(callback, it2.next())) {
            it2.remove();
            // Only the first match is removed, so a callback registered twice still fires once per
            // emit afterwards.
            break;
          }
        } else {
          break;
        }
      }
    }
    return this;
  }

  public EventBus register(String str, Callback callback) {
    ConcurrentLinkedQueue<Callback> concurrentLinkedQueue = this.callbacks.get(str);
    if (concurrentLinkedQueue == null) {
      concurrentLinkedQueue = new ConcurrentLinkedQueue<>();
      ConcurrentLinkedQueue<Callback> putIfAbsent = this.callbacks.putIfAbsent(str, concurrentLinkedQueue);
      // If another thread stored a queue first, that queue is used, so this callback is not added
      // to a discarded one.
      if (putIfAbsent != null) {
        concurrentLinkedQueue = putIfAbsent;
      }
    }
    concurrentLinkedQueue.add(callback);
    return this;
  }

  public EventBus registerOnce(String str, Callback callback) {
    register(str, new OnceCallback(str, callback));
    return this;
  }

  public interface Callback {
    void call(Object... objArr);
  }

  /** Unregisters itself before delegating, so the wrapped callback runs once. */
  private class OnceCallback implements Callback {

    public final Callback callback;
    /**
     * Holds the name the wrapper was registered under, so it can find and leave its own queue.
     */
    public final String event;

    public OnceCallback(String str, Callback callback) {
      this.event = str;
      this.callback = callback;
    }

    @Override
    public void call(Object... objArr) {
      EventBus.this.unregister(this.event, this);
      this.callback.call(objArr);
    }
  }
}
